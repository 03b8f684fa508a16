/*
 * Connects an EnsurePayActivity to its layout. The amount label, the two payment radio buttons and
 * the confirm button are stored in activity fields. The weixin row, the alipay row, the back row
 * and the confirm button get debounced listeners that forward to onViewClicked(View). The radio
 * buttons get no listener from this class; only the rows and the button do. unbind() nulls the
 * four fields and detaches the four listeners.
 */
package com.quavifen.caidao.fragment4.activity;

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
 * Binds EnsurePayActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class EnsurePayActivity_ViewBinding implements Unbinder {
  private EnsurePayActivity target;

  /**
   * Four clickable views are kept. Three of them have no activity field and exist only in this
   * class.
   */
  private View btnClickView;

  private View llWeixinView;

  private View llAlipayView;

  private View llayBackView;

  @UiThread
  public EnsurePayActivity_ViewBinding(EnsurePayActivity target) {
    // Rooted at the decor view, so setContentView must come first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnsurePayActivity_ViewBinding(final EnsurePayActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The radio buttons are stored but not made clickable through this binding.
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onViewClicked'");
    // btn_click is cast to TextView, so the layout may use a TextView or any subclass of it, such
    // as Button.
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_weixin and ll_alipay call the same handler as the button, so the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    llWeixinView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EnsurePayActivity target = this.target;
    // A null target means unbind() already ran, so the call fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.rbWeixin = null;
    target.rbAlipay = null;
    target.btnClick = null;

    // Listeners are cleared even on the rows that have no activity field, which is why those views
    // are kept in this class.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
