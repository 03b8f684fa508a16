/*
 * Login form hosted by LoginActivity. Views are bound with ButterKnife. A click on the login
 * button checks that both fields are non-empty, shows the host's dialog, and sends the mobile and
 * password through the host's getIndexData.Login. When the response carries errcode 1, the typed
 * password is copied into the returned user data. That data is then saved through the host's
 * userInfoManager and set as MainFragmentActivity.user, after which the host is finished and a
 * MyEvent is posted on EventBus. For every response that reaches onSuccess, the server message is
 * toasted and the dialog dismissed.
 */
package com.quavifen.caidao.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.user.activity.LoginActivity;

import es.dmoral.toasty.Toasty;

import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.LoginBean;

import org.greenrobot.eventbus.EventBus;

import tool.PUB;

/*************************************************************************
 * 登录页面
 ************************************************************************/
public class LoginFragment extends Fragment {
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_name)
    EditText etName;

    Unbinder unbinder;
    /**
     * Host cast to LoginActivity in onCreateView. Every click path reads its dialog, request
     * helper and user store, so attaching this fragment to any other activity throws
     * ClassCastException there.
     */
    LoginActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        unbinder = ButterKnife.bind(this, view);
        activity = (LoginActivity) getActivity();
        // The size argument is 25 scaled by the host's screen density, e.g. 75 on a density of 3.
        activity.backgroundUtil.setPressColor(tvLogin, R.color.orange, 25 * activity.density);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the ButterKnife bindings made in onCreateView, so the bound view
        // fields must not be used after the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                activity.setForgetVisibility(true);
                break;
            case R.id.iv_eye:
                PUB.DisplayText(etPassword, ivEye);
                break;
            case R.id.tv_login:
                // Declared final so the anonymous listener can reuse the password exactly as typed
                // at send time.
                final String mobile = etName.getText().toString();
                final String password = etPassword.getText().toString();
                // Only empty strings are rejected; a field holding spaces passes.
                if (!mobile.equals("") && !password.equals("")) {
                    activity.selectorDialog.show();
                    activity.getIndexData.Login(mobile, password, new OkGoFinishListener() {
                        @Override
                        public void onSuccess(Object bean) {
                            LoginBean mBean = (LoginBean) bean;
                            // Any errcode other than 1 skips saving and finishing but still
                            // reaches the toast and dismiss below.
                            if (mBean.getErrcode() == 1) {//保存用户信息
                                mBean.getData().setPassword(password);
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
                    Toasty.normal(activity, "账号密码不能为空").show();
                }
                break;
        }
    }
}
