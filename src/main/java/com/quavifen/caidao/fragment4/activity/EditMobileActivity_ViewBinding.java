/*
 * Attaches four EditText inputs, a title bar and the clickable img_back, tv_obtain, tv_r and
 * tv_oldobtain views to an EditMobileActivity. All nine views are stored on the activity, and the
 * four clickable ones are also kept here. Each clickable view forwards its clicks to the
 * activity's single onViewClicked(View), which tells them apart by the View it receives. unbind()
 * reverses both parts and throws if called again.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds EditMobileActivity's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class EditMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(). A null means the binding is already
   * released.
   */
  private EditMobileActivity target;

  /**
   * Stored clickable views, kept so that unbind() can detach their listeners after the activity's
   * fields are cleared.
   */
  private View imgBackView;

  private View tvObtainView;

  private View tvRView;

  private View tvOldobtainView;

  @UiThread
  public EditMobileActivity_ViewBinding(EditMobileActivity target) {
    // Delegates with the window's decor view as root, so all ids below must be in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etOldphone = Utils.findRequiredViewAsType(source, R.id.et_oldphone, "field 'etOldphone'", EditText.class);
    target.etOldverification = Utils.findRequiredViewAsType(source, R.id.et_oldverification, "field 'etOldverification'", EditText.class);
    // tv_obtain and tv_oldobtain are separate views, each with its own lookup and listener, though
    // both lead to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tvObtain' and method 'onViewClicked'");
    target.tvObtain = Utils.castView(view, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    tvObtainView = view;
    // Because the listener debounces, a quick second tap that arrives before the main thread
    // catches up is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNwesphone = Utils.findRequiredViewAsType(source, R.id.et_nwesphone, "field 'etNwesphone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    // tv_r follows the same pattern: one lookup, a cast to TextView, storage in the field, then
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onViewClicked'");
    target.tvR = Utils.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oldobtain, "field 'tvOldobtain' and method 'onViewClicked'");
    target.tvOldobtain = Utils.castView(view, R.id.tv_oldobtain, "field 'tvOldobtain'", TextView.class);
    tvOldobtainView = view;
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
    EditMobileActivity target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine fields the constructor set. The local copy of target is what still allows
    // this after this.target was nulled.
    target.imgBack = null;
    target.rlTitle = null;
    target.etOldphone = null;
    target.etOldverification = null;
    target.tvObtain = null;
    target.etNwesphone = null;
    target.etVerification = null;
    target.tvR = null;
    target.tvOldobtain = null;

    // Each stored view loses its listener and is released, so neither the views nor the handlers
    // keep the activity reachable through this binding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvObtainView.setOnClickListener(null);
    tvObtainView = null;
    tvRView.setOnClickListener(null);
    tvRView = null;
    tvOldobtainView.setOnClickListener(null);
    tvOldobtainView = null;
  }
}
