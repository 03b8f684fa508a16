/*
 * Binds MessageActivity's view fields to views found by id in a source view. It routes taps on the
 * order and system rows to MessageActivity.onClick, and unbind undoes all of it. The constructor
 * that takes only the activity searches the window's decor view. Each findRequired call throws if
 * its id is missing from the source, so every listed id must exist in the layout.
 */
package com.quavifen.caidao.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * These two row views are kept so unbind can remove their click listeners.
   */
  private View llOrderView;
  private View llSysView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llay_back, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.imgOrdermsgStatus = Utils.findRequiredViewAsType(source, R.id.img_ordermsg_status, "field 'imgOrdermsgStatus'", ImageView.class);
    target.tvOrdermsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_ordermsg_title, "field 'tvOrdermsgTitle'", TextView.class);
    target.tvOrdermsgAddtime = Utils.findRequiredViewAsType(source, R.id.tv_ordermsg_addtime, "field 'tvOrdermsgAddtime'", TextView.class);
    target.tvOrdermsgContent = Utils.findRequiredViewAsType(source, R.id.tv_ordermsg_content, "field 'tvOrdermsgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    // The debouncing listener passes a tap to onClick and drops taps that follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSysmsgStatus = Utils.findRequiredViewAsType(source, R.id.img_sysmsg_status, "field 'imgSysmsgStatus'", ImageView.class);
    target.tvSysmsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_sysmsg_title, "field 'tvSysmsgTitle'", TextView.class);
    target.tvSysmsgAddtime = Utils.findRequiredViewAsType(source, R.id.tv_sysmsg_addtime, "field 'tvSysmsgAddtime'", TextView.class);
    target.tvSysmsgContent = Utils.findRequiredViewAsType(source, R.id.tv_sysmsg_content, "field 'tvSysmsgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sys, "field 'llSys' and method 'onClick'");
    target.llSys = Utils.castView(view, R.id.ll_sys, "field 'llSys'", LinearLayout.class);
    llSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast.
    this.target = null;

    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.imgOrdermsgStatus = null;
    target.tvOrdermsgTitle = null;
    target.tvOrdermsgAddtime = null;
    target.tvOrdermsgContent = null;
    target.llOrder = null;
    target.imgSysmsgStatus = null;
    target.tvSysmsgTitle = null;
    target.tvSysmsgAddtime = null;
    target.tvSysmsgContent = null;
    target.llSys = null;
    target.srlRefresh = null;

    // Removing the listeners stops the row views from calling back into the released activity.
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llSysView.setOnClickListener(null);
    llSysView = null;
  }
}
