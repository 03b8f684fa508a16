/*
 * Looks up the back view, title and skill list in the given root view, casts each to its type and
 * stores it in the activity's fields. Clicks on the back view go to onViewClicked through a
 * DebouncingOnClickListener. unbind clears those fields and the listener and can run only once.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

public class SkillEndorsementActivity_ViewBinding implements Unbinder {
  private SkillEndorsementActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131755238;

  @UiThread
  public SkillEndorsementActivity_ViewBinding(SkillEndorsementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillEndorsementActivity_ViewBinding(final SkillEndorsementActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found in the root.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillEndorsementActivity target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayBack = null;
    target.tvTitle = null;
    target.rvSkillList = null;

    view2131755238.setOnClickListener(null);
    view2131755238 = null;
  }
}
