/*
 * Binds BusinessActivity's back icon, title and business RecyclerView, and routes taps on the back
 * row to a no-argument onViewClicked. The back row is held only by the binding, so unbind detaches
 * its listener through llayBackView.
 */
package com.quavifen.caidao.addfragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds BusinessActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  private View llayBackView;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Needs setContentView to have run, as the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
    // Click-only binding: the activity gets no field for llay_back.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is discarded because the activity's handler takes no arguments, so
        // this listener can only serve one action.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the guard above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvBusiness = null;

    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
