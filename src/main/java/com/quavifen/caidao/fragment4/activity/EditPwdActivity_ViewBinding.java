/*
 * Looks up the views of an EditPwdActivity layout and stores them in the activity's fields. The
 * back image, tv_code_click and tv_click each get a listener that calls the activity's one
 * onViewClicked(View) handler. The two-argument constructor does every lookup in one pass against
 * a root view, and the one-argument form uses the window's decor view as that root. The three
 * clickable views are also kept in this class, so unbind() can still detach their listeners after
 * it has cleared the activity's fields.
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
 * Binds EditPwdActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class EditPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(). A null value here marks the binding as
   * already cleared.
   */
  private EditPwdActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind() can still reach them
   * after the activity fields are nulled.
   */
  private View imgBackView;

  private View tvCodeClickView;

  private View tvClickView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // Uses the decor view as the root, so setContentView must already have run. Otherwise the
    // lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the id
    // is absent under source. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // All listeners share one handler, so onViewClicked must tell the views apart by id. The
    // debouncing listener drops a click that arrives before the main thread has re-enabled clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code_click, "field 'tvCodeClick' and method 'onViewClicked'");
    target.tvCodeClick = Utils.castView(view, R.id.tv_code_click, "field 'tvCodeClick'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are looked up and type-checked in a single call.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPwdActivity target = this.target;
    // target is read and nulled before any other work, so a second call fails here instead of
    // reaching the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlTitle = null;
    target.tvCodeClick = null;
    target.tvClick = null;
    target.etMobile = null;
    target.etCode = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;

    // Listeners are removed after the fields are cleared. Each listener captured the activity, so
    // leaving them attached would keep the activity reachable from its views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
  }
}
