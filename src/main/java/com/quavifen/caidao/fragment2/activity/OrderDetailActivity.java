/*
 * Shows one order's details and lets a logged-in user grab it. onCreate binds the views, then
 * GetDetail fetches the detail for the orderid taken from the launching intent, and setText fills
 * the labels. The grab button sends the same orderid together with the user's token. Both requests
 * show selectorDialog and dismiss it in their success handler. GetDetail relies on orderid and
 * getDemandData having been set in init.
 */
package com.quavifen.caidao.fragment2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.EventBus;

import operation.GetDemandData;
import operation.ParameterBean.MyEvent;
import operation.OkGoFinishListener;
import operation.ResultBean.OrderDetail;
import operation.ResultBean.PubResult;

public class OrderDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_yysj)
    TextView tvYysj;
    @BindView(R.id.tv_gzl)
    TextView tvGzl;
    @BindView(R.id.tv_ywlx)
    TextView tvYwlx;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_fwfy)
    TextView tvFwfy;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.tv_qd)
    TextView tvQd;

    private GetDemandData getDemandData;
    private int orderid;
    private OrderDetail detail;

    @Override
    public void init() {
        tvTitle.setText("抢单详情");
        // With no "orderid" extra in the intent this is 0, and 0 is then sent in both the detail
        // and the grab request.
        orderid = getIntent().getIntExtra("orderid", 0);
        getDemandData = new GetDemandData(this);
        tvQd.setVisibility(View.VISIBLE);
        backgroundUtil.setPressColor(tvQd,R.color.colorPrimary, 10f * density);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before GetDetail runs, because its response handler writes into
        // these TextViews through setText.
        ButterKnife.bind(this);
        GetDetail();
    }


    @OnClick({R.id.llay_back, R.id.tv_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back://返回
                finish();
                break;
            case R.id.tv_qd://抢单
                // With no logged-in user the tap does nothing: no dialog is shown and no request
                // is sent.
                if (MainFragmentActivity.user != null) {
                    selectorDialog.show();
                    getDemandData.GetQd_order(MainFragmentActivity.user.getToken(), orderid,new OkGoFinishListener() {
                        @Override
                        public void onSuccess(Object data) {
                            PubResult result = (PubResult) data;
                            // Errcode 1 means the grab succeeded: the order hall reloads and the screen closes. The server
                            // message is shown in either case.
                            if(result.getErrcode()==1){
                                // The event is posted before finish, so subscribers get it while
                                // this screen is still closing.
                                EventBus.getDefault().post(new MyEvent(5, "抢单成功"));
                                finish();
                            }
                            Toasty.normal(OrderDetailActivity.this,result.getMessage() ).show();
                            selectorDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }


    /**
     * Loads the order for orderid and keeps the response in detail. On errcode 1 the fields are
     * filled; otherwise only the server message is shown as a toast. The loading dialog is
     * dismissed in both cases.
     */
    public void GetDetail() {
        selectorDialog.show();
        getDemandData.GetQd_order_detail(orderid, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object data) {
                detail = (OrderDetail) data;
                if (detail.getErrcode() == 1) {
                    setText(detail);
                } else {
                    Toasty.normal(OrderDetailActivity.this, detail.getMessage()).show();
                }
                selectorDialog.dismiss();
            }
        });
    }

    /**
     * Every value comes from detail.getData(), so this is only called after errcode 1 has been
     * checked.
     */
    public void setText(OrderDetail detail) {
        tvDdbh.setText(detail.getData().getOrdersn());
        tvKhmc.setText(detail.getData().getConsignee());
        tvDhhm.setText(detail.getData().getMobile());
        tvAzdz.setText(detail.getData().getAddress());
        tvYysj.setText(detail.getData().getYysj());
        // Appending "" turns the value into a String; a plain int passed to setText would be read
        // as a string resource id instead of shown as a number.
        tvGzl.setText(detail.getData().getDanwei()+"");
        tvYwlx.setText(detail.getData().getGoodsname());
        tvRemark.setText(detail.getData().getUsernote());
        tvFwfy.setText(detail.getData().getFwfy() + "");
        // The total gets a currency suffix, so an amount of 120.5 shows as "120.5元".
        tvFy.setText(detail.getData().getTotalamount() + "元");
    }
}
