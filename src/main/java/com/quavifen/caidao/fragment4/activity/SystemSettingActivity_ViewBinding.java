/*
 * Binds a SystemSettingActivity's settings rows and labels, and routes clicks on seven views to
 * onViewClicked(View): back, score, product back, clear, version number, exit and the ll_mzsm row.
 * Six of the seven are also stored in activity fields, along with the title, version and clear
 * labels. ll_mzsm is held only in this binding. Each listener is a DebouncingOnClickListener, so a
 * tap that arrives before the main thread has re-enabled clicks after the previous tap is ignored.
 * unbind() first nulls the nine activity fields, then removes all seven listeners.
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
 * Binds SystemSettingActivity's views and routes clicks to onViewClicked(), in the form
 * ButterKnife 8 generates. unbind() undoes it and may run only once.
 */
public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(). Its null state is what rejects a second unbind().
   */
  private SystemSettingActivity target;

  /**
   * One field per clickable view. The listener on each captures the activity, and unbind()
   * releases it by clearing the listener.
   */
  private View llayBackView;

  private View llScoreView;

  private View llProductBackView;

  private View llClearView;

  private View llVersionNumberView;

  private View tvExitView;

  private View llMzsmView;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException if llay_back is missing or is not
    // a LinearLayout. The quoted text goes into that message.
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
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_back, "field 'llProductBack' and method 'onViewClicked'");
    target.llProductBack = Utils.castView(view, R.id.ll_product_back, "field 'llProductBack'", LinearLayout.class);
    llProductBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_clear is the clickable row. tv_clear, bound further down, is a separate label, and the
    // handler receives the row when the row is tapped.
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_number, "field 'llVersionNumber' and method 'onViewClicked'");
    target.llVersionNumber = Utils.castView(view, R.id.ll_version_number, "field 'llVersionNumber'", LinearLayout.class);
    llVersionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion and tvClear are display labels only; this class attaches nothing to them.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_mzsm is bound only for its click. With no activity field, llMzsmView is its sole
    // reference in this class.
    view = Utils.findRequiredView(source, R.id.ll_mzsm, "method 'onViewClicked'");
    llMzsmView = view;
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
    SystemSettingActivity target = this.target;
    // The guard runs before any field is touched, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayBack = null;
    target.tvTitle = null;
    target.llScore = null;
    target.llProductBack = null;
    target.llClear = null;
    target.llVersionNumber = null;
    target.tvVersion = null;
    target.tvClear = null;
    target.tvExit = null;

    // All seven listeners are cleared, including ll_mzsm's, which the activity cannot reach
    // itself.
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
    llProductBackView.setOnClickListener(null);
    llProductBackView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llVersionNumberView.setOnClickListener(null);
    llVersionNumberView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llMzsmView.setOnClickListener(null);
    llMzsmView = null;
  }
}
