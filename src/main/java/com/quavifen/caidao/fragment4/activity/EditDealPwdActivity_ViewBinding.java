/*
 * Attaches a form with a mobile field, a code field and two new-password fields to an
 * EditDealPwdActivity. It also binds the img_back, tv_code_click and tv_click views, all of which
 * forward clicks to the activity's onViewClicked(View). All eight views are stored on the
 * activity, and the three clickable ones are also kept here so that unbind() can remove their
 * listeners. Construction throws on the first missing or wrongly typed view, leaving any earlier
 * fields set and earlier listeners attached.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds EditDealPwdActivity's views and routes clicks to onViewClicked(), in the form ButterKnife
 * 8 generates. unbind() undoes it and may run only once.
 */
public class EditDealPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses it to reject a second call.
   */
  private EditDealPwdActivity target;

  private View imgBackView;

  private View tvCodeClickView;

  private View tvClickView;

  @UiThread
  public EditDealPwdActivity_ViewBinding(EditDealPwdActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDealPwdActivity_ViewBinding(final EditDealPwdActivity target, View source) {
    this.target = target;

    View view;
    // img_back, tv_code_click and tv_click are each fetched once and used both for the field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener. Each lookup checks the type and throws if the layout lacks the
    // view.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_click, "field 'tvCodeClick' and method 'onViewClicked'");
    target.tvCodeClick = Utils.castView(view, R.id.tv_code_click, "field 'tvCodeClick'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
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
    EditDealPwdActivity target = this.target;
    // Throws on a repeat call, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields become null, so any later use of them in the activity would meet a
    // NullPointerException.
    target.imgBack = null;
    target.rlTitle = null;
    target.etMobile = null;
    target.tvCodeClick = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;
    target.tvClick = null;

    // Removing the listeners drops the anonymous handlers, which capture target, so the views stop
    // referencing the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
