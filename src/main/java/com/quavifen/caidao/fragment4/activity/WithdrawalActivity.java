/*
 * Withdrawal form: shows the balance passed in the "gold" extra, lets the user pick one of two
 * payout methods, and asks for a password through PubDialog before sending the request via
 * GetMyData.PutForward. The type field is the shared state between the click handler and the
 * request: ll_alipay sets 1 and is checked by default in init, ll_weixin sets 2. The server's
 * errcode decides what follows: success posts a wallet-refresh event and closes, codes 2 to 4 open
 * setup screens, and each reply's message is shown as a toast.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import es.dmoral.toasty.Toasty;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.PubResult;

import org.greenrobot.eventbus.EventBus;

import tool.PubDialog;
import tool.PubPayCallback;

/**
 * 提现页面
 */
public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.btn_click)
    Button btnClick;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    /**
     * 1 matches rb_alipay and 2 matches rb_weixin; the initial 1 agrees with init checking
     * rbAlipay.
     */
    private int type = 1;
    private String money;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        rbAlipay.setChecked(true);
        tvTitle.setText("提现");
        // With no "gold" extra, money is null and the balance sentence reads "可提现余额null元".
        money=getIntent().getStringExtra("gold");
        tvMoney.setText(money);
        tvMoney2.setText("可提现余额" + money + "元");
        backgroundUtil.setPressColor(btnClick, R.color.colorPrimary, 5 * density);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_withdrawal;
    }


    @OnClick({R.id.llay_back, R.id.ll_weixin, R.id.ll_alipay, R.id.btn_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_click:
                // The request is sent only from CallbackPwd, so a password is always collected
                // first; cancelling leaves the form untouched.
                PubDialog dialog = new PubDialog(this);
                dialog.payInputPassword(new PubPayCallback() {
                    @Override
                    public void CallbackPwd(String mesg) {
                        PutForward(mesg);
                    }

                    @Override
                    public void CallbackCancel() {

                    }
                });
                break;
            case R.id.ll_weixin:
                // Each row tap sets both radio buttons explicitly so exactly one stays checked and
                // type agrees with it.
                rbAlipay.setChecked(false);
                rbWeixin.setChecked(true);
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

    public void PutForward(String pwd) {
        // Without a logged-in user nothing happens: no progress dialog, no request and no message.
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            // Sends the token, the entered password, the raw edtMoney text as the amount, and the
            // current type.
            new GetMyData(this).PutForward(MainFragmentActivity.user.getToken(), pwd, edtMoney.getText().toString(), type, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    PubResult mBean = (PubResult) result;
                    // errcode 1 posts MyEvent code 12 so wallet listeners reload, then closes; 2
                    // opens real-name verification with "sm" = 2, 3 opens trade-password editing,
                    // 4 opens Alipay binding; other codes only toast.
                    if (mBean.getErrcode() == 1) {
                        EventBus.getDefault().post(new MyEvent(12, "刷新钱包"));
                        finish();
                    } else if (mBean.getErrcode() == 2) {
                        Intent intent = new Intent(WithdrawalActivity.this, RealNameEndorsementActivity.class);
                        intent.putExtra("sm", 2);
                        startActivity(intent);
                    } else if (mBean.getErrcode() == 3) {
                        startActivity(new Intent(WithdrawalActivity.this, EditDealPwdActivity.class));
                    } else if (mBean.getErrcode() == 4) {
                        startActivity(new Intent(WithdrawalActivity.this, AlipayBindActivity.class));
                    }
                    // Runs for every errcode, including after finish(), so the progress dialog is
                    // closed and the server message appears in all cases.
                    selectorDialog.dismiss();
                    Toasty.normal(WithdrawalActivity.this, mBean.getMessage()).show();
                }
            });
        }
    }

}
