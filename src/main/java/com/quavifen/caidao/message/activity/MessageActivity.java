/*
 * Shows a summary of the latest order message and the latest system message, each with a dot that
 * is hidden once that message is read. init fetches both summaries into data, and initViewDataSet
 * copies them into the views. The screen reloads on restart and on pull-to-refresh, and tapping
 * either row opens its full list.
 */
package com.quavifen.caidao.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.MyMessageBean;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.llay_back)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.img_ordermsg_status)
    ImageView imgOrdermsgStatus;
    @BindView(R.id.tv_ordermsg_title)
    TextView tvOrdermsgTitle;
    @BindView(R.id.tv_ordermsg_addtime)
    TextView tvOrdermsgAddtime;
    @BindView(R.id.tv_ordermsg_content)
    TextView tvOrdermsgContent;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.img_sysmsg_status)
    ImageView imgSysmsgStatus;
    @BindView(R.id.tv_sysmsg_title)
    TextView tvSysmsgTitle;
    @BindView(R.id.tv_sysmsg_addtime)
    TextView tvSysmsgAddtime;
    @BindView(R.id.tv_sysmsg_content)
    TextView tvSysmsgContent;
    @BindView(R.id.ll_sys)
    LinearLayout llSys;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private MyMessageBean.DataBean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initDefaultLoad();
    }

    @Override
    public void init() {
        // Nothing is fetched without a logged-in user, so the views keep their layout defaults.
        if (MainFragmentActivity.user!=null) {
            String token = MainFragmentActivity.user.getToken();
            GetMyData getMyData = new GetMyData(this);
            getMyData.GetMymessage(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    MyMessageBean mBean = (MyMessageBean) s;
                    if (mBean.getErrcode() == 1) {
                        data = mBean.getData();
                        initViewDataSet();
                    } else if (mBean.getMessage().equals("用户信息获取失败")) {
                        // Of the failed responses, only this exact message shows a toast; other
                        // failures leave the old data on screen.
                        Toasty.normal(MessageActivity.this,mBean.getMessage()).show();
                    }
                }
            }, token);
        }
    }

    /**
     * Needs data to hold both ordermsg and sysmsg; it is only called after a successful response.
     */
    private void initViewDataSet() {
        //订单消息
        tvOrdermsgAddtime.setText(data.getOrdermsg().getDate());//时间
        //系统消息
        tvSysmsgAddtime.setText(data.getSysmsg().getDate());//时间

        tvOrdermsgContent.setText(data.getOrdermsg().getContent());
        tvSysmsgContent.setText(data.getSysmsg().getContent());

        // Status 1 hides the unread dot; any other value shows it.
        if (data.getOrdermsg().getStatus() == 1)//已读
            imgOrdermsgStatus.setVisibility(View.GONE);
        else imgOrdermsgStatus.setVisibility(View.VISIBLE);
        if (data.getSysmsg().getStatus() == 1)
            imgSysmsgStatus.setVisibility(View.GONE);
        else imgSysmsgStatus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on return from a detail list lets the unread dots reflect messages read there.
        init();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_message;
    }

    private void initDefaultLoad() {
        tvTitle.setText("消息");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //消息数据
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts after 1000 ms.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                        // The spinner stops right after the request is sent, not when the response
                        // arrives.
                        srlRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.ll_order, R.id.ll_sys})
    public void onClick(View view) {
        // Each row opens its own detail list; any other id is only logged.
        switch (view.getId()) {
            case R.id.ll_order:
                Logger.i("订单消息");
                startActivity(new Intent(this, OrderMessageActivity.class));
                break;
            case R.id.ll_sys:
                Logger.i("系统消息");
                startActivity(new Intent(this, SysMessageActivity.class));
                break;
            default:
                Logger.e("Error:switch>>>default");
                break;
        }
    }
}
