/*
 * Binds a RealNameEndorsementActivity's form: name, ID card, mobile and code inputs, two image
 * views, a title, an ll_shenhe container and three clickable text or row views. Five views get
 * debounced click listeners that all call onViewClicked(View): the back row, both images,
 * tv_obtain and tv_submit. Each of the five is also stored in the activity. Lookups run top to
 * bottom against the root view, so the first absent or mistyped id stops the constructor with an
 * exception and leaves the later fields unset. unbind() nulls all eleven fields, then detaches the
 * five listeners.
 */
package com.quavifen.caidao.fragment4.activity;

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
 * Binds RealNameEndorsementActivity's views and routes clicks to onViewClicked(), in the form
 * ButterKnife 8 generates. unbind() undoes it and may run only once.
 */
public class RealNameEndorsementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). It is the only state the once-only check reads.
   */
  private RealNameEndorsementActivity target;

  /**
   * These fields hold copies of the five clickable views, kept so unbind() can remove their
   * listeners once the activity fields are null.
   */
  private View llayBackView;

  private View ivZhengView;

  private View ivFanView;

  private View tvObtainView;

  private View tvSubmitView;

  @UiThread
  public RealNameEndorsementActivity_ViewBinding(RealNameEndorsementActivity target) {
    // The lookup root is the window's decor view, so this constructor needs a content view that is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameEndorsementActivity_ViewBinding(final RealNameEndorsementActivity target, View source) {
    this.target = target;

    View view;
    // Calling castView after findRequiredView lets one lookup serve both the field and the
    // listener.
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
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    ivZhengView = view;
    // Both image views forward to the same handler as the text buttons, so onViewClicked must
    // switch on the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields are only looked up and type-checked. This class adds no text listeners to
    // them.
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tvObtain' and method 'onViewClicked'");
    target.tvObtain = Utils.castView(view, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    tvObtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last, so a missing ll_shenhe surfaces only after every listener above has been
    // attached.
    target.llShenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameEndorsementActivity target = this.target;
    // Reading target into a local and nulling the field makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayBack = null;
    target.tvTitle = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.etRealname = null;
    target.etIdcard = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvObtain = null;
    target.tvSubmit = null;
    target.llShenhe = null;

    // Each listener is cleared before its reference is dropped. Dropping the reference first would
    // leave the listener, and the activity it captured, attached to the view.
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    tvObtainView.setOnClickListener(null);
    tvObtainView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
