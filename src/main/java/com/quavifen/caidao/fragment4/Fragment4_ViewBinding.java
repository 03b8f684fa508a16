/*
 * Attaches a screen's views to a Fragment4. The constructor looks up views in the given root and
 * stores seventeen of them in the fragment's fields. It gives ten views a click handler that
 * forwards to the fragment's single onViewClicked(View). Unlike the activity bindings, this class
 * has only the two-argument constructor, so the caller must supply the inflated root view.
 * unbind() nulls those fields and removes the ten listeners.
 */
package com.quavifen.caidao.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds Fragment4's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind(). A null here marks the binding as spent.
   */
  private Fragment4 target;

  /**
   * These ten fields keep the clickable views so that unbind() can detach their listeners even
   * after the fragment's fields are nulled.
   */
  private View tvEditView;

  private View llWdddView;

  private View llJnrzView;

  private View llWdqbView;

  private View llYqView;

  private View llZhbdView;

  private View llBzjView;

  private View llJymmView;

  private View llXtszView;

  /**
   * ll_gyapp has no matching field on the fragment, so this is the only reference to it.
   */
  private View llGyappView;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, one lookup serves both. findRequiredView
    // throws if the id is absent, castView throws if the view is not the declared class, and the
    // same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Debounced: a second tap that lands before the main thread has handled the first is dropped,
    // so the action behind it runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only lookups. These views get no click handler, and each lookup throws if its view is
    // missing or of another type.
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvHplname = Utils.findRequiredViewAsType(source, R.id.tv_hplname, "field 'tvHplname'", TextView.class);
    target.tvHpl = Utils.findRequiredViewAsType(source, R.id.tv_hpl, "field 'tvHpl'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_wddd, "field 'llWddd' and method 'onViewClicked'");
    target.llWddd = Utils.castView(view, R.id.ll_wddd, "field 'llWddd'", LinearLayout.class);
    llWdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jnrz, "field 'llJnrz' and method 'onViewClicked'");
    target.llJnrz = Utils.castView(view, R.id.ll_jnrz, "field 'llJnrz'", LinearLayout.class);
    llJnrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdqb, "field 'llWdqb' and method 'onViewClicked'");
    target.llWdqb = Utils.castView(view, R.id.ll_wdqb, "field 'llWdqb'", LinearLayout.class);
    llWdqbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yq, "field 'llYq' and method 'onViewClicked'");
    target.llYq = Utils.castView(view, R.id.ll_yq, "field 'llYq'", LinearLayout.class);
    llYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhbd, "field 'llZhbd' and method 'onViewClicked'");
    target.llZhbd = Utils.castView(view, R.id.ll_zhbd, "field 'llZhbd'", LinearLayout.class);
    llZhbdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bzj, "field 'llBzj' and method 'onViewClicked'");
    target.llBzj = Utils.castView(view, R.id.ll_bzj, "field 'llBzj'", LinearLayout.class);
    llBzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jymm, "field 'llJymm' and method 'onViewClicked'");
    target.llJymm = Utils.castView(view, R.id.ll_jymm, "field 'llJymm'", LinearLayout.class);
    llJymmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvBody = Utils.findRequiredViewAsType(source, R.id.cv_body, "field 'cvBody'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_xtsz, "field 'llXtsz' and method 'onViewClicked'");
    target.llXtsz = Utils.castView(view, R.id.ll_xtsz, "field 'llXtsz'", LinearLayout.class);
    llXtszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only: the view is found and wired but never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_gyapp, "method 'onViewClicked'");
    llGyappView = view;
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
    Fragment4 target = this.target;
    // Calling unbind() twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the seventeen fields. After this the fragment must not touch any of them until a new
    // binding is made.
    target.tvEdit = null;
    target.imgSdvHead = null;
    target.tvUsername = null;
    target.tvJf = null;
    target.tvHplname = null;
    target.tvHpl = null;
    target.rlTitle = null;
    target.cvHead = null;
    target.llWddd = null;
    target.llJnrz = null;
    target.llWdqb = null;
    target.llYq = null;
    target.llZhbd = null;
    target.llBzj = null;
    target.llJymm = null;
    target.cvBody = null;
    target.llXtsz = null;

    // Removes the ten listeners so the views no longer hold handlers that capture the fragment.
    // llGyappView is cleared here as well, even though it never had a fragment field.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llWdddView.setOnClickListener(null);
    llWdddView = null;
    llJnrzView.setOnClickListener(null);
    llJnrzView = null;
    llWdqbView.setOnClickListener(null);
    llWdqbView = null;
    llYqView.setOnClickListener(null);
    llYqView = null;
    llZhbdView.setOnClickListener(null);
    llZhbdView = null;
    llBzjView.setOnClickListener(null);
    llBzjView = null;
    llJymmView.setOnClickListener(null);
    llJymmView = null;
    llXtszView.setOnClickListener(null);
    llXtszView = null;
    llGyappView.setOnClickListener(null);
    llGyappView = null;
  }
}
