/*
 * Moves the account to a new mobile number. The current number is prefilled from
 * MainFragmentActivity.user. Separate verification codes are requested for the old and new numbers
 * through two GetBtnCodeView instances, each on its own button. tvR then sends all four fields
 * with the token to MyModifyMobile. Only errcode 1 gives feedback, a toast and then closing.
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

public class EditMobileActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_oldphone)
    EditText etOldphone;
    @BindView(R.id.et_oldverification)
    EditText etOldverification;
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.et_nwesphone)
    EditText etNwesphone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_r)
    TextView tvR;
    /**
     * Button for the old number's code; tvObtain serves the new number.
     */
    @BindView(R.id.tv_oldobtain)
    TextView tvOldobtain;

    @Override
    public void init() {
        if (MainFragmentActivity.user != null) {
            etOldphone.setText(MainFragmentActivity.user.getMobile());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_edit_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_oldobtain, R.id.tv_obtain, R.id.tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_oldobtain:
                // The same rule holds for both numbers: exactly 11 characters, untrimmed, or the
                // tap is ignored without a message.
                if ("".equals(etOldphone.getText().toString()) || etOldphone.getText().toString().length() != 11) {
                    // no valid mobile number, no code is requested
                } else {
                    // Each button builds its own GetBtnCodeView with the value 5, so the two codes
                    // are requested separately.
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(this, tvOldobtain, 60000, 1000, etOldphone.getText().toString(), 5);
                    mGetBtnCodeView.start();
                }

                break;
            case R.id.tv_obtain:
                if ("".equals(etNwesphone.getText().toString()) || etNwesphone.getText().toString().length() != 11) {
                    // no valid mobile number, no code is requested
                } else {
                    GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(this, tvObtain, 60000, 1000, etNwesphone.getText().toString(), 5);
                    mGetBtnCodeView.start();
                }

                break;
            case R.id.tv_r:
                initAction();
                break;
        }
    }

    private void initAction() {
        // Without a stored user nothing is sent.
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            String old_mobile = etOldphone.getEditableText().toString().trim();
            String old_code = etOldverification.getEditableText().toString().trim();
            String new_mobile = etNwesphone.getEditableText().toString().trim();
            String new_code = etVerification.getEditableText().toString().trim();
            // The arguments after the listener go in the order token, old mobile, old code, new
            // mobile, new code, and must match MyModifyMobile's parameter order.
            new GetMyData(this).MyModifyMobile(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    PubResult mBean= (PubResult) result;
                    // Other errcodes are silent and leave the form filled in for another try.
                    if (mBean.getErrcode()==1){
                        Toasty.normal(getApplicationContext(), mBean.getMessage()).show();
                        finish();
                    }
                }
            }, token, old_mobile, old_code, new_mobile, new_code);
        }
    }
}
