/*
 * Attaches a form to an AlipayBindActivity: a title and two text inputs are stored as fields. The
 * btn_click and llay_back views both send their clicks to the activity's onViewClicked(View).
 * unbind() nulls the four fields and detaches both listeners.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds AlipayBindActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class AlipayBindActivity_ViewBinding implements Unbinder {
  private AlipayBindActivity target;

  private View btnClickView;

  private View llayBackView;

  @UiThread
  public AlipayBindActivity_ViewBinding(AlipayBindActivity target) {
    // Binds against the window's decor view, which holds these ids only once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayBindActivity_ViewBinding(final AlipayBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
    // btn_click is stored as btnClick and wired for clicks from a single lookup. castView throws
    // if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onViewClicked'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llay_back is wired for clicks only and is never stored on the activity.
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
    AlipayBindActivity target = this.target;
    // A second unbind() throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtAccount = null;
    target.edtRealname = null;
    target.btnClick = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
