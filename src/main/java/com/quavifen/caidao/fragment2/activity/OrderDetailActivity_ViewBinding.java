/*
 * Binds OrderDetailActivity's title, eleven order-detail text fields and a clickable tvQd, and
 * forwards taps on tvQd and on the back row to target.onViewClicked with the tapped view. The back
 * row is kept only by the binding. unbind nulls the twelve text fields and detaches both
 * listeners.
 */
package com.quavifen.caidao.fragment2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds OrderDetailActivity's views and routes clicks to onViewClicked(), in the form ButterKnife
 * 8 generates. unbind() undoes it and may run only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View tvQdView;

  private View llayBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every text field is a required TextView; one missing id throws IllegalStateException and
    // leaves the remaining fields unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    target.tvDhhm = Utils.findRequiredViewAsType(source, R.id.tv_dhhm, "field 'tvDhhm'", TextView.class);
    target.tvAzdz = Utils.findRequiredViewAsType(source, R.id.tv_azdz, "field 'tvAzdz'", TextView.class);
    target.tvYysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tvYysj'", TextView.class);
    target.tvGzl = Utils.findRequiredViewAsType(source, R.id.tv_gzl, "field 'tvGzl'", TextView.class);
    target.tvYwlx = Utils.findRequiredViewAsType(source, R.id.tv_ywlx, "field 'tvYwlx'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvFwfy = Utils.findRequiredViewAsType(source, R.id.tv_fwfy, "field 'tvFwfy'", TextView.class);
    target.tvFy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tvFy'", TextView.class);
    // Looked up once as a View so the same reference becomes target.tvQd, gets the listener and is
    // saved in tvQdView.
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tvQd' and method 'onViewClicked'");
    target.tvQd = Utils.castView(view, R.id.tv_qd, "field 'tvQd'", TextView.class);
    tvQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked tells tvQd from the back row by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Click-only: no activity field is assigned for llay_back.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
    // Debounced like the tvQd listener, so a quick double tap on either reaches the handler once.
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
    OrderDetailActivity target = this.target;
    // A repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call hits the guard even partway through.
    this.target = null;

    target.tvTitle = null;
    target.tvDdbh = null;
    target.tvKhmc = null;
    target.tvDhhm = null;
    target.tvAzdz = null;
    target.tvYysj = null;
    target.tvGzl = null;
    target.tvYwlx = null;
    target.tvRemark = null;
    target.tvFwfy = null;
    target.tvFy = null;
    target.tvQd = null;

    // Done after the fields are nulled; the binding's own references still point to both views.
    tvQdView.setOnClickListener(null);
    tvQdView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
