/*
 * Fills OrderMessageActivity's title bar, list and refresh layout fields from a root view, and
 * clears them again later. The one-argument constructor passes the window's decor view to the
 * two-argument form, which does the lookups. unbind() drops the stored target first, so each
 * binding supports exactly one bind and unbind cycle.
 */
package com.quavifen.caidao.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds OrderMessageActivity's views, in the form ButterKnife 8 generates. unbind() undoes it and
 * may run only once.
 */
public class OrderMessageActivity_ViewBinding implements Unbinder {
  private OrderMessageActivity target;

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    // The decor view is the root of the window, so every id in the activity's content layout can
    // be found from it. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target, View source) {
    this.target = target;

    // The back container has the id llay_back but is stored in the field llLeft. The quoted
    // description names the field, so a failed lookup reports llLeft.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llay_back, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lvMain'", ListView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields makes a repeated unbind() throw instead of running
    // twice.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.lvMain = null;
    target.srlRefresh = null;
  }
}
