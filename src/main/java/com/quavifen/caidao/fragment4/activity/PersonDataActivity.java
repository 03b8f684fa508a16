/*
 * Shows the user's profile from a GetUserInfoBean.DataBean passed in the "data" intent extra. It
 * lets the user replace the head picture. Tapping the picture row opens PictureSelector for a
 * single square crop. The cropped file is then shown in imgSdvHead through Picasso and uploaded
 * with MyModifyHeadPic. The other rows are bound to the same click handler.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.GetUserInfoBean;
import operation.ResultBean.PubResult;

import tool.CircleTransform;

public class PersonDataActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rlay_title_bg)
    RelativeLayout rlayTitleBg;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.ll_head_picture)
    LinearLayout llHeadPicture;
    @BindView(R.id.rb_sex1)
    RadioButton rbSex1;
    @BindView(R.id.rb_sex2)
    RadioButton rbSex2;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;

    /**
     * Null when the intent has no "data" extra; the views then stay empty and picking a picture is
     * turned off.
     */
    private GetUserInfoBean.DataBean data;
    /**
     * Cropped image picked most recently; onActivityResult sets it and initAction uploads it.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("个人资料");
        initGetData();
    }

    private void initGetData() {
         data = (GetUserInfoBean.DataBean) getIntent().getSerializableExtra("data");
        if (data!=null){
            initViewDataSet();
        }
    }

    private void initViewDataSet() {
        // The nickname goes into the real-name row, and the phone number comes from the logged-in
        // user rather than from `data`.
        imgSdvHead.setImageURI(data.getHeadpic());
        tvRealName.setText(data.getNickname());
        tvIdCard.setText(data.getSfz_no());
        tvBindPhone.setText(MainFragmentActivity.user.getMobile());

    }

    @Override
    public int setLayout() {
        return R.layout.activity_person_data;
    }


    @OnClick({R.id.llay_back, R.id.ll_head_picture, R.id.ll_real_name, R.id.ll_id_card, R.id.ll_bind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_head_picture:
                // Photo selection is allowed only once profile data has arrived.
                if (data!=null){
                    initSelectPhoto();
                }
                break;
            case R.id.ll_real_name:
                break;
            case R.id.ll_id_card:
                break;
            case R.id.ll_bind_phone:
                break;
        }
    }

    /**
     * Asks for one image, from the gallery or the camera, with a free-form crop that starts at
     * 1:1, 200x200 crop output and compression. The result comes back to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void initSelectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .hideBottomControls(true)
                .selectionMode(PictureConfig.SINGLE )
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .compress(true)
                .cropCompressQuality(90)
               .minimumCompressSize(50)
                .synOrAsy(true)
                .cropWH(200, 200)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode means only index 0 is read, and only a cropped pick is
                    // displayed and uploaded.
                    if (selectList.get(0).isCut()) {
                        file = new File(selectList.get(0).getCutPath());
                        Picasso.with(this)
                                .load(file)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .transform(new CircleTransform())// 显示方式，会自动转成圆角
                                .into(imgSdvHead);
                        // The upload starts right after the new picture is shown locally.
                        initAction();
                    }

                    break;
            }

        }
    }

    /**
     * Does nothing without a logged-in user; a toast appears only when errcode is 1.
     */
    private void initAction() {
        if (MainFragmentActivity.user!=null){
            String token=MainFragmentActivity.user.getToken();
            new GetMyData(this).MyModifyHeadPic(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    PubResult mBean= (PubResult) s;
                    if (mBean.getErrcode()==1){
                        Toasty.normal(getApplicationContext(),mBean.getMessage()).show();
                    }
                }
            },token,file);
        }
    }
}
