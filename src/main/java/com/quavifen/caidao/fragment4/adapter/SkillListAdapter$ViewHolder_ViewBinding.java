/*
 * Fills the four TextView fields of a SkillListAdapter.ViewHolder from a row view and clears them
 * again in unbind. Each lookup is required, so a layout lacking any of these ids fails at
 * construction rather than at first use. target is stored so unbind knows which holder to clear.
 */
package com.quavifen.caidao.fragment4.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

public class SkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillListAdapter.ViewHolder target;

  @UiThread
  public SkillListAdapter$ViewHolder_ViewBinding(SkillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used to name the field in the error raised when the view is
    // missing or of the wrong type.
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkill = null;
    target.tvBtn = null;
    target.tvIng = null;
    target.tvFinish = null;
  }
}
