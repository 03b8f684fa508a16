/*
 * Wires MainFragmentActivity's content container, four bottom tabs (an icon text, a name text and
 * a clickable row each), the bottom bar and the root layout into the activity's fields. Every tab
 * row gets a debounced listener that forwards the tapped row to target.onClick. All lookups run
 * once, in the constructor. unbind nulls the activity's fields and then detaches the four
 * listeners through the binding's own copies of the rows.
 */
package com.quavifen.caidao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainFragmentActivity's views and routes clicks to onClick(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class MainFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here is what marks the
   * binding as cleared.
   */
  private MainFragmentActivity target;

  /**
   * Kept apart from target.llTab1 so unbind can still detach the listener after it has nulled the
   * activity's fields; the other three row fields work the same way.
   */
  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  private View llTab4View;

  /**
   * Searches the whole window's decor view, so the activity must already have called
   * setContentView, or every required lookup fails.
   */
  @UiThread
  public MainFragmentActivity_ViewBinding(MainFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFragmentActivity_ViewBinding(final MainFragmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing from the layout or the
    // view has another type; fields assigned before the failing lookup stay set.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.tvIco1 = Utils.findRequiredViewAsType(source, R.id.tv_ico1, "field 'tvIco1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    // Fetched as a plain View first so that one reference serves the typed field, the listener and
    // llTab1View; castView then enforces the LinearLayout type.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onClick'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    llTab1View = view;
    // After one debounced click, ButterKnife drops further debounced clicks until its posted
    // re-enable runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share onClick, so the handler must tell them apart from p0, which is the
        // row view itself.
        target.onClick(p0);
      }
    });
    target.tvIco2 = Utils.findRequiredViewAsType(source, R.id.tv_ico2, "field 'tvIco2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onClick'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIco3 = Utils.findRequiredViewAsType(source, R.id.tv_ico3, "field 'tvIco3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onClick'");
    target.llTab3 = Utils.castView(view, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIco4 = Utils.findRequiredViewAsType(source, R.id.tv_ico4, "field 'tvIco4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onClick'");
    target.llTab4 = Utils.castView(view, R.id.ll_tab4, "field 'llTab4'", LinearLayout.class);
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentActivity target = this.target;
    // A second unbind, or a call after a failed unbind, lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a re-entrant call hits the guard above.
    this.target = null;

    target.flMain = null;
    target.tvIco1 = null;
    target.tvName1 = null;
    target.llTab1 = null;
    target.tvIco2 = null;
    target.tvName2 = null;
    target.llTab2 = null;
    target.tvIco3 = null;
    target.tvName3 = null;
    target.llTab3 = null;
    target.tvIco4 = null;
    target.tvName4 = null;
    target.llTab4 = null;
    target.llBottom = null;
    target.rlMain = null;

    // Each anonymous listener captures target, so removing it stops the row from keeping the
    // activity reachable.
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
  }
}
