/*
 * Wires an order-details screen to an OrderDetailsForBusinessActivity. The constructor looks up
 * twenty-three views in the given root and stores them in the activity's fields. It also attaches
 * click handlers to six of those views, and all six forward to the activity's single
 * onViewClicked(View). unbind() reverses this by nulling the same fields and detaching the six
 * listeners, so the activity must not use those fields afterwards. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set, or
 * the required lookups throw.
 */
package com.quavifen.caidao.fragment3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds OrderDetailsForBusinessActivity's views and routes clicks to onViewClicked(), in the form
 * ButterKnife 8 generates. unbind() undoes it and may run only once.
 */
public class OrderDetailsForBusinessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The first unbind() sets it to null, and that null is how a second call is
   * detected.
   */
  private OrderDetailsForBusinessActivity target;

  /**
   * Each of these six fields keeps one clicked view, so that unbind() can still remove its
   * listener after the activity's own fields are nulled.
   */
  private View view2131755223;

  private View view2131755221;

  private View view2131755324;

  private View view2131755325;

  private View view2131755327;

  private View view2131755326;

  @UiThread
  public OrderDetailsForBusinessActivity_ViewBinding(OrderDetailsForBusinessActivity target) {
    // Searches the whole window, so it finds views anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsForBusinessActivity_ViewBinding(final OrderDetailsForBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or if the view is not of the named
    // class. The quoted text names the field in that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    target.tvDhhm = Utils.findRequiredViewAsType(source, R.id.tv_dhhm, "field 'tvDhhm'", TextView.class);
    target.tvAzdz = Utils.findRequiredViewAsType(source, R.id.tv_azdz, "field 'tvAzdz'", TextView.class);
    target.tvYwlx = Utils.findRequiredViewAsType(source, R.id.tv_ywlx, "field 'tvYwlx'", TextView.class);
    target.tvGzl = Utils.findRequiredViewAsType(source, R.id.tv_gzl, "field 'tvGzl'", TextView.class);
    target.tvYysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tvYysj'", TextView.class);
    target.tvFwfy = Utils.findRequiredViewAsType(source, R.id.tv_fwfy, "field 'tvFwfy'", TextView.class);
    target.tvFy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tvFy'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llUpPictureText1 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture_text1, "field 'llUpPictureText1'", LinearLayout.class);
    target.llUpPicture1 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture1, "field 'llUpPicture1'", LinearLayout.class);
    target.llUpPictureText2 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture_text2, "field 'llUpPictureText2'", LinearLayout.class);
    target.llUpPicture2 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture2, "field 'llUpPicture2'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // tvQd is bound as a field only and gets no click handler here.
    target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    // Looks up img_back again, this time for its listener, because the field binding above keeps
    // no separate reference in this class.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131755223 = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // accepted one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every handler funnels into the same method, which receives the clicked view so it can tell
    // the buttons apart.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "method 'onViewClicked'");
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reminder, "method 'onViewClicked'");
    view2131755325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131755327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onViewClicked'");
    view2131755326 = view;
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
    OrderDetailsForBusinessActivity target = this.target;
    // A second unbind() throws here rather than nulling fields twice or calling into views it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above fires on any later call even if a step
    // below throws.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvDdbh = null;
    target.tvKhmc = null;
    target.tvDhhm = null;
    target.tvAzdz = null;
    target.tvYwlx = null;
    target.tvGzl = null;
    target.tvYysj = null;
    target.tvFwfy = null;
    target.tvFy = null;
    target.tvRemark = null;
    target.llPhoto = null;
    target.llUpPictureText1 = null;
    target.llUpPicture1 = null;
    target.llUpPictureText2 = null;
    target.llUpPicture2 = null;
    target.tvSubmit = null;
    target.tvQd = null;
    target.tvComplaint = null;
    target.tvReminder = null;
    target.tvPay = null;
    target.cancelOrder = null;

    // Detaching the listeners drops the anonymous handlers, each of which holds the activity
    // through its captured target.
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
  }
}
