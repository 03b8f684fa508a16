/*
 * Stores a UserSettingActivity's back row and title in its fields. Four rows are wired to the
 * activity's onViewClicked(View) through debounced listeners: back, ll_szjymm, ll_change_number
 * and ll_key_words_manage. Three of those rows have no activity field and are reachable only
 * through this binding. The constructor does every lookup at once against the root view. unbind()
 * clears the two activity fields, then the four listeners and view references.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds UserSettingActivity's views and routes clicks to onViewClicked(), in the form ButterKnife
 * 8 generates. unbind() undoes it and may run only once.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  /**
   * Kept for unbind(): the back row is also in the activity, but the other three views are held
   * only here.
   */
  private View llayBackView;

  private View llSzjymmView;

  private View llChangeNumberView;

  private View llKeyWordsManageView;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // The decor view is used as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    llayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Described as a method target only, so the error text for a missing id names onViewClicked
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_szjymm, "method 'onViewClicked'");
    llSzjymmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_number, "method 'onViewClicked'");
    llChangeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key_words_manage, "method 'onViewClicked'");
    llKeyWordsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // Nulling target right after the check marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayBack = null;
    target.tvTitle = null;

    // Listeners are detached in the same order they were attached. Each removal drops the captured
    // activity reference from that view.
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    llSzjymmView.setOnClickListener(null);
    llSzjymmView = null;
    llChangeNumberView.setOnClickListener(null);
    llChangeNumberView = null;
    llKeyWordsManageView.setOnClickListener(null);
    llKeyWordsManageView = null;
  }
}
