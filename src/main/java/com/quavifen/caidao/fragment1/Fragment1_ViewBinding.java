/*
 * Connects Fragment1's view fields to the views of its layout and sends clicks on six of them to
 * the fragment's onClick(View). The constructor looks up each view in source by id, checks its
 * type and assigns it to the matching field on target. For each clickable view it also keeps the
 * view in a private field and sets a listener. unbind reverses all of this: it clears target's
 * fields, removes the six listeners and drops its own references, and may run only once per
 * instance.
 */
package com.quavifen.caidao.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;
import com.youth.banner.Banner;

import view.VerticalTextview;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which is how a second unbind call
   * is detected.
   */
  private Fragment1 target;

  /**
   * Holds the ll_left view so unbind can remove its click listener; the five view fields below do
   * the same for rl_right, tv_qd, tv_yq, ll_left_order and ll_right_order.
   */
  private View view2131755424;

  private View view2131755426;

  private View view2131755323;

  private View view2131755436;

  private View view2131755432;

  private View view2131755434;

  /**
   * Must run on the UI thread. findRequiredView fails with an exception naming the field when
   * source has no view with the id, and castView and findRequiredViewAsType fail when the view is
   * not of the expected class, so the layout must contain every id below with the listed type.
   */
  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, saved in
    // its own view field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131755424 = view;
    // DebouncingOnClickListener forwards to doClick while suppressing rapid repeat clicks; all six
    // clickable views call the same target.onClick, which receives the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter rather than this.target, so clearing this.target
        // alone would not stop these calls; unbind removes the listeners for that.
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view2131755426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vtNotice = Utils.findRequiredViewAsType(source, R.id.vt_notice, "field 'vtNotice'", VerticalTextview.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tvQd' and method 'onClick'");
    target.tvQd = Utils.castView(view, R.id.tv_qd, "field 'tvQd'", TextView.class);
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yq, "field 'tvYq' and method 'onClick'");
    target.tvYq = Utils.castView(view, R.id.tv_yq, "field 'tvYq'", TextView.class);
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    target.ivPortrait2 = Utils.findRequiredViewAsType(source, R.id.iv_portrait2, "field 'ivPortrait2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvHp2 = Utils.findRequiredViewAsType(source, R.id.tv_hp2, "field 'tvHp2'", TextView.class);
    target.tvJd2 = Utils.findRequiredViewAsType(source, R.id.tv_jd2, "field 'tvJd2'", TextView.class);
    target.ivPortrait3 = Utils.findRequiredViewAsType(source, R.id.iv_portrait3, "field 'ivPortrait3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvHp3 = Utils.findRequiredViewAsType(source, R.id.tv_hp3, "field 'tvHp3'", TextView.class);
    target.tvJd3 = Utils.findRequiredViewAsType(source, R.id.tv_jd3, "field 'tvJd3'", TextView.class);
    target.tvMyorder = Utils.findRequiredViewAsType(source, R.id.tv_myorder, "field 'tvMyorder'", TextView.class);
    target.tvQdorder = Utils.findRequiredViewAsType(source, R.id.tv_qdorder, "field 'tvQdorder'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_order, "field 'llLeftOrder' and method 'onClick'");
    target.llLeftOrder = Utils.castView(view, R.id.ll_left_order, "field 'llLeftOrder'", LinearLayout.class);
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_order, "field 'llRightOrder' and method 'onClick'");
    target.llRightOrder = Utils.castView(view, R.id.ll_right_order, "field 'llRightOrder'", LinearLayout.class);
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.Banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'Banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else marks the binding as used, so a repeated call
    // stops at the check above.
    this.target = null;

    // Nulls every field the constructor set, so after this the fragment holds none of the bound
    // views.
    target.llLeft = null;
    target.tvTitle = null;
    target.imgMsg = null;
    target.tvMsgNumber = null;
    target.rlRight = null;
    target.vtNotice = null;
    target.rvMain = null;
    target.srlRefresh = null;
    target.llMain = null;
    target.tvCity = null;
    target.svMain = null;
    target.tvQd = null;
    target.tvYq = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvHp = null;
    target.tvJd = null;
    target.ivPortrait2 = null;
    target.tvName2 = null;
    target.tvHp2 = null;
    target.tvJd2 = null;
    target.ivPortrait3 = null;
    target.tvName3 = null;
    target.tvHp3 = null;
    target.tvJd3 = null;
    target.tvMyorder = null;
    target.tvQdorder = null;
    target.llOrder = null;
    target.llLeftOrder = null;
    target.llRightOrder = null;
    target.Banner = null;

    // Each listener captures the fragment, so it is removed from its view before the saved view
    // reference is dropped.
    view2131755424.setOnClickListener(null);
    view2131755424 = null;
    view2131755426.setOnClickListener(null);
    view2131755426 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
  }
}
