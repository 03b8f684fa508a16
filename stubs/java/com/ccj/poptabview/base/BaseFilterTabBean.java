// Replacement for PopTabView's BaseFilterTabBean used by this app, written for this project from
// its callers; not the original library.
package com.ccj.poptabview.base;

/**
 * One option of a filter tab: an id (sent back as the params) and the name shown.
 */
public abstract class BaseFilterTabBean {

    public abstract int getTab_id();

    public abstract String getTab_name();
}
