/*
 * Collects an Alipay account and real name and submits them for binding through
 * GetMyData.BindSetalipay, with the stored user's token and the value 1. A busy dialog covers the
 * request. The server's errcode then decides whether the screen closes, opens
 * SkillEndorsementActivity, or stays open for another try.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import es.dmoral.toasty.Toasty;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.PubResult;

public class AlipayBindActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_realname)
    EditText edtRealname;
    @BindView(R.id.btn_click)
    TextView btnClick;

    @Override
    public void init() {
        tvTitle.setText("支付宝绑定");
        // The last argument scales with screen density; at density 3 it is 45.
        backgroundUtil.setPressColor(btnClick, R.color.colorPrimary, density * 15);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_alipay_account_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_click, R.id.llay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_click:
                BindAccount();
                break;
            case R.id.llay_back:
                finish();
                break;
        }
    }

    public void BindAccount() {
        // Both fields are trimmed first, so input made only of spaces counts as empty and nothing
        // is sent.
        if ("".equals(edtAccount.getText().toString().trim()) || "".equals(edtRealname.getText().toString().trim())) {
            Toasty.normal(this, "请填入账号和姓名").show();
        } else {
            // With no stored user the tap does nothing, not even a toast.
            if (MainFragmentActivity.user != null) {
                selectorDialog.show();
                new GetMyData(this).BindSetalipay(MainFragmentActivity.user.getToken(),
                        edtAccount.getText().toString().trim()
                        , edtRealname.getText().toString().trim(), 1, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object result) {
                        PubResult mBean = (PubResult) result;
                        // errcode 1 closes the form, 2 opens SkillEndorsementActivity on top of
                        // it, and any other code leaves the form open; the dialog is dismissed and
                        // the server message shown in each case.
                        if (mBean.getErrcode() == 1) {
                            finish();
                        } else if (mBean.getErrcode() == 2) {
                            startActivity(new Intent(AlipayBindActivity.this, SkillEndorsementActivity.class));
                        }
                        selectorDialog.dismiss();
                        Toasty.normal(AlipayBindActivity.this, mBean.getMessage()).show();
                    }
                });
            }
        }
    }
}
