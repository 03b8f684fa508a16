/*
 * Loads one order's details from the server and, depending on its status, either shows its stored
 * work photos and completion sheet read-only or lets the worker pick and upload them. onCreate
 * binds the views and calls getDetails, whose reply fills the text fields through setText; setText
 * then picks InitViewRV for status 2 or InitViewSet for any other status. In upload mode, two
 * picker requests, Sel_Photo1 and Sel_Photo2, feed selectList1 and selectList2 through
 * onActivityResult. Submitting goes through a confirm dialog to UpData, which checks both
 * selections, uploads them and on success posts an event and closes the screen.
 */
package com.quavifen.caidao.fragment3.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment3.adapter.ProposalAdapter;
import com.quavifen.caidao.fragment3.adapter.ZytAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.PhotoDraweeView.PDVFullscreenActivity;

import operation.GetMyOrdeData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.MyOrderDetail;
import operation.ResultBean.PubResult;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    @BindView(R.id.tv_dhhm)
    TextView tvDhhm;
    @BindView(R.id.tv_azdz)
    TextView tvAzdz;
    @BindView(R.id.tv_yysj)
    TextView tvYysj;
    @BindView(R.id.tv_ywlx)
    TextView tvYwlx;
    @BindView(R.id.tv_fwfy)
    TextView tvFwfy;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_zuoye)
    RecyclerView rvZuoye;
    @BindView(R.id.rv_finish)
    RecyclerView rvFinish;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_up_picture1)
    LinearLayout llUpPicture1;
    @BindView(R.id.ll_up_picture2)
    LinearLayout llUpPicture2;
    @BindView(R.id.tv_gzl)
    TextView tvGzl;
    Unbinder unbinder;
    @BindView(R.id.ll_up_picture_text1)
    LinearLayout llUpPictureText1;
    @BindView(R.id.ll_up_picture_text2)
    LinearLayout llUpPictureText2;

    private ProposalAdapter mAdapter1;
    /**
     * Work photos picked in upload mode; null until the first pick returns.
     */
    private List<LocalMedia> selectList1 = null;
    /**
     * Request codes that let onActivityResult tell the work-photo pick (1000) from the
     * completion-sheet pick (1002).
     */
    private final int Sel_Photo1 = 1000;
    private final int Sel_Photo2 = 1002;
    private ProposalAdapter mAdapter2;
    /**
     * Completion-sheet pick; holds at most one image, since its picker is opened with a limit of
     * 1.
     */
    private List<LocalMedia> selectList2 = null;
    /**
     * Order id from the intent extra "id", 0 when absent; set in init and used by getDetails and
     * UpData.
     */
    private int order_id;
    private GetMyOrdeData getMyOrdeData;
    /**
     * Order data from the last successful getDetails; null before it arrives. The grid callbacks
     * read it, and they are only created after setText has run with it.
     */
    private MyOrderDetail.DataBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before getDetails, whose reply writes into them; getDetails also
        // relies on getMyOrdeData and order_id, which init sets, so init must have run by this
        // point.
        unbinder = ButterKnife.bind(this);
        getDetails();

    }
    //上传完工单
    private void InitViewSet() {
        // Upload mode makes the submit button visible; the read-only path never touches it.
        tvSubmit.setVisibility(View.VISIBLE);
        //设置作业图
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        rvZuoye.setNestedScrollingEnabled(false);
        rvZuoye.setLayoutManager(layoutManager1);
        mAdapter1 = new ProposalAdapter(this,selectList1,6);
        mAdapter1.setOnCallbackListener(new ProposalAdapter.OnCallbackListener() {
            @Override
            public void onAddPhotoClick() {
                // The add tile opens the picker only for status 1; other statuses besides 2 still
                // show these grids but cannot add images.
                if(detail.getOrderstatus()==1) {
                    // Up to 6 work photos, returned to onActivityResult under Sel_Photo1.
                    initSelPhoto(selectList1,Sel_Photo1,6);
                }
            }

            @Override
            public void onPicturePreview(int position) {
                // 预览图片
                PictureSelector.create(OrderDetailsActivity.this).externalPicturePreview(position, selectList1);
            }

            @Override
            public void onPictureDelete(int position) {
                //删除图片
                selectList1.remove(position);
                // Removes the image from selectList1 itself so UpData no longer sends it, then
                // redraws the grid.
                mAdapter1.notifyDataSetChanged();
            }
        });
        rvZuoye.setAdapter(mAdapter1);
        //设置完工单
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        rvFinish.setNestedScrollingEnabled(false);
        rvFinish.setLayoutManager(layoutManager2);
        // This adapter is given 1, matching the one-image limit used when picking the completion
        // sheet.
        mAdapter2 = new ProposalAdapter(this,selectList2,1);
        mAdapter2.setOnCallbackListener(new ProposalAdapter.OnCallbackListener() {
            @Override
            public void onAddPhotoClick() {
                if(detail.getOrderstatus()==1) {
                    // One completion image, returned to onActivityResult under Sel_Photo2.
                    initSelPhoto(selectList2, Sel_Photo2, 1);
                }
            }

            @Override
            public void onPicturePreview(int position) {
                // 预览图片
                PictureSelector.create(OrderDetailsActivity.this).externalPicturePreview(position, selectList2);
            }

            @Override
            public void onPictureDelete(int position) {
                //删除图片
                selectList2.remove(position);
                mAdapter2.notifyDataSetChanged();
            }
        });
        rvFinish.setAdapter(mAdapter2);
    }

    private ZytAdapter zytAdapter,zytAdapter2;
    //查看作业图：数据
    private void InitViewRV() {
        //查看已完成的作业图
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        rvZuoye.setNestedScrollingEnabled(false);
        rvZuoye.setLayoutManager(layoutManager1);
        // Shows the stored work-photo URLs from detail; tapping one opens it full screen by
        // passing its URL as the "url" extra.
        zytAdapter = new ZytAdapter(detail.getZyt());
        zytAdapter.setPreview(new ZytAdapter.Preview() {
            @Override
            public void show(int position) {
                Intent intent=new Intent(OrderDetailsActivity.this,PDVFullscreenActivity.class);
                intent.putExtra("url",detail.getZyt().get(position));
                startActivity(intent);
            }
        });
        rvZuoye.setAdapter(zytAdapter);
        //查看完成单
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        rvFinish.setNestedScrollingEnabled(false);
        rvFinish.setLayoutManager(layoutManager2);
        // The completion sheet is a single URL, so it is wrapped in a one-item list to reuse the
        // same grid adapter and full-screen preview.
        final  List<String> list=new ArrayList<>();
        list.add(detail.getWgd());
        zytAdapter2 = new ZytAdapter(list);
        zytAdapter2.setPreview(new ZytAdapter.Preview() {
            @Override
            public void show(int position) {
                Intent intent=new Intent(OrderDetailsActivity.this,PDVFullscreenActivity.class);
                intent.putExtra("url",list.get(position));
                startActivity(intent);
            }
        });
        rvFinish.setAdapter(zytAdapter2);

    }

    @Override
    public void init() {
        getMyOrdeData = new GetMyOrdeData(OrderDetailsActivity.this);
        order_id=getIntent().getIntExtra("id",0);
        llPhoto.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_details;
    }

    @OnClick({R.id.tv_submit, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // UpData runs from the dialog's listener, so nothing is sent until the user
                // confirms.
                PUB.showNormalDialogOne(OrderDetailsActivity.this, "提交订单", "确认提交订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UpData();
                    }
                }, null);
                break;
            case R.id.llay_back:
                finish();
                break;
        }
    }

    //相册
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled pick, leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Sel_Photo1:
                    // 图片选择结果回调
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    // The new pick replaces selectList1 as a whole, since the picker was started
                    // with the old selection preselected, and the adapter is given the new list.
                    mAdapter1.setList(selectList1);
                    mAdapter1.notifyDataSetChanged();
                    break;
                case Sel_Photo2:
                    // 图片选择结果回调
                    selectList2 = PictureSelector.obtainMultipleResult(data);
                    // Same handling for the completion sheet under Sel_Photo2.
                    mAdapter2.setList(selectList2);
                    mAdapter2.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views after super.onDestroy; the binding throws on a second unbind, so
        // this must run only once.
        unbinder.unbind();
    }

    //加载相册伐选择
    private void initSelPhoto(List<LocalMedia> list, int requestCode, int num) {
        // Shared picker for both grids: list preselects the current choice, requestCode decides
        // which branch of onActivityResult receives the result, and num caps how many images can
        // be chosen (6 for work photos, 1 for the sheet).
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(num)// 最大图片选择数量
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
                .selectionMedia(list)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(requestCode);//结果回调onActivityResult code

    }

    public void getDetails() {
        // With no user there is no request, so the fields stay empty and neither grid is set up.
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            getMyOrdeData.getMyOrderDetail(MainFragmentActivity.user.getToken(), order_id, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    MyOrderDetail mBean = (MyOrderDetail) s;
                    // errcode 1 fills the screen; any other code only shows the server's message.
                    // The dialog is closed in both cases.
                    if (mBean.getErrcode() == 1) {
                        detail = mBean.getData();
                        setText(detail);
                    } else {
                        Toasty.normal(OrderDetailsActivity.this, mBean.getMessage()).show();
                    }
                    selectorDialog.dismiss();
                }
            });
        }
    }

    public void setText(MyOrderDetail.DataBean detail) {
        tvDdbh.setText(detail.getOrdersn());
        tvKhmc.setText(detail.getConsignee());
        tvDhhm.setText(detail.getMobile());
        tvAzdz.setText(detail.getAddress());
        tvYysj.setText(detail.getYysj());
        // Concatenating with "" hands setText a String whatever type getDanwei returns.
        tvGzl.setText(detail.getDanwei() + "");
        tvYwlx.setText(detail.getGoodsname());
        tvRemark.setText(detail.getUsernote());
        // Fwfy is only written when present, so a null value leaves the layout's text in place
        // instead of showing the word "null".
        if (detail.getFwfy()!=null) {
            tvFwfy.setText(detail.getFwfy() + "");
        }
        // The total is shown with 元 appended, for example 120 becomes "120元".
        tvFy.setText(detail.getTotalamount() + "元");

        // Status 2 shows stored images read-only; every other status goes to upload mode.
        if(detail.getOrderstatus()==2){
         InitViewRV();
        }else {
            InitViewSet();
        }
    }

    public void UpData() {
        // Checks run in order: at least one work photo, then a completion sheet, then a logged-in
        // user. The first failed check shows its message and stops; a missing user stops without a
        // message.
        if (selectList1 != null && selectList1.size() != 0) {
            if (selectList2 == null || selectList2.size() == 0) {
                Toasty.normal(this, "请选择完工单").show();
            } else {
                if (MainFragmentActivity.user != null) {
                    selectorDialog.show();
                    // Only the first completion image is sent, by its compressed path from the
                    // picker, together with all work photos.
                    getMyOrdeData.Upload_Gd(MainFragmentActivity.user.getToken(), order_id, selectList1,selectList2.get(0).getCompressPath(), new OkGoFinishListener() {
                        @Override
                        public void onSuccess(Object s) {
                            PubResult mBean = (PubResult) s;
                            if(mBean.getErrcode()==1){
                                // On errcode 1 a MyEvent with code 10 is posted on the default
                                // EventBus before closing, so subscribers elsewhere can react to
                                // the finished upload.
                                EventBus.getDefault().post(new MyEvent(10, ""));
                                finish();
                            }
                            // The dialog is dismissed and the server's message shown for every
                            // reply, including after finish on success.
                            selectorDialog.dismiss();
                            Toasty.normal(OrderDetailsActivity.this, mBean.getMessage()).show();
                        }
                    });
                }
            }
        } else {
            Toasty.normal(this, "请选择至少一张作业图").show();
        }
    }
}
