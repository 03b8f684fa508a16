/*
 * Butter Knife binding for InvitationFriendsActivity. The constructor finds each bound view in
 * `source` and stores it in the activity's fields. It also attaches a debounced click listener to
 * llay_back that calls onViewClicked. unbind clears those fields and removes the listener, and it
 * may be called only once.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InvitationFriendsActivity_ViewBinding implements Unbinder {
  private InvitationFriendsActivity target;

  private View llayBackView;

  @UiThread
  public InvitationFriendsActivity_ViewBinding(InvitationFriendsActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationFriendsActivity_ViewBinding(final InvitationFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.tvLjfy = Utils.findRequiredViewAsType(source, R.id.tv_ljfy, "field 'tvLjfy'", TextView.class);
    target.ivHeadpit = Utils.findRequiredViewAsType(source, R.id.iv_headpit, "field 'ivHeadpit'", SimpleDraweeView.class);
    // Found as a plain View first so the same object can be cast for the field and also keep the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvShareList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'rvShareList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFriendsActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPrice = null;
    target.tvPersonNumber = null;
    target.tvLjfy = null;
    target.ivHeadpit = null;
    target.llayBack = null;
    target.srlRefresh = null;
    target.tvTitle = null;
    target.rvShareList = null;

    llayBackView.setOnClickListener(null);
    llayBackView = null;
  }
}
