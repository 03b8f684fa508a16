// Replacement for PopTabView's ResultLoaderImp used by this app, written for this project from
// its callers; not the original library.
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

/**
 * Turns a picked option into what the listener receives.
 */
public class ResultLoaderImp {

    public ResultLoaderImp() {
    }

    /** The params: the option's id as text. */
    public String getResultParams(BaseFilterTabBean picked) {
        return picked == null ? null : String.valueOf(picked.getTab_id());
    }

    /** The label shown on the tab. */
    public String getResultShowName(BaseFilterTabBean picked) {
        return picked == null ? null : picked.getTab_name();
    }
}
