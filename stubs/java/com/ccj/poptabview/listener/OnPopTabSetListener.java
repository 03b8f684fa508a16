// Replacement for PopTabView's OnPopTabSetListener used by this app, written for this project
// from its callers; not the original library.
package com.ccj.poptabview.listener;

/**
 * Told when an option is picked on a filter tab.
 *
 * @param <T> type of the params the ResultLoaderImp makes (the picked option's id as text)
 */
public interface OnPopTabSetListener<T> {
    /**
     * @param index  the tab, in addFilterItem order (0-based)
     * @param lable  the picked option's name, now shown on the tab
     * @param params the picked option's params (its id)
     * @param value  the tab's own title
     */
    void onPopTabSet(int index, String lable, T params, String value);
}
