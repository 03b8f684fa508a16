/*
 * Pays the deposit order handed over by EnsureActivity. init reads the order id and amount from
 * the intent extras "orderid" and "gold" and preselects Alipay. Tapping a row sets type (1 for
 * Alipay, 2 for WeChat) and the matching radio buttons. The pay button calls Payment: for type 3
 * it first asks for a password through PubDialog and uses PaymentYue; otherwise it calls Payment
 * and hands the returned data to GetAlipayParameter or GetWeixinParameter. A sticky MyEvent with
 * id 11 and message "finish" closes the screen.
 */
package com.quavifen.caidao.fragment4.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import es.dmoral.toasty.Toasty;

import open.pay.GetAlipayParameter;
import open.pay.GetWeixinParameter;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.AlipayBean;
import operation.ResultBean.PayWexinDao;
import operation.ResultBean.PubResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PubDialog;
import tool.PubPayCallback;

/**
 * 功能：保证金支付
 */
public class EnsurePayActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.btn_click)
    TextView btnClick;

    /**
     * type starts at 1 to match the Alipay button checked in init, and the row handlers keep the
     * two in step.
     */
    private int id, type = 1;
    private String gold;

    @Override
    public void init() {
        // Missing extras give id 0 and gold null. "" + null would display the text "null".
        id = getIntent().getIntExtra("orderid", 0);
        gold = getIntent().getStringExtra("gold");
        tvNumber.setText("" + gold);
        rbAlipay.setChecked(true);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ensure_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_click, R.id.ll_weixin, R.id.ll_alipay, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_click:
                // Only type 3 asks for a password. Cancelling the prompt sends nothing.
                if (type == 3) {
                    PubDialog dialog = new PubDialog(this);
                    dialog.payInputPassword(new PubPayCallback() {
                        @Override
                        public void CallbackPwd(String pwd) {
                            Payment(type, pwd);
                        }

                        @Override
                        public void CallbackCancel() {

                        }
                    });
                } else {
                    Payment(type, "");
                }

                break;
            case R.id.ll_weixin:
                // Both radio buttons are set explicitly so that only the chosen one stays checked.
                rbWeixin.setChecked(true);
                rbAlipay.setChecked(false);
                type = 2;
                break;
            case R.id.ll_alipay:
                rbAlipay.setChecked(true);
                rbWeixin.setChecked(false);
                type = 1;
                break;
            case R.id.llay_back:
                finish();
                break;
        }
    }


    /**
     * The parameter is final so the callback below can read it; it shadows the type field.
     */
    public void Payment(final int type, String pwd) {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            String token = MainFragmentActivity.user.getToken();

            if (type == 3) {
                new GetMyData(this).PaymentYue(token, id, 2, pwd, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object s) {
                        PubResult mBean = (PubResult) s;
                        // The posted message is not "finish", so this screen's own handler ignores
                        // it, while EnsureActivity reloads its data on id 11.
                        if (mBean.getErrcode() == 1) {
                            // 11 is the id both this class and EnsureActivity subscribe to.
                            EventBus.getDefault().post(new MyEvent(11, "余额支付成功"));
                        }
                        Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        selectorDialog.dismiss();
                    }
                });
            } else {
                new GetMyData(this).Payment(token, "", id, type, 2, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object s) {
                        // The response class follows type: type 1 is cast to AlipayBean and every
                        // other value to PayWexinDao.
                        if (type == 1) {
                            AlipayBean mBean = (AlipayBean) s;
                            if (mBean.getErrcode() == 1) {
                                // The returned data goes to a new GetAlipayParameter built with
                                // this activity. The object itself is not kept.
                                new GetAlipayParameter(EnsurePayActivity.this, mBean.getData());
                            } else {
                                Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                            }
                        } else {
                            PayWexinDao mBean = (PayWexinDao) s;
                            if (mBean.getErrcode() == 1) {
                                new GetWeixinParameter(EnsurePayActivity.this, mBean.getData());
                            } else {
                                Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                            }
                        }
                        selectorDialog.dismiss();
                    }
                });
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent event) {
        switch (event.getId()) {
            case 11:
                // Only the exact message "finish" closes this screen, which excludes the id-11
                // event posted after a balance payment.
                if (event.getMsg().equals("finish")) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
