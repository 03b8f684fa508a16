/*
 * Sets the payment password. The mobile field is prefilled from MainFragmentActivity.user, and a
 * code is requested through a GetBtnCodeView built on tvCodeClick. tvClick then sends the token,
 * mobile, code and both password entries to GetSetPayPassword. Only errcode 1 gives feedback, a
 * toast followed by closing the screen.
 */
package com.quavifen.caidao.fragment4.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import view.GetBtnCodeView;

public class EditDealPwdActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_code_click)
    TextView tvCodeClick;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.tv_click)
    TextView tvClick;

    @Override
    public void init() {
        // With no stored user the field stays empty, though a code can still be requested for a
        // number typed in by hand.
        if (MainFragmentActivity.user != null) {
            etMobile.setText(MainFragmentActivity.user.getMobile());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_edit_deal_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_code_click, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code_click:
                // Any text that is not exactly 11 characters is ignored without a message; the
                // number is not trimmed here, so a trailing space makes 12 characters and blocks
                // the request.
                if ("".equals(etMobile.getText().toString()) || etMobile.getText().toString().length() != 11) {
                    // no valid mobile number, no code is requested
                } else {
                    // A new GetBtnCodeView is built on every accepted tap, with the untrimmed
                    // number and the value 4, where EditMobileActivity passes 5.
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(this, tvCodeClick, 60000, 1000, etMobile.getText().toString(), 4);
                    mGetBtnCodeView.start();
                }
                break;
            case R.id.tv_click:
                initAction();
                break;
        }
    }

    private void initAction() {
        // Without a stored user the tap does nothing.
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            // Fields are only trimmed; this method checks neither emptiness nor whether the two
            // password entries match before sending.
            String mobile = etMobile.getEditableText().toString().trim();
            String code = etCode.getEditableText().toString().trim();
            String password = etNewPwd.getEditableText().toString().trim();
            String password1 = etNewPwd2.getEditableText().toString().trim();
            new GetMyData(this).GetSetPayPassword(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    PubResult mBean = (PubResult) result;
                    // Any other errcode is silent and the form stays open. The application context
                    // keeps the toast independent of this activity, which finishes on the next
                    // line.
                    if (mBean.getErrcode() == 1) {
                        Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        finish();
                    }
                }
            }, token, mobile, code, password, password1);
        }
    }
}
