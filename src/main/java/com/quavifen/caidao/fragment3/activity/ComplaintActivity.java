/*
 * Shows a complaint form for one order: a text box with a live character count and a three-column
 * grid of picked images, then sends both to the server. The order id comes from the launching
 * intent in init. Picked images arrive through onActivityResult and replace selectList, which the
 * adapter is given and which the submit step uploads. Tapping submit calls Complaint, which needs
 * a logged-in user, shows the inherited progress dialog and closes the screen when the server
 * replies with errcode 1.
 */
package com.quavifen.caidao.fragment3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment3.adapter.ProposalAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetMyOrdeData;
import operation.OkGoFinishListener;
import operation.ResultBean.PubResult;

public class ComplaintActivity extends BaseActivity {

    /**
     * Images chosen in the picker; null until the first pick returns, so Complaint passes null
     * when no image was ever chosen.
     */
    private List<LocalMedia> selectList = null;
    private ProposalAdapter mAdapter;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.tv_feedback_body)
    EditText tvFeedbackBody;
    /**
     * Order id read from the intent extra "id" in init; 0 when the extra is missing.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("投诉");
        id=getIntent().getIntExtra("id",0);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setLayoutManager(layoutManager);
        // The adapter starts with the still-null list and is given 6, the same count as
        // maxSelectNum(6) in initSelPhoto.
        mAdapter = new ProposalAdapter(this, selectList, 6);
        mAdapter.setOnCallbackListener(new ProposalAdapter.OnCallbackListener() {
            @Override
            public void onAddPhotoClick() {
                initSelPhoto();
            }

            @Override
            public void onPicturePreview(int position) {
                // 预览图片
                PictureSelector.create(ComplaintActivity.this).externalPicturePreview(position, selectList);
            }

            @Override
            public void onPictureDelete(int position) {
                //删除图片
                selectList.remove(position);
                // The entry is dropped from selectList itself, so a later submit or picker launch
                // no longer includes it; the whole grid is then redrawn.
                mAdapter.notifyDataSetChanged();
            }
        });
        rvMain.setAdapter(mAdapter);
        tvFeedbackBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                int length = e.length();
                // Shows the current length against 100, for example 37 typed characters show
                // "37/100"; this counter only displays the length and does not itself cap input.
                tvTextNumber.setText(length+"/100");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_complaint;
    }


    @OnClick({R.id.tv_submit, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                Complaint();
                break;
            case R.id.llay_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves selectList unchanged;
        // only the CHOOSE_REQUEST code sent by initSelPhoto is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker's result replaces the previous selection as a whole, then is
                    // handed to the adapter and the grid redrawn.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //相册
    private void initSelPhoto() {
        // Opens the image picker for up to six images, passing the current selectList so earlier
        // picks show as already selected; the outcome returns to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    private void Complaint() {
        // Without a logged-in user nothing is sent and no message is shown.
        if (MainFragmentActivity.user != null) {
                selectorDialog.show();
            // Sends the user's token, the order id, the picked images and the trimmed text; an
            // empty body or a null image list is passed through as is.
            new GetMyOrdeData(this).UpComplaint(MainFragmentActivity.user.getToken(), id, selectList, tvFeedbackBody.getText().toString().trim(), new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    PubResult mBean = (PubResult) s;
                    Toasty.normal(ComplaintActivity.this, mBean.getMessage()).show();
                    // The server's message is shown whatever the code; only errcode 1 closes the
                    // screen, otherwise the form stays open for another try.
                    if (mBean.getErrcode() == 1) {
                        finish();
                    }
                    // The progress dialog is dismissed only here in onSuccess, after the finish
                    // call when the complaint succeeded.
                    selectorDialog.dismiss();
                }
            });

        }
    }
}
