/*
 * Registration form hosted by LoginActivity. The radio group keeps user_type at 1 for personal or
 * 2 for merchant. The address row starts AddressActivity, and onActivityResult stores the chosen
 * province and city ids. The obtain button starts a GetBtnCodeView for the phone number.
 * hasRegisterDataError gates both the code request and the register request, toasting only the
 * first failed check. Personal sign-ups call the Register overload that carries provinceid and
 * cityid, merchants the one without; a response with errcode 1 is handled as in login: user saved,
 * MainFragmentActivity.user set, host finished, MyEvent posted.
 */
package com.quavifen.caidao.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.AddressActivity;
import com.quavifen.caidao.user.activity.LoginActivity;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreAction;

import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.LoginBean;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

import view.GetBtnCodeView;

/*************************************************************************
 * 注册页面
 ************************************************************************/
public class RegisterFragment extends Fragment {
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.tv_zcxy)
    TextView tvZcxy;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_eye2)
    ImageView ivEye2;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_merchant)
    RadioButton rbMerchant;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.cb_zcxy)
    CheckBox cbZcxy;

    Unbinder unbinder;
    LoginActivity activity;

    /**
     * Set only by the rg_type listener. initView checks the personal button, so the value is 1
     * before any user action.
     */
    int user_type;//用户类型，1个人，2商家
    private String province = "";
    private String city = "";
    /**
     * Filled only by onActivityResult; 0 means no address was picked, which the personal
     * validation rejects.
     */
    private int provinceid = 0;
    private int cityid = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, null);
        unbinder = ButterKnife.bind(this, view);
        activity = (LoginActivity) getActivity();
        activity.backgroundUtil.setPressColor(tvRegister, R.color.orange, 25 * activity.density);
        // Runs after ButterKnife.bind because it uses the bound radio views.
        initView();
        return view;
    }

    void initView() {
        // The listener must be registered before setChecked below. Checking rb_personal fires it
        // and sets user_type to 1; in the opposite order user_type would stay 0 and a register
        // click would take the merchant branch.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checked_id) {
                if (checked_id == R.id.rb_personal) {
                    user_type = 1;
                } else {
                    user_type = 2;
                }
            }
        });
        rbPersonal.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_obtain, R.id.tv_address, R.id.tv_zcxy, R.id.tv_register, R.id.iv_eye, R.id.iv_eye2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain:
                // Type 1 stops after the phone-number check, so a code can be requested before the
                // rest of the form is filled.
                if (!hasRegisterDataError(1)) {
                    // A new GetBtnCodeView is built and started on each accepted click, with the
                    // obtain button and the current phone text.
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(activity, tvObtain, 60000, 1000, etPhone.getText().toString(), 1);
                    mGetBtnCodeView.start();
                }
                break;
            case R.id.iv_eye:
                PUB.DisplayText(etPassword, ivEye);
                break;
            case R.id.iv_eye2:
                PUB.DisplayText(etPassword2, ivEye2);
                break;
            case R.id.tv_address:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                // Request code 2 is what onActivityResult matches; the extra type 2 is passed
                // along to AddressActivity.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_zcxy:
                new WebCoreAction(getActivity(), " http://app.example/api/index/detail/id/7.html", "注册协议");
                break;
            case R.id.tv_register:
                // Type 0 runs the full check chain.
                if (!hasRegisterDataError(0)) {
                    activity.selectorDialog.show();
                    // Only user_type 1 sends the address ids; with user_type 2 the overload below
                    // omits them.
                    if (user_type == 1) {//如果是个人注册可传送地址参数
                        activity.getIndexData.Register(etName.getText().toString(), etPhone.getText().toString(), etPassword.getText().toString(), etPassword2.getText().toString(), etVerification.getText().toString(), user_type, "", provinceid, cityid, new OkGoFinishListener() {
                            @Override
                            public void onSuccess(Object bean) {
                                LoginBean mBean = (LoginBean) bean;
                                if (mBean.getErrcode() == 1) {//保存用户信息
                                    // The password is read from the field when the response
                                    // arrives, not captured at send time.
                                    mBean.getData().setPassword(etPassword.getText().toString());
                                    activity.userInfoManager.saveUserInfo(mBean.getData());
                                    MainFragmentActivity.user = mBean.getData();
                                    getActivity().finish();
                                    EventBus.getDefault().post(new MyEvent(6, "user"));
                                }
                                Toasty.normal(activity, mBean.getMessage()).show();
                                activity.selectorDialog.dismiss();
                            }
                        });
                    } else {
                        activity.getIndexData.Register(etName.getText().toString(), etPhone.getText().toString(), etPassword.getText().toString(), etPassword2.getText().toString(), etVerification.getText().toString(), user_type, "", new OkGoFinishListener() {
                            @Override
                            public void onSuccess(Object bean) {
                                LoginBean mBean = (LoginBean) bean;
                                if (mBean.getErrcode() == 1) {//保存用户信息
                                    mBean.getData().setPassword(etPassword.getText().toString());
                                    activity.userInfoManager.saveUserInfo(mBean.getData());
                                    MainFragmentActivity.user = mBean.getData();
                                    getActivity().finish();
                                    EventBus.getDefault().post(new MyEvent(6, "user"));
                                }
                                Toasty.normal(activity, mBean.getMessage()).show();
                                activity.selectorDialog.dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /*************************************************************************
     * 判断用户输入信息
     ************************************************************************/
    public boolean hasRegisterDataError(int type) {
        // Checks run in a fixed order: phone, then for type 0 name, code, password length,
        // password match, address for personal users, and the agreement box. The method toasts and
        // returns true at the first failure; false means every applicable check passed.
        boolean error = false;
        // The phone must be exactly 11 characters; e.g. a 10-digit entry fails here, and an empty
        // field fails both tests.
        if (etPhone.getText().toString().equals("") || etPhone.length() != 11) {
            Toasty.normal(activity, "手机号有误").show();
            error = true;
            return error;
        }
        if (type == 1) {
            return error;
        }
        if (etName.getText().toString().equals("")) {
            Toasty.normal(activity, "请输入姓名").show();
            error = true;
            return error;
        }
        if (etVerification.getText().toString().equals("")) {
            Toasty.normal(activity, "请输入验证码").show();
            error = true;
            return error;
        }
        // Lengths under 6 fail: "abc12" is rejected, "abc123" passes.
        if (etPassword.getText().toString().equals("") || etPassword.getText().toString().length() < 6) {
            Toasty.normal(activity, "密码需六位以上字母或数字").show();
            error = true;
            return error;
        }
        // Exact string comparison, so a trailing space in one field makes them differ.
        if (!etPassword.getText().toString().equals(etPassword2.getText().toString())) {
            Toasty.normal(activity, "两次密码输入不同").show();
            error = true;
            return error;
        }

        // Merchants skip this check, matching the merchant request, which does not send the
        // address ids.
        if (user_type == 1 && provinceid == 0) {
            Toasty.normal(activity, "请选择地址").show();
            error = true;
            return error;
        }
        if (!cbZcxy.isChecked()) {
            Toasty.normal(activity, "请阅读注册声明").show();
            error = true;
            return error;
        }
        return error;
    }

    //获取地址选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the address picker, is handled; a result other than RESULT_OK
        // leaves the previous selection intact.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    // Missing id extras fall back to 0, which keeps the address check failing for
                    // personal users.
                    provinceid = data.getIntExtra("provinceid", 0);
                    cityid = data.getIntExtra("cityid", 0);
                    // Shows province and city joined by one space, e.g. "A" and "B" become "A B".
                    tvAddress.setText(province + " " + city);
                }
                break;
        }
    }
}
