/*
 * Butter Knife binding for PersonDataActivity. The constructor finds each bound view in `source`
 * and assigns the activity's fields. Five rows get debounced click listeners: back, head picture,
 * real name, ID card and bound phone. Each listener passes the clicked view to onViewClicked,
 * which uses the view id to choose the action. unbind nulls every field, then detaches and forgets
 * each of the five listened views. It throws if called a second time.
 */
package com.quavifen.caidao.fragment4.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.caidao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener; the activity's own field
   * is nulled first.
   */
  private View llayBackView;

  private View llHeadPictureView;

  private View llRealNameView;

  private View llIdCardView;

  private View llBindPhoneView;

  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing or is not an ImageView, and the message names the field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Looked up as a plain View, then cast for the field, so the same object keeps the listener.
    view = Utils.findRequiredView(source, R.id.llay_back, "field 'llayBack' and method 'onViewClicked'");
    target.llayBack = Utils.castView(view, R.id.llay_back, "field 'llayBack'", LinearLayout.class);
    llayBackView = view;
    // Debouncing drops a rapid repeat click, so a double tap cannot call finish or open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The title-bar views are bound only as fields; they get no listener.
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlayTitleBg = Utils.findRequiredViewAsType(source, R.id.rlay_title_bg, "field 'rlayTitleBg'", RelativeLayout.class);
    target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
    target.imgSdvHead = Utils.findRequiredViewAsType(source, R.id.img_sdv_head, "field 'imgSdvHead'", SimpleDraweeView.class);
    // The head-picture row opens the photo picker through onViewClicked, but only when profile
    // data is present.
    view = Utils.findRequiredView(source, R.id.ll_head_picture, "field 'llHeadPicture' and method 'onViewClicked'");
    target.llHeadPicture = Utils.castView(view, R.id.ll_head_picture, "field 'llHeadPicture'", LinearLayout.class);
    llHeadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sex radio buttons and their group are bound as fields only; no listener is attached
    // here.
    target.rbSex1 = Utils.findRequiredViewAsType(source, R.id.rb_sex1, "field 'rbSex1'", RadioButton.class);
    target.rbSex2 = Utils.findRequiredViewAsType(source, R.id.rb_sex2, "field 'rbSex2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // The real-name row is routed to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    // The ID-card row follows the same find, cast, keep and listen pattern.
    view = Utils.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard' and method 'onViewClicked'");
    target.llIdCard = Utils.castView(view, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    llIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    // Last clickable row; its raw view is kept in llBindPhoneView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onViewClicked'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    llBindPhoneView = view;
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
    PersonDataActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.imgBack = null;
    target.llayBack = null;
    target.tvTitle = null;
    target.ivR = null;
    target.llRight = null;
    target.rlayTitleBg = null;
    target.lTitle = null;
    target.imgSdvHead = null;
    target.llHeadPicture = null;
    target.rbSex1 = null;
    target.rbSex2 = null;
    target.rgSex = null;
    target.tvRealName = null;
    target.llRealName = null;
    target.tvIdCard = null;
    target.llIdCard = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;

    // Listeners are removed from the kept views, because the activity's fields are already null.
    llayBackView.setOnClickListener(null);
    llayBackView = null;
    llHeadPictureView.setOnClickListener(null);
    llHeadPictureView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llIdCardView.setOnClickListener(null);
    llIdCardView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
  }
}
