/*
 * Collects the front and back photos of an identity card, a real name, an ID number, a mobile
 * number and a verification code, then submits them through GetMyData.MySmSubmit. Tapping either
 * image opens a one-image gallery picker through initSelPhoto, each with its own request code.
 * onActivityResult saves the chosen path into path1 or path2 and shows a preview. Submitting
 * checks the fields in a fixed order and reports only the first gap. It then shows the shared
 * selectorDialog until the reply arrives, and errcode 1 closes the screen.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MySmSubmitBean;
import operation.ResultBean.PubResult;

import view.GetBtnCodeView;

public class RealNameEndorsementActivity extends BaseActivity {
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The review panel is made visible only when the screen is launched with the int extra "sm"
     * equal to 1; otherwise it keeps the visibility set in the layout.
     */
    @BindView(R.id.ll_shenhe)
    LinearLayout llShenhe;
    /**
     * Request codes for the two pickers; onActivityResult uses them to decide whether a result is
     * the front or the back, so the two values must differ.
     */
    private final int Sel_Photo1 = 1004;
    private final int Sel_Photo2 = 1006;

    /**
     * Each list is handed to selectionMedia when its picker opens, and is replaced by the returned
     * list on every successful pick.
     */
    private List<LocalMedia> select1 = new ArrayList<>();
    private List<LocalMedia> select2 = new ArrayList<>();

    /**
     * Absolute paths of the chosen images; they stay null until a pick succeeds, and initAction
     * treats empty or null as "not selected".
     */
    private String path1, path2;
    private int sm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("实名认证");
        // When the extra is absent, the default of 0 leaves the review panel hidden.
        sm = getIntent().getIntExtra("sm", 0);
        if (sm == 1) {
            llShenhe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_real_name_endorsement;
    }

    @OnClick({R.id.iv_zheng, R.id.iv_fan, R.id.llay_back, R.id.tv_submit, R.id.tv_obtain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                initAction();
                break;
            case R.id.tv_obtain:
                //判断手机号
                if (!"".equals(etMobile.getText().toString()) && etMobile.getText().toString().length() == 11) {
                    // A new GetBtnCodeView bound to tvObtain is created on every tap that passes
                    // the check.
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(this, tvObtain, 60000, 1000, etMobile.getText().toString(), 3);
                    mGetBtnCodeView.start();
                    Toasty.info(this,"获取验证码ing").show();
                } else {
                    Toasty.normal(this, "手机号有误").show();
                }
                break;
            case R.id.llay_back:
                finish();
                break;
            case R.id.iv_zheng:
                initSelPhoto(select1, Sel_Photo1);
                break;
            case R.id.iv_fan:
                initSelPhoto(select2, Sel_Photo2);
                break;
        }
    }

    private void initAction() {
        // With no logged-in user, tapping submit does nothing and shows no message.
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            String mobile = etMobile.getEditableText().toString().trim();
            String code = etCode.getEditableText().toString().trim();
            String name = etRealname.getEditableText().toString().trim();
            String sfz_no = etIdcard.getEditableText().toString().trim();
            // Checks run in the order front photo, back photo, mobile, code, name, ID number. Text
            // is trimmed first, so input made only of spaces counts as missing.
            if (TextUtils.isEmpty(path1)) {
                Toasty.normal(getApplicationContext(),"未选择身份证正面").show();
            } else if (TextUtils.isEmpty(path2)) {
                Toasty.normal(getApplicationContext(),"未选择身份证反面").show();
            } else if (TextUtils.isEmpty(mobile)) {
                Toasty.normal(getApplicationContext(),"手机号未填写").show();
            } else if (TextUtils.isEmpty(code)) {
                Toasty.normal(getApplicationContext(),"验证码未填写").show();
            } else if (TextUtils.isEmpty(name)) {
                Toasty.normal(getApplicationContext(),"姓名未填写").show();
            } else if (TextUtils.isEmpty(sfz_no)) {
                Toasty.normal(getApplicationContext(),"身份证号未填写").show();
            } else {
                File sfz_imga = new File(path1);
                File sfz_imgb = new File(path2);
                MySmSubmitBean bean = new MySmSubmitBean();
                bean.setToken(token);
                bean.setMobile(mobile);
                bean.setCode(code);
                bean.setName(name);
                bean.setSfz_imga(sfz_imga);
                bean.setSfz_imgb(sfz_imgb);
                bean.setSfz_no(sfz_no);
                // The dialog is dismissed inside onSuccess below.
                selectorDialog.show();
                new GetMyData(RealNameEndorsementActivity.this).MySmSubmit(new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object s) {
                        PubResult mBean = (PubResult) s;
                        selectorDialog.dismiss();
                        // An errcode of 1 closes the screen. In either case the server's message
                        // is shown, through the application context so the toast still appears
                        // after finish.
                        if (mBean.getErrcode() == 1) {
                            finish();
                        }
                        Toasty.normal(getApplicationContext(),mBean.getMessage()).show();
                    }
                }, bean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Sel_Photo1:
                    select1 = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read; the picker is limited to one image.
                    path1 = select1.get(0).getPath();
                    Picasso.with(this).load("file:///" + path1).resize(270, 200).centerCrop().onlyScaleDown().into(ivZheng);
                    break;
                case Sel_Photo2:
                    select2 = PictureSelector.obtainMultipleResult(data);
                    path2 = select2.get(0).getPath();
                    Picasso.with(this).load("file:///" + path2).resize(270, 200).centerCrop().onlyScaleDown().into(ivFan);
                    break;
            }
        }
    }

    /**
     * list is pre-selected in the picker, and Sel_Photo comes back as the request code in
     * onActivityResult.
     */
    private void initSelPhoto(List<LocalMedia> list, int Sel_Photo) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .selectionMedia(list)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(Sel_Photo);
    }
}
