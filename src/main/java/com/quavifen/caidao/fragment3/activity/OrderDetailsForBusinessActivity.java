/*
 * Shows a business customer's order as fetched from the server and lets them act on it according
 * to its status. init reads the order id and payment amount from the launching Intent and hides
 * the upload and submit views; getDetails then loads the order through GetMyOrdeData, and setText
 * fills the fields and reveals only the action buttons the status allows. Clicks lead to
 * reminding, to cancelling after confirmation, to paying or to complaining; each network call
 * shows the shared selectorDialog and dismisses it in its success callback. The activity stays
 * registered on EventBus from onCreate until onDestroy, posting an event after a cancel and
 * closing itself on a matching one.
 */
package com.quavifen.caidao.fragment3.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.PaymentActivity;

import es.dmoral.toasty.Toasty;

import operation.GetMyOrdeData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.MyOrderDetail;
import operation.ResultBean.PubResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

/**
 * 企业端订单详情
 */

public class OrderDetailsForBusinessActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    @BindView(R.id.tv_dhhm)
    TextView tvDhhm;
    @BindView(R.id.tv_azdz)
    TextView tvAzdz;
    @BindView(R.id.tv_ywlx)
    TextView tvYwlx;
    @BindView(R.id.tv_gzl)
    TextView tvGzl;
    @BindView(R.id.tv_yysj)
    TextView tvYysj;
    @BindView(R.id.tv_fwfy)
    TextView tvFwfy;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_up_picture_text1)
    LinearLayout llUpPictureText1;
    @BindView(R.id.ll_up_picture1)
    LinearLayout llUpPicture1;
    @BindView(R.id.ll_up_picture_text2)
    LinearLayout llUpPictureText2;
    @BindView(R.id.ll_up_picture2)
    LinearLayout llUpPicture2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_qd)
    TextView tvQd;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    /**
     * Read from the Intent extra "id" (0 if absent); it is sent with every request and passed on
     * to the payment and complaint screens.
     */
    private int order_id;
    /**
     * Read from the Intent extra "pay" and forwarded unchanged to PaymentActivity as "gold".
     */
    float pay;
    private GetMyOrdeData getMyOrdeData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the detail request; because Event is a sticky subscriber, a
        // matching sticky event posted earlier is delivered at once and can close this screen
        // straight away.
        EventBus.getDefault().register(this);
        // Uses order_id and getMyOrdeData, which are assigned in init(), so init must have run by
        // this point.
        getDetails();
    }

    @Override
    public void init() {
        llUpPictureText1.setVisibility(View.GONE);
        llUpPictureText2.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvTitle.setText("订单详情");
        getMyOrdeData = new GetMyOrdeData(this);
        order_id = getIntent().getIntExtra("id", 0);
        pay = getIntent().getFloatExtra("pay", 0);
        // Press-state backgrounds whose corner value is 5 times activity.density.
        backgroundUtil.setPressColor(tvReminder, R.color.colorPrimary, activity.density * 5);
        backgroundUtil.setPressColor(cancelOrder, R.color.gray_a1a1a1, activity.density * 5);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_details;
    }

    @OnClick({R.id.img_back, R.id.tv_submit, R.id.cancel_order, R.id.tv_reminder, R.id.tv_pay, R.id.tv_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cancel_order:
                // Cancelling runs only after the dialog is confirmed.
                PUB.showNormalDialogOne(this, "取消订单", "取消订单确认", (dialog, which) -> {
                    CancelOrder();
                }, null);
                break;
            case R.id.tv_reminder://催单
                CuiDan();
                break;
            case R.id.tv_pay://去支付
                // The payment screen gets the order id under "orderid" and the amount under
                // "gold", keys that differ from the ones this activity reads.
                Intent intent1 = new Intent(this, PaymentActivity.class);
                intent1.putExtra("orderid", order_id);
                intent1.putExtra("gold", pay);
                startActivity(intent1);
                break;
            case R.id.tv_complaint://投诉
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("id", order_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 已发布的订单详情
     */
    public void getDetails() {
        // With no logged-in user, nothing is requested and the detail fields stay unfilled.
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            getMyOrdeData.getMyOrderDetail(MainFragmentActivity.user.getToken(), order_id, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object object) {
                    MyOrderDetail mBean = (MyOrderDetail) object;
                    // An errcode of 1 means success; any other code only toasts the server
                    // message.
                    if (mBean.getErrcode() == 1) {
                        setText(mBean.getData());
                    } else {
                        Toasty.normal(OrderDetailsForBusinessActivity.this, mBean.getMessage()).show();
                    }
                    // Dismissed after either branch, so the dialog closes whether or not the data
                    // was usable.
                    selectorDialog.dismiss();
                }
            });
        }
    }

    /**
     * Writes each detail field into its TextView and picks the action buttons; it only sets
     * buttons to VISIBLE and never hides any here.
     */
    public void setText(MyOrderDetail.DataBean detail) {
        tvDdbh.setText(detail.getOrdersn());
        tvKhmc.setText(detail.getConsignee());
        tvDhhm.setText(detail.getMobile());
        tvAzdz.setText(detail.getAddress());
        tvYysj.setText(detail.getYysj());
        // Concatenating with an empty string turns the value into text whatever its type.
        tvGzl.setText("" + detail.getDanwei());
        tvYwlx.setText(detail.getGoodsname());
        tvRemark.setText(detail.getUsernote());
        // When fwfy is null, the field keeps whatever text it already had.
        if (detail.getFwfy() != null) {
            tvFwfy.setText("" + detail.getFwfy());
        }
        tvFy.setText(detail.getTotalamount() + "元");
        if (detail.getOrderstatus() == 1) { //可催单，取消
            tvReminder.setVisibility(View.VISIBLE);
            cancelOrder.setVisibility(View.VISIBLE);
        } else if (detail.getOrderstatus() == 2) { //可投诉
            tvComplaint.setVisibility(View.VISIBLE);
        } else if (detail.getOrderstatus() == 0 && !"0".equals(detail.getChecked())) {
            if ("0".equals(detail.getPay())) { // 待支付,去支付
                tvPay.setVisibility(View.VISIBLE);
            }
            cancelOrder.setVisibility(View.VISIBLE);
        }

    }

    //催单
    public void CuiDan() {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            getMyOrdeData.getCui_Dan(MainFragmentActivity.user.getToken(), order_id, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object object) {
                    PubResult mBean = (PubResult) object;
                    // The server message is toasted whatever the errcode.
                    Toasty.normal(OrderDetailsForBusinessActivity.this, mBean.getMessage()).show();
                    selectorDialog.dismiss();
                }
            });
        }
    }

    //企业-取消订单
    public void CancelOrder() {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            getMyOrdeData.getCancellation_Order(MainFragmentActivity.user.getToken(), order_id, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object object) {
                    PubResult mBean = (PubResult) object;
                    if (mBean.getErrcode() == 1) {
                        // Posts MyEvent id 10 with an empty message so other subscribers can
                        // react, then finishes; the toast below still runs after finish().
                        EventBus.getDefault().post(new MyEvent(10, ""));
                        finish();
                    }
                    Toasty.normal(OrderDetailsForBusinessActivity.this, mBean.getMessage()).show();
                    selectorDialog.dismiss();
                }
            });
        }
    }

    /**
     * Delivered on the main thread, including sticky events posted before registration; only id 11
     * with the message "finish" closes the screen, and other ids are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent e) {
        switch (e.getId()) {
            case 11:
                if (e.getMsg().equals("finish")) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
