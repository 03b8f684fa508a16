/*
 * Binds PaymentActivity's title, total, three radio buttons and a confirm button, and sends taps
 * on the confirm button, the back row and three option rows to target.onViewClicked with the
 * tapped view. Only the confirm button is also stored on the activity; the option rows and the
 * back row are kept by the binding alone so unbind can detach them.
 */
package com.quavifen.caidao.addfragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds PaymentActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View btnClickView;

  private View llWeixinView;

  private View llAlipayView;

  private View llayBackView;

  private View llYueView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The lookups search the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The radio buttons are bound as fields only, with no listener; taps reach the handler through
    // the surrounding rows bound below.
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    // The same View instance becomes target.btnClick, receives the listener and is stored in
    // btnClickView.
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onViewClicked'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five views share this handler, so it must branch on p0, the tapped view.
        target.onViewClicked(p0);
      }
    });
    // Click-only: the activity has no field for this row, so btnClickView through llYueView are
    // the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    llWeixinView = view;
    // Debounced: after one click, further debounced taps are dropped until ButterKnife re-enables
    // clicks, so rapid taps on the confirm button or on different rows yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.ll_yue, "method 'onViewClicked'");
    llYueView = view;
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
    PaymentActivity target = this.target;
    // Second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotal = null;
    target.rbWeixin = null;
    target.rbAlipay = null;
    target.rbYue = null;
    target.btnClick = null;

    // Detaching each listener frees the anonymous class that captures target.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    llYueView.setOnClickListener(null);
    llYueView = null;
  }
}
