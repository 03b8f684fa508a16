/*
 * Attaches two tappable rows, ll_weixin and ll_alipay, their two status labels, a title and a back
 * view, llay_back, to a BindActivity. All three clickable views forward to the activity's single
 * onViewClicked(View), which receives the tapped view to tell them apart. unbind() nulls the five
 * fields and calls setOnClickListener(null) on the three stored views.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds BindActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind(). The null check there turns a repeat call into an
   * IllegalStateException.
   */
  private BindActivity target;

  private View llWeixinView;

  private View llAlipayView;

  /**
   * Held only here, because the activity has no field for llay_back.
   */
  private View llayBackView;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // The one-argument form searches the whole window, so every id below must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWeixinStatus = Utils.findRequiredViewAsType(source, R.id.tv_weixin_status, "field 'tvWeixinStatus'", TextView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
    // One lookup both fills llWeixin and receives the listener. If the view is not a LinearLayout,
    // castView throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the one
    // it accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWeixinStatus = null;
    target.tvAlipayStatus = null;
    target.llWeixin = null;
    target.llAlipay = null;

    // The listeners are removed after the fields are nulled, which works only because these stored
    // View references remain.
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
