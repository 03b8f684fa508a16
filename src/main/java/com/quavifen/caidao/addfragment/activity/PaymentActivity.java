/*
 * Lets the user pay an order by Alipay, WeChat or account balance, with the order id and amount
 * read from the "orderid" and "gold" extras. Row clicks update the radio buttons and the type
 * field, and the pay button passes type into Payment, first asking for a password only for
 * balance. Payment shows the base class's progress dialog and sends the request through GetMyData.
 * For Alipay and WeChat it hands the returned data to a parameter helper. A successful balance
 * payment posts event 11, which this activity receives in Event and closes on.
 */
package com.quavifen.caidao.addfragment.activity;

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

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.btn_click)
    TextView btnClick;

    /**
     * Starts at 1 to match the Alipay button that init checks, so pressing pay without touching a
     * row pays by Alipay.
     */
    private int type = 1;//1:支付宝；2：微信3：余额
    private int id;
    private float gold;

    @Override
    public void init() {
        // Missing extras default to order id 0 and amount 0, and these values are still sent to
        // the server as they are.
        id = getIntent().getIntExtra("orderid", 0);
        gold = getIntent().getFloatExtra("gold", 0);
        // The amount is shown in float string form, so 12.5f displays as "12.5" and 12f as "12.0".
        tvTotal.setText(gold + "");
        tvTitle.setText("支付");
        rbAlipay.setChecked(true);

        // The last argument is 15 scaled by the screen density from the base class, so the
        // button's styling keeps the same size across densities.
        backgroundUtil.setPressColor(btnClick, R.color.colorPrimary, 15 * density);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // Event subscribes as sticky, so any MyEvent posted with postSticky before this call is
        // delivered as soon as the activity registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_click, R.id.ll_weixin, R.id.ll_alipay, R.id.llay_back, R.id.ll_yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_click://支付
                // Payment runs only after a password is entered in the dialog; cancelling does
                // nothing and leaves type and the screen unchanged.
                if (type == 3) {
                    PubDialog dialog = new PubDialog(PaymentActivity.this);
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
            case R.id.ll_weixin://微信
                // Each row sets all three radio buttons explicitly, so exactly one stays checked
                // and always matches the new value of type.
                rbWeixin.setChecked(true);
                rbAlipay.setChecked(false);
                rbYue.setChecked(false);
                type = 2;
                break;
            case R.id.ll_alipay://支付宝
                rbAlipay.setChecked(true);
                rbWeixin.setChecked(false);
                rbYue.setChecked(false);
                type = 1;
                break;
            case R.id.ll_yue://余额
                rbAlipay.setChecked(false);
                rbWeixin.setChecked(false);
                rbYue.setChecked(true);
                type = 3;
                break;
            case R.id.llay_back:
                finish();
                break;
        }
    }

    /**
     * The type parameter shadows the field and is captured as final by the callbacks, so a row
     * click during the request cannot change how the result is cast.
     */
    public void Payment(final int type, String password) {
        // With no logged-in user, nothing happens at all: no dialog, no request and no message.
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            if (type == 3) {
                new GetMyData(this).PaymentYue(MainFragmentActivity.user.getToken(), id, 1, password, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object o) {
                        PubResult mBean = (PubResult) o;
                        // An errcode of 1 posts event 11, which closes this screen through Event;
                        // in every case the server's message is shown and the dialog is dismissed.
                        if (mBean.getErrcode() == 1) {
                            EventBus.getDefault().post(new MyEvent(11, "余额支付成功"));

                        }
                        Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        selectorDialog.dismiss();
                    }
                });
            } else {
                new GetMyData(this).Payment(MainFragmentActivity.user.getToken(), "", id, type, 1, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The result is cast by channel: type 1 expects an AlipayBean, and any
                        // other type expects a PayWexinDao.
                        if (type == 1) {//支付宝
                            AlipayBean mBean = (AlipayBean) o;
                            if (mBean.getErrcode() == 1) {
                                new GetAlipayParameter(PaymentActivity.this, mBean.getData());
                            } else
                                Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        } else {//微信
                            PayWexinDao mBean = (PayWexinDao) o;
                            if (mBean.getErrcode() == 1) {
                                new GetWeixinParameter(PaymentActivity.this, mBean.getData());
                            } else
                                Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        }
                        selectorDialog.dismiss();
                    }
                });
            }
        }
    }

    //EventBus接收广播事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(MyEvent event) {
        // Only id 11 is handled here; MyEvent objects with any other id are ignored.
        switch (event.getId()) {
            case 11:
                finish();
                break;
        }
    }
}
