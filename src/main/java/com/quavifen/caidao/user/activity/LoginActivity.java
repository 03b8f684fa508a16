/*
 * Hosts the login and register forms as two fragments in one container and switches between them
 * with show and hide, plus a forget-password panel that replaces the login area. init() finds the
 * views, routes clicks to onClick and adds each fragment only if it is not already present.
 * onClick sends each id to a tab switch, the panel toggle, the SMS code countdown or Forget().
 * Forget() checks the inputs locally before sending the reset request, and on a success code
 * clears the form and returns to login. Back closes the panel first when it is open.
 */
package com.quavifen.caidao.user.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.user.fragment.LoginFragment;
import com.quavifen.caidao.user.fragment.RegisterFragment;

import es.dmoral.toasty.Toasty;

import operation.GetIndexData;
import operation.OkGoFinishListener;
import operation.ResultBean.PubResult;

import view.GetBtnCodeView;

/*************************************************************************
 * 登录/注册页面，含忘记密码
 ************************************************************************/
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 忘记密码短信场景
     */
    private static final int SCENE_FORGET = 2;

    /**
     * Created in init(). Forget() sends its reset request through it.
     */
    public GetIndexData getIndexData;

    private TextView tvTitle;
    private TextView tvTabLogin;
    private TextView tvTabRegister;
    private View llLogin;
    /**
     * The forget-password panel. Its visibility is the state that setForgetVisibility switches and
     * that onBackPressed reads.
     */
    private View svForget;
    private EditText etForgetPhone;
    private EditText etForgetCode;
    private EditText etForgetPassword;
    private EditText etForgetPassword2;
    private TextView tvForgetObtain;
    private TextView tvForgetSubmit;

    /**
     * Declared as Fragment so that either a restored instance found by tag or a new one can be
     * stored here. showTab needs both fields to be non-null.
     */
    private Fragment loginFragment;
    private Fragment registerFragment;

    @Override
    public void init() {
        getIndexData = new GetIndexData(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTabLogin = findViewById(R.id.tv_tab_login);
        tvTabRegister = findViewById(R.id.tv_tab_register);
        llLogin = findViewById(R.id.ll_login);
        svForget = findViewById(R.id.sv_forget);
        etForgetPhone = findViewById(R.id.et_forget_phone);
        etForgetCode = findViewById(R.id.et_forget_code);
        etForgetPassword = findViewById(R.id.et_forget_password);
        etForgetPassword2 = findViewById(R.id.et_forget_password2);
        tvForgetObtain = findViewById(R.id.tv_forget_obtain);
        tvForgetSubmit = findViewById(R.id.tv_forget_submit);

        findViewById(R.id.llay_back).setOnClickListener(this);
        findViewById(R.id.tv_forget_back).setOnClickListener(this);
        tvTabLogin.setOnClickListener(this);
        tvTabRegister.setOnClickListener(this);
        tvForgetObtain.setOnClickListener(this);
        tvForgetSubmit.setOnClickListener(this);
        backgroundUtil.setPressColor(tvForgetSubmit, R.color.orange, 25 * density);

        // 重建时沿用已恢复的fragment
        FragmentManager manager = getSupportFragmentManager();
        // After the activity is rebuilt, the fragment manager restores both fragments under these
        // tags. Adding new ones would stack duplicates in fl_content, so only missing fragments
        // are created.
        loginFragment = manager.findFragmentByTag("login");
        registerFragment = manager.findFragmentByTag("register");
        FragmentTransaction transaction = manager.beginTransaction();
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
            transaction.add(R.id.fl_content, loginFragment, "login");
        }
        if (registerFragment == null) {
            registerFragment = new RegisterFragment();
            transaction.add(R.id.fl_content, registerFragment, "register");
        }
        // This commit adds whatever was missing, and showTab then commits its own show and hide.
        // As a result, the login tab is visible after every init, even if register was showing
        // before a rebuild.
        transaction.commit();
        showTab(0);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    /**
     * 切换登录(0)/注册(1)
     */
    private void showTab(int index) {
        // Any index other than 0 shows the register fragment. Only 0 and 1 also colour a tab, so
        // for example index 5 shows register with both tabs grey.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            transaction.show(loginFragment).hide(registerFragment);
        } else {
            transaction.show(registerFragment).hide(loginFragment);
        }
        transaction.commit();
        tvTabLogin.setTextColor(index == 0 ? getResources().getColor(R.color.orange) : Color.parseColor("#666666"));
        tvTabRegister.setTextColor(index == 1 ? getResources().getColor(R.color.orange) : Color.parseColor("#666666"));
    }

    /**
     * 显示/隐藏忘记密码
     */
    public void setForgetVisibility(boolean visible) {
        // The two views are swapped as a pair and the title follows, so exactly one of the login
        // area and the panel is visible after each call.
        if (visible) {
            llLogin.setVisibility(View.GONE);
            svForget.setVisibility(View.VISIBLE);
            tvTitle.setText("忘记密码");
        } else {
            svForget.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            tvTitle.setText("登录");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                onBackPressed();
                break;
            case R.id.tv_forget_back:
                setForgetVisibility(false);
                break;
            case R.id.tv_tab_login:
                showTab(0);
                break;
            case R.id.tv_tab_register:
                showTab(1);
                break;
            case R.id.tv_forget_obtain:
                // Only the length is checked: 11 characters after trimming. Surrounding spaces are
                // ignored, and a 10-character entry gets the toast.
                String mobile = etForgetPhone.getText().toString().trim();
                if (mobile.length() == 11) {
                    // The countdown gets 60000 ms in total with 1000 ms ticks, the trimmed number
                    // and scene 2. A new countdown object is built on each valid click.
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(this, tvForgetObtain, 60000, 1000, mobile, SCENE_FORGET);
                    mGetBtnCodeView.start();
                } else {
                    Toasty.normal(this, "手机号有误").show();
                }
                break;
            case R.id.tv_forget_submit:
                Forget();
                break;
        }
    }

    /**
     * 短信验证码重置登录密码
     */
    private void Forget() {
        String mobile = etForgetPhone.getText().toString().trim();
        String code = etForgetCode.getText().toString().trim();
        String password = etForgetPassword.getText().toString();
        String password1 = etForgetPassword2.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast shows. The
        // phone and code are trimmed, but the passwords are compared as typed, so spaces count
        // toward the length.
        if (mobile.length() != 11) {
            Toasty.normal(this, "手机号有误").show();
            return;
        }
        if (code.equals("")) {
            Toasty.normal(this, "请输入验证码").show();
            return;
        }
        // For example, a 5-character password is rejected and a 6-character one passes. Only the
        // length is checked here.
        if (password.length() < 6) {
            Toasty.normal(this, "密码需六位以上字母或数字").show();
            return;
        }
        if (!password.equals(password1)) {
            Toasty.normal(this, "两次密码输入不同").show();
            return;
        }
        // The dialog is dismissed in the callback below, after the reply has been handled.
        selectorDialog.show();
        getIndexData.Forget(mobile, code, password, password1, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object bean) {
                PubResult mBean = (PubResult) bean;
                // An errcode of 1 counts as success: the code and both password fields are cleared
                // and the login area is shown again, while the phone number is kept. Any other
                // code leaves the form unchanged. The server message is toasted in both cases.
                if (mBean.getErrcode() == 1) {
                    etForgetCode.setText("");
                    etForgetPassword.setText("");
                    etForgetPassword2.setText("");
                    setForgetVisibility(false);
                }
                Toasty.normal(LoginActivity.this, mBean.getMessage()).show();
                selectorDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the forget-password panel first. Only the next press reaches the default
        // back handling.
        if (svForget.getVisibility() == View.VISIBLE) {
            setForgetVisibility(false);
        } else {
            super.onBackPressed();
        }
    }
}
