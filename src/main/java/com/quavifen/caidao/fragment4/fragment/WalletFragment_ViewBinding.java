/*
 * Looks up the wallet screen's gold label, month spinner and wallet list under a given root view
 * and stores them in WalletFragment's fields. unbind() later sets those fields back to null, so
 * the fragment stops referring to the views.
 */
package com.quavifen.caidao.fragment4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds WalletFragment's views, in the form ButterKnife 8 generates. unbind() undoes it and may
 * run only once.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    // This reference also records whether the views are bound: unbind() reads it, throws if it is
    // already null, and then clears it.
    this.target = target;

    // A missing id or a view of another type fails here with an exception that names the field, so
    // a layout mismatch shows up at bind time rather than as a later null.
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.sp_month, "field 'spMonth'", Spinner.class);
    target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.tvGold = null;
    target.spMonth = null;
    target.rvWallet = null;
  }
}
