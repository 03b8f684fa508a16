/*
 * Binds AddressActivity's header, the current-location text, an address container and the address
 * RecyclerView, and forwards taps on the current-location text and the back row to
 * target.onViewClicked. The back row has no field on the activity, so the binding holds it only in
 * llayBackView for unbind to detach.
 */
package com.quavifen.caidao.addfragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds AddressActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvCurrentView;

  private View llayBackView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The decor view is searched, so this needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same View reference fills target.tvCurrent and gets the listener, so the handler
    // receives the TextView itself as p0.
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onViewClicked'");
    target.tvCurrent = Utils.castView(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    tvCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    // Bound for its click only: no activity field is assigned, and the description string shows
    // just the method in any lookup error.
    view = Utils.findRequiredView(source, R.id.llay_back, "method 'onViewClicked'");
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked must tell the back row from tvCurrent by the view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCurrent = null;
    target.llAddress = null;
    target.rvAddress = null;

    // The listeners are removed after the fields are nulled; that works because the binding keeps
    // its own references to both views.
    tvCurrentView.setOnClickListener(null);
    tvCurrentView = null;
    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
