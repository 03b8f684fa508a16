/*
 * Binds FwTypeActivity's title and its RecyclerView, and sends taps on the back row to a
 * no-argument onViewClicked. Only llayBackView holds the back row, which unbind uses to remove the
 * listener.
 */
package com.quavifen.caidao.addfragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds FwTypeActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class FwTypeActivity_ViewBinding implements Unbinder {
  private FwTypeActivity target;

  private View llayBackView;

  @UiThread
  public FwTypeActivity_ViewBinding(FwTypeActivity target) {
    // The decor view is used as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwTypeActivity_ViewBinding(final FwTypeActivity target, View source) {
    this.target = target;

    View view;
    // No back-icon field is bound here; only the title and the list are kept on the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is named rvBusiness but is looked up under rv_business in this activity's own
    // layout.
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped; the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FwTypeActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBusiness = null;

    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
