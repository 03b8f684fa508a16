/*
 * Fills the image and three text fields of a WalletAdapter.ViewHolder from an item_wallet row and
 * nulls them in unbind. Every lookup is required, so a missing id or wrong view type fails at
 * construction. unbind works once and throws IllegalStateException after that.
 */
package com.quavifen.caidao.fragment4.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

public class WalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletAdapter.ViewHolder target;

  @UiThread
  public WalletAdapter$ViewHolder_ViewBinding(WalletAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted name appears only in the error message when the view cannot be found or cast.
    target.ivTixian = Utils.findRequiredViewAsType(source, R.id.iv_tixian, "field 'ivTixian'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.tvItemGold = Utils.findRequiredViewAsType(source, R.id.tv_item_gold, "field 'tvItemGold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAdapter.ViewHolder target = this.target;
    // target is nulled before the fields so a repeated unbind is caught here rather than clearing
    // an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTixian = null;
    target.tvItemName = null;
    target.tvItemTime = null;
    target.tvItemGold = null;
  }
}
