/*
 * Connects OrderDetailsActivity to its layout: the constructor looks up each required view by id,
 * stores it in the matching activity field, and hooks the back and submit views to the activity's
 * onViewClicked through debouncing listeners. unbind undoes this by clearing those fields and
 * removing both listeners, and may run only once. The activity receives this object from
 * ButterKnife.bind in onCreate and calls unbind in onDestroy.
 */
package com.quavifen.caidao.fragment3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131755238;

  /**
   * Kept so unbind can remove the submit view's click listener.
   */
  private View view2131755221;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the string names the field in
    // the error raised otherwise.
    target.rvZuoye = Utils.findRequiredViewAsType(source, R.id.rv_zuoye, "field 'rvZuoye'", RecyclerView.class);
    target.rvFinish = Utils.findRequiredViewAsType(source, R.id.rv_finish, "field 'rvFinish'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    view2131755238 = view;
    // Both clickable views forward to the same onViewClicked, which switches on the view id; the
    // debouncing listener drops a rapid repeat click, so one tap on submit opens one confirm
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tvDdbh'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    target.tvDhhm = Utils.findRequiredViewAsType(source, R.id.tv_dhhm, "field 'tvDhhm'", TextView.class);
    target.tvAzdz = Utils.findRequiredViewAsType(source, R.id.tv_azdz, "field 'tvAzdz'", TextView.class);
    target.tvYysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tvYysj'", TextView.class);
    target.tvYwlx = Utils.findRequiredViewAsType(source, R.id.tv_ywlx, "field 'tvYwlx'", TextView.class);
    target.tvFwfy = Utils.findRequiredViewAsType(source, R.id.tv_fwfy, "field 'tvFwfy'", TextView.class);
    target.tvGzl = Utils.findRequiredViewAsType(source, R.id.tv_gzl, "field 'tvGzl'", TextView.class);
    target.tvFy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tvFy'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llUpPictureText1 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture_text1, "field 'llUpPictureText1'", LinearLayout.class);
    target.llUpPicture1 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture1, "field 'llUpPicture1'", LinearLayout.class);
    target.llUpPictureText2 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture_text2, "field 'llUpPictureText2'", LinearLayout.class);
    target.llUpPicture2 = Utils.findRequiredViewAsType(source, R.id.ll_up_picture2, "field 'llUpPicture2'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views after
    // destruction.
    target.rvZuoye = null;
    target.rvFinish = null;
    target.llayBack = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.tvDdbh = null;
    target.tvKhmc = null;
    target.tvDhhm = null;
    target.tvAzdz = null;
    target.tvYysj = null;
    target.tvYwlx = null;
    target.tvFwfy = null;
    target.tvGzl = null;
    target.tvFy = null;
    target.tvRemark = null;
    target.llUpPictureText1 = null;
    target.llUpPicture1 = null;
    target.llUpPictureText2 = null;
    target.llUpPicture2 = null;
    target.llPhoto = null;

    // Listeners are removed so the views stop referring back to the activity through these
    // anonymous listeners.
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
  }
}
