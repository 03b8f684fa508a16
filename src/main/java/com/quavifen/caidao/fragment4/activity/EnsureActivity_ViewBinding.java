/*
 * Fills an EnsureActivity's fields with its number and total labels, progress bar, title, submit
 * text and a WebView from the com.tencent.smtt SDK. It then attaches debounced listeners to
 * tv_submit and llay_back that call the activity's onViewClicked(View). Lookups run against the
 * given root view, or against the window's decor view when the one-argument constructor is used.
 * unbind() clears the six activity fields and detaches both listeners.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds EnsureActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class EnsureActivity_ViewBinding implements Unbinder {
  private EnsureActivity target;

  private View tvSubmitView;

  /**
   * llay_back has no field in the activity, so this is the only reference to it. unbind() needs it
   * to remove its listener.
   */
  private View llayBackView;

  @UiThread
  public EnsureActivity_ViewBinding(EnsureActivity target) {
    // The decor view is the root here, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnsureActivity_ViewBinding(final EnsureActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    // The type check is against the smtt WebView class, so an android.webkit.WebView in the layout
    // would fail castView.
    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberAll = Utils.findRequiredViewAsType(source, R.id.tv_number_all, "field 'tvNumberAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Described only as a method target. A missing llay_back id raises an IllegalStateException
    // that quotes this text.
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
    EnsureActivity target = this.target;
    // Clearing target right after the check makes any later unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.pbBar = null;
    target.tbsContent = null;
    target.tvSubmit = null;
    target.tvNumberAll = null;
    target.tvTitle = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
