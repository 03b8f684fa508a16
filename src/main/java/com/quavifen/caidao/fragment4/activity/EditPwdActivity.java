/*
 * Lets the logged-in user change their password. init fills the mobile field from the shared
 * MainFragmentActivity.user. The code button starts a GetBtnCodeView for that number. The submit
 * button sends the token, mobile, code, old password and both new-password entries to
 * GetMyData.MyModifyPassword. The screen closes only when the server answers with errcode 1, and
 * every request is skipped without notice when MainFragmentActivity.user is null.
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

/**
 * 功能：修改密码
 */
public class EditPwdActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_code_click)
    TextView tvCodeClick;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;

    @Override
    public void init() {
        // The field stays empty when no user is held, so the number must then be typed by hand
        // before a code can be requested.
        if (MainFragmentActivity.user != null)
            etMobile.setText(MainFragmentActivity.user.getMobile());
    }

    @Override
    public int setLayout() {
        return R.layout.activity_edit_pwd;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to the views of this
        // activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_code_click, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code_click:
                // The number is trimmed before both checks, so outer spaces don't count. A value
                // must be exactly 11 characters: "13800000000" passes, while a 10-digit entry is
                // ignored with no message shown.
                if (!"".equals(etMobile.getText().toString().trim()) && etMobile.getText().toString().trim().length() == 11) {
                    // A new GetBtnCodeView is built on every accepted tap, tied to tvCodeClick and
                    // to the trimmed number.
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(this, tvCodeClick, 60 * 1000, 1000, etMobile.getText().toString().trim(), 5);
                    mGetBtnCodeView.start();
                }
                break;
            case R.id.tv_click:
                initAction();
                break;
        }
    }

    private void initAction() {
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            // Each field is read from its editable text and trimmed of outer spaces. The two
            // new-password entries travel as separate arguments, new_password and password.
            String mobile = etMobile.getEditableText().toString().trim();
            String code = etCode.getEditableText().toString().trim();
            String old_password = etOldPwd.getEditableText().toString().trim();
            String new_password = etNewPwd.getEditableText().toString().trim();
            String password = etNewPwd2.getEditableText().toString().trim();

            GetMyData mGetMyData = new GetMyData(this);
            mGetMyData.MyModifyPassword(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    PubResult mBean = (PubResult) s;
                    // On any errcode other than 1 nothing is shown and the screen stays open. On 1
                    // the server message is toasted, then the activity finishes.
                    if (mBean.getErrcode() == 1) {
                        Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        finish();
                    }
                }
            }, token, mobile, code, old_password, new_password, password);
        }
    }


}
