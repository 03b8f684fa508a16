/*
 * Binds a WalletActivity's balance label, title, ViewPager and MagicIndicator. Clicks on the back
 * row and tv_putgold go to onViewClicked(View) through debounced listeners. The pager and
 * indicator are only located and type-checked; no adapter or link between them is set here.
 * unbind() clears the six activity fields, then detaches the two listeners.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds WalletActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Named after the activity field ll_back, though the layout id is llay_back.
   */
  private View ll_backView;

  private View tvPutgoldView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Rooted at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names field ll_back, so a missing llay_back id reports that field name.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.llay_back, "field 'll_back'", LinearLayout.class);
    ll_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_putgold, "field 'tvPutgold' and method 'onViewClicked'");
    target.tvPutgold = Utils.castView(view, R.id.tv_putgold, "field 'tvPutgold'", TextView.class);
    tvPutgoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.vpWallet = Utils.findRequiredViewAsType(source, R.id.vp_wallet, "field 'vpWallet'", ViewPager.class);
    // Fails unless the layout's view is a MagicIndicator or a subclass of it.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // The binding is single-use: once target is null, this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tvPutgold = null;
    target.tvGold = null;
    target.vpWallet = null;
    target.magicIndicator = null;
    target.tvTitle = null;

    ll_backView.setOnClickListener(null);
    ll_backView = null;
    tvPutgoldView.setOnClickListener(null);
    tvPutgoldView = null;
  }
}
