/*
 * Shows whether WeChat and Alipay are bound, using AccountBind with the stored user's token, and
 * refetches in onRestart so the labels follow changes made on screens opened from here. The WeChat
 * row sends a SendAuth request through MyApplication.WiexinAPI; nothing in this class reads the
 * reply. The Alipay row opens AlipayBindActivity directly when its label reads unbound. When the
 * label reads bound, it asks for confirmation and calls BindSetalipay with empty fields and the
 * value 2, opening the form only on errcode 1.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.AccountBindBean;
import operation.ResultBean.PubResult;

import tool.PUB;

public class BindActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_weixin_status)
    TextView tvWeixinStatus;
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    /**
     * Last binding data received; assigned in setBindData.
     */
    private AccountBindBean.DataBean bean;

    @Override
    public void init() {
        tvTitle.setText("账号绑定");
        // The binding state is fetched here and again in onRestart, e.g. after returning from
        // AlipayBindActivity.
        GetBindData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GetBindData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bindonaccount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_weixin, R.id.ll_alipay, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_weixin:
                final SendAuth.Req req = new SendAuth.Req();
                // Asks for the user-info scope in the WeChat authorization request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.WiexinAPI.sendReq(req);
                break;
            case R.id.ll_alipay:
                // The choice rests on the label text, which setBindData sets to "已绑定" only when
                // alipay equals 1; before the first reply the label holds its initial layout text.
                if (tvAlipayStatus.getText().toString().trim().equals("已绑定")) {
                    // Confirming runs BindAccount; null is passed as the second listener.
                    PUB.showNormalDialogOne(this, "解绑提示", "已绑定支付宝重新绑定需要解绑", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            BindAccount();
                        }
                    }, null);
                } else {
                    startActivity(new Intent(this, AlipayBindActivity.class));
                }
                break;
        }
    }

    public void GetBindData() {
        if (MainFragmentActivity.user != null) {
            new GetMyData(this).AccountBind(MainFragmentActivity.user.getToken(), new OkGoFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    AccountBindBean mBean = (AccountBindBean) result;
                    // errcode 1 updates both labels; any other code leaves them unchanged and
                    // shows the server message.
                    if (mBean.getErrcode() == 1) {
                        setBindData(mBean.getData());
                    } else {
                        Toasty.normal(BindActivity.this, mBean.getMessage()).show();
                    }

                }
            });
        }
    }

    public void setBindData(AccountBindBean.DataBean mBean) {
        bean = mBean;
        // Only the value 1 counts as bound; 0 or any other value shows unbound.
        if (mBean.getAlipay() == 1) {
            tvAlipayStatus.setText("已绑定");
        } else {
            tvAlipayStatus.setText("未绑定");
        }

        if (mBean.getWxpay() == 1) {
            tvWeixinStatus.setText("已绑定");
        } else {
            tvWeixinStatus.setText("未绑定");
        }
    }

    public void BindAccount() {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            // Sends an empty account and name with the value 2. On errcode 1 the form opens so a
            // new account can be entered; the dialog is dismissed and the message shown in every
            // case.
            new GetMyData(this).BindSetalipay(MainFragmentActivity.user.getToken(), "", "", 2,
                    new OkGoFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    PubResult mBean = (PubResult) result;
                    if (mBean.getErrcode() == 1) {
                        startActivity(new Intent(BindActivity.this, AlipayBindActivity.class));
                    }
                    selectorDialog.dismiss();
                    Toasty.normal(BindActivity.this, mBean.getMessage()).show();
                }
            });
        }
    }
}
