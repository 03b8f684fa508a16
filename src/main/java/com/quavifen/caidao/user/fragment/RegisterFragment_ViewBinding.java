/*
 * Attaches RegisterFragment's fields to views under a root view. Six views are found, cast and
 * stored both on the fragment and here, and each gets a debouncing click listener calling the one
 * onViewClicked: the code button, the agreement link, the register button, both eye icons and the
 * address field. Because all six share that method, the view passed in is what tells them apart.
 * Nine views are only stored: the text fields, the account-type radio group with its two buttons,
 * and the agreement checkbox. unbind() clears every fragment field and then detaches the six
 * listeners through the views held here.
 */
package com.quavifen.caidao.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;

/**
 * Binds RegisterFragment's views and routes clicks to onViewClicked(), in the form ButterKnife 8
 * generates. unbind() undoes it and may run only once.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind(), and the check at the start of unbind() relies on that.
   */
  private RegisterFragment target;

  /**
   * These six fields hold the clickable views themselves, because unbind() sets the matching
   * fragment fields to null before it removes the listeners.
   */
  private View tvObtainView;

  private View tvZcxyView;

  private View tvRegisterView;

  private View ivEye2View;

  private View ivEyeView;

  private View tvAddressView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same three steps: look it up, cast it into the fragment
    // field, and keep the raw view here. A missing id or a wrong type fails at this point with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'tvObtain' and method 'onViewClicked'");
    target.tvObtain = Utils.castView(view, R.id.tv_obtain, "field 'tvObtain'", TextView.class);
    tvObtainView = view;
    // All six listeners forward to the same onViewClicked and pass the clicked view. Its id is
    // what separates the cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zcxy, "field 'tvZcxy' and method 'onViewClicked'");
    target.tvZcxy = Utils.castView(view, R.id.tv_zcxy, "field 'tvZcxy'", TextView.class);
    tvZcxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye2, "field 'ivEye2' and method 'onViewClicked'");
    target.ivEye2 = Utils.castView(view, R.id.iv_eye2, "field 'ivEye2'", ImageView.class);
    ivEye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs use the typed lookup and get no listener. Their changes are not observed from
    // this class.
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rbMerchant = Utils.findRequiredViewAsType(source, R.id.rb_merchant, "field 'rbMerchant'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.cbZcxy = Utils.findRequiredViewAsType(source, R.id.cb_zcxy, "field 'cbZcxy'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first. The listeners are then removed through the views held
    // in this binding, which stay reachable after the fragment has dropped its references.
    target.tvObtain = null;
    target.tvZcxy = null;
    target.tvRegister = null;
    target.ivEye2 = null;
    target.ivEye = null;
    target.tvAddress = null;
    target.etVerification = null;
    target.etPassword2 = null;
    target.etPassword = null;
    target.etName = null;
    target.etPhone = null;
    target.rbMerchant = null;
    target.rbPersonal = null;
    target.rgType = null;
    target.cbZcxy = null;

    // Each listener is set to null before its stored view is dropped. After that, a click on a
    // view that is still attached does nothing, rather than calling a fragment whose fields are
    // null.
    tvObtainView.setOnClickListener(null);
    tvObtainView = null;
    tvZcxyView.setOnClickListener(null);
    tvZcxyView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivEye2View.setOnClickListener(null);
    ivEye2View = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
