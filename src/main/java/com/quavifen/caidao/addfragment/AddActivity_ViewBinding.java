/*
 * Binds AddActivity's form: a header with a back row, name, phone, detailed address, workload and
 * remark inputs, price and gold displays, and six clickable items (back, address, time, type,
 * cost, add task). Each clickable item sends the tapped view to target.onViewClicked through a
 * debounced listener. The binding keeps its own reference to each clickable view so unbind can
 * detach the listeners after nulling the activity's fields.
 */
package com.quavifen.caidao.addfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds AddActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class AddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second run.
   */
  private AddActivity target;

  private View llayBackView;

  private View tvAddressView;

  private View tvTimeView;

  private View tvTypeView;

  private View tvCostView;

  private View tvAddtaskView;

  /**
   * Uses the window's decor view, so setContentView must have run before this is constructed.
   */
  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is absent
    // or has the wrong type, which aborts construction partway.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View so the same object fills target.llayBack, gets the listener and is
    // stored in llayBackView.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    llayBackView = view;
    // Debounced: a second tap that arrives before ButterKnife re-enables clicks is dropped, so
    // actions such as adding a task are not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Six views share this handler, so onViewClicked has to branch on p0, the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its prefix, this field is cast to EditText, so the tv_xxaddress view in the layout
    // must be an EditText.
    target.tvXxaddress = Utils.findRequiredViewAsType(source, R.id.tv_xxaddress, "field 'tvXxaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrice, tvUnit and the gold fields are display-only; they get no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etWorkload = Utils.findRequiredViewAsType(source, R.id.et_workload, "field 'etWorkload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'tvCost' and method 'onViewClicked'");
    target.tvCost = Utils.castView(view, R.id.tv_cost, "field 'tvCost'", TextView.class);
    tvCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    // The field tvAdd is filled from the et_add id and must be an EditText.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'tvAdd'", EditText.class);
    target.tvGoldAll = Utils.findRequiredViewAsType(source, R.id.tv_gold_all, "field 'tvGoldAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addtask, "field 'tvAddtask' and method 'onViewClicked'");
    target.tvAddtask = Utils.castView(view, R.id.tv_addtask, "field 'tvAddtask'", TextView.class);
    tvAddtaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    // Cast to plain View, so any widget type under view_cost is accepted.
    target.viewCost = Utils.findRequiredViewAsType(source, R.id.view_cost, "field 'viewCost'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    // Guards against a second unbind; the error message states the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that a repeat call fails at the guard instead of nulling
    // fields twice.
    this.target = null;

    target.imgBack = null;
    target.llayBack = null;
    target.llHead = null;
    target.llRight = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tvXxaddress = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.etWorkload = null;
    target.tvCost = null;
    target.etRemark = null;
    target.tvGold = null;
    target.tvAdd = null;
    target.tvGoldAll = null;
    target.tvAddtask = null;
    target.llCost = null;
    target.viewCost = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views stop
    // keeping the activity reachable.
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvCostView.setOnClickListener(null);
    tvCostView = null;
    tvAddtaskView.setOnClickListener(null);
    tvAddtaskView = null;
  }
}
