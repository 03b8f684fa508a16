/*
 * Binds Fragment2's header, PopTabView filter bar, date input, pull-to-refresh wrapper,
 * RecyclerView and empty-state text into the fragment's fields. Taps on the date input are
 * debounced and passed to target.onClick with the tapped view. unbind nulls those fields and
 * detaches the date listener through the binding's own reference.
 */
package com.quavifen.caidao.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;
import com.ccj.poptabview.PopTabView;

/**
 * Binds Fragment2's views and routes clicks to onClick(), in the form ButterKnife 8 generates.
 * unbind() undoes it and may run only once.
 */
public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  private View etDateView;

  /**
   * There is no one-argument constructor here: the caller passes the fragment's inflated root as
   * source, and every id must be found under it.
   */
  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The PopTabView type comes from a third-party library; castView throws if the view under
    // ptv_main is another class.
    target.ptvMain = Utils.findRequiredViewAsType(source, R.id.ptv_main, "field 'ptvMain'", PopTabView.class);
    // The date field is an EditText that also gets a click listener, so onClick receives it as p0.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onClick'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", EditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are assigned last; if an earlier lookup throws, they stay unset.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second unbind throws, so the fragment must call it once, for example when its view is
    // destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ptvMain = null;
    target.etDate = null;
    target.srlRefresh = null;
    target.rvMain = null;
    target.tvNodata = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    etDateView.setOnClickListener(null);
    etDateView = null;
  }
}
