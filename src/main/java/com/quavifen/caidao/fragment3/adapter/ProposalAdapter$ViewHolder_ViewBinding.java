/*
 * Binds a ProposalAdapter.ViewHolder's two image fields to the img_sel and img_del views inside an
 * item view, and clears them again. The constructor fails if either view is absent or of another
 * type; unbind may run only once, because a second call throws IllegalStateException.
 */
package com.quavifen.caidao.fragment3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

public class ProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProposalAdapter.ViewHolder target;

    @UiThread
    public ProposalAdapter$ViewHolder_ViewBinding(ProposalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgSel = Utils.findRequiredViewAsType(source, R.id.img_sel, "field 'imgSel'", ImageView.class);
        target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProposalAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSel = null;
        target.imgDel = null;
    }
}
