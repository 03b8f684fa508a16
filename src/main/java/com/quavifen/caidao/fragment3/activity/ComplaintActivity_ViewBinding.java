/*
 * Binds ComplaintActivity's back row, title, RecyclerView, submit button, character-count text and
 * feedback input into the activity's fields. Taps on the back row and on submit are debounced and
 * forwarded to target.onViewClicked with the tapped view. unbind nulls the fields and detaches
 * both listeners through the binding's own references.
 */
package com.quavifen.caidao.fragment3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds ComplaintActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View llayBackView;

  private View tvSubmitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // The back row is bound first; if it is missing, construction throws before any other field is
    // set.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked distinguishes back from submit by p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced: a fast double tap on submit reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    // Despite its prefix, this field is cast to EditText, so the feedback view in the layout must
    // be an EditText.
    target.tvFeedbackBody = Utils.findRequiredViewAsType(source, R.id.tv_feedback_body, "field 'tvFeedbackBody'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // Throws on a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayBack = null;
    target.tvTitle = null;
    target.rvMain = null;
    target.tvSubmit = null;
    target.tvTextNumber = null;
    target.tvFeedbackBody = null;

    // The listeners capture target, so removing them lets the views drop their hold on the
    // activity.
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
