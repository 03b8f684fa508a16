/*
 * Shows the user's deposit. init fetches BondPage with the shared user token; on errcode 1 it
 * fills the amount, the progress bar and a web view with a fixed detail page, otherwise it toasts
 * the server message. Once that data exists, the submit button opens a confirm dialog whose left
 * button calls RefundBond, and a successful refund closes the screen. A sticky MyEvent with id 11
 * reloads the data and posts id 15. UpSubmitBond requests an order and hands its id and the
 * deposit money to EnsurePayActivity.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreClient;
import open.tbs.WebCoreJsInterface;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.BondPageBean;
import operation.ResultBean.PubResult;
import operation.ResultBean.SubmitBondBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.MyDialog;

public class EnsureActivity extends BaseActivity {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.tbs_content)
    WebView tbsContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_number_all)
    TextView tvNumberAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the last BondPage response. It is assigned before errcode is checked, so it is
     * non-null even after a response with another errcode.
     */
    private BondPageBean mData;

    @Override
    public void init() {
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ensure;
    }

    public void getData() {
        if (MainFragmentActivity.user != null) {
            // Each request shows selectorDialog here and dismisses it inside onSuccess.
            selectorDialog.show();
            String token = MainFragmentActivity.user.getToken();
            new GetMyData(this).BondPage(token, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    mData = (BondPageBean) s;
                    if (mData.getErrcode() == 1) {
                        setData();
                    } else {
                        Toasty.normal(getApplicationContext(), mData.getMessage()).show();
                    }
                    selectorDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Because the subscriber is sticky, registering here delivers the latest MyEvent already
        // posted right away, which may call getData in addition to the call from init.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.tv_submit, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // mData is null until the first BondPage response arrives, so taps before then are
                // ignored.
                if (mData != null) {
                    showRefundDialog(EnsureActivity.this);
                }
                break;
            case R.id.llay_back:
                finish();
                break;
        }
    }

    public void setData() {
        // mData.getData() is dereferenced here and below, which is why setData is only called
        // after errcode 1.
        tvNumber.setText(mData.getData().getBond());

        // Only the maximum is set; no progress value is assigned in this method.
        pbBar.setMax(100);
        // 为进度条设置颜色
        pbBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));


        tbsContent.loadUrl("https://portal.example/api/index/detail/id/6.html");
        WebSettings webSettings = tbsContent.getSettings();
        //设置使用支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // With no caching, the page is fetched from the network on each load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //添加js交互接口类，别名为 APP
        tbsContent.addJavascriptInterface(new WebCoreJsInterface(EnsureActivity.this), "APP");
        tbsContent.setWebViewClient(new WebCoreClient(EnsureActivity.this, tbsContent));

        // A money value of "500" shows as "共需缴纳保证金 500（元）".
        tvNumberAll.setText("共需缴纳保证金 " + mData.getData().getMoney() + "（元）");

        tvSubmit.setText("申请退回保证金");


    }

    public void showRefundDialog(Context context) {
        SpannableString sstr = new SpannableString("确定要申请退还保证金吗？");
        // The left button carries 确定 and the right 取消. doLeftBtn is therefore wired below as the
        // confirm action.
        final MyDialog dialog = new MyDialog(context, sstr, "确定", "取消");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        dialog.show();

        dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
            @Override
            public void doLeftBtn() {
                // The refund request is only sent here. Its result arrives later in RefundBond's
                // callback, after this dialog is gone.
                RefundBond();
                dialog.dismiss();
            }

            @Override
            public void doRightBtn() {
                dialog.dismiss();
            }
        });
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent event) {
        switch (event.getId()) {
            case 11:
                // Reloads the deposit, then posts id 15. Events with any other id are ignored.
                getData();
                EventBus.getDefault().post(new MyEvent(15, "回到我的"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no further events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads mData for the amount passed on, so it relies on a BondPage response having set mData
     * first.
     */
    public void UpSubmitBond() {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            String token = MainFragmentActivity.user.getToken();
            new GetMyData(this).SubmitBond(token, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    SubmitBondBean bondBean = (SubmitBondBean) s;
                    if (bondBean.getErrcode() == 1) {
                        Intent intent = new Intent(EnsureActivity.this, EnsurePayActivity.class);
                        intent.putExtra("orderid", bondBean.getData().getId());
                        intent.putExtra("gold", mData.getData().getMoney());
                        startActivity(intent);
                    } else {
                        Toasty.normal(getApplicationContext(), bondBean.getMessage()).show();
                    }
                    selectorDialog.dismiss();
                }
            });
        }
    }


    public void RefundBond() {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            String token = MainFragmentActivity.user.getToken();
            new GetMyData(this).RefundBond(token, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    PubResult mBean = (PubResult) s;
                    // Only errcode 1 closes the screen, but the server message below is toasted in
                    // either case.
                    if (mBean.getErrcode() == 1) {
                        finish();
                    }

                    Toasty.normal(getApplicationContext(), mBean.getMessage()).show();


                    selectorDialog.dismiss();
                }
            });
        }
    }


}
