/*
 * Account settings menu that sets its title and, on each row tap, opens the deal-password,
 * mobile-number or password editing screen, or closes on back.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.R;

public class UserSettingActivity extends BaseActivity {


    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("账号设置");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_user_setting;
    }

    /**
     * Each id listed here needs a matching case below; an id without one is ignored.
     */
    @OnClick({R.id.llay_back, R.id.ll_szjymm, R.id.ll_change_number, R.id.ll_key_words_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_szjymm:
                Intent dealPwd_intent = new Intent(this, EditDealPwdActivity.class);
                startActivity(dealPwd_intent);
                break;
            case R.id.ll_change_number:
                Intent mobile_intent = new Intent(this, EditMobileActivity.class);
                startActivity(mobile_intent);
                break;
            // The ll_key_words_manage row opens EditPwdActivity.
            case R.id.ll_key_words_manage:
                //登录密码修改
                Intent pwd_intent = new Intent(this, EditPwdActivity.class);
                startActivity(pwd_intent);
                break;
        }
    }

}
