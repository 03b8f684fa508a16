/*
 * Collects user feedback. init sets the title and the button's pressed colour, loads the
 * customer-service phone with FeedbackPage, and keeps a character count under the text box. The
 * submit button asks for confirmation through PUB.showNormalDialogOne, and the positive choice
 * calls Upfeedback. Upfeedback rejects empty text, sends the rest with SubmitFeedback and closes
 * the screen on errcode 1. Both requests need MainFragmentActivity.user and are skipped when it is
 * null.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import es.dmoral.toasty.Toasty;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.FeedbackPageBean;
import operation.ResultBean.PubResult;

import tool.PUB;

/**
 * 功能：意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.btn_click)
    TextView btnClick;

    FeedbackPageBean mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("意见反馈");
        // The last argument is density * 15, a value scaled by the screen density.
        backgroundUtil.setPressColor(btnClick, R.color.colorPrimary, density * 15);

        getPhone();

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A 37-character entry shows "37 / 200". This watcher only displays the 200 and
                // does not cut input at that length.
                tvTextNum.setText(s.length() + " / 200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.llay_back, R.id.btn_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.btn_click:
                // The null last argument supplies no handler for the other choice, so only the
                // positive button reaches Upfeedback.
                PUB.showNormalDialogOne(FeedbackActivity.this, "反馈提交确认", "是否提交反馈", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Upfeedback();
                    }
                }, null);
                break;
        }
    }

    public void getPhone() {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            GetMyData mGetMyData = new GetMyData(this);
            mGetMyData.FeedbackPage(MainFragmentActivity.user.getToken(), new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    mData = (FeedbackPageBean) s;
                    // On any other errcode the phone line keeps its layout text, and the loading
                    // dialog is still dismissed.
                    if (mData.getErrcode() == 1) {
                        tvPhone.setText("拨打客服电话：" + mData.getPhone());
                    }
                    selectorDialog.dismiss();
                }
            });
        }
    }

    public void Upfeedback() {
        if (MainFragmentActivity.user != null) {
            // Trimming makes whitespace-only input count as empty, which triggers the prompt
            // below.
            String content = tvContent.getText().toString().trim();
            if ("".equals(content)) {
                Toasty.normal(getApplicationContext(), "请输入反馈内容").show();
                return;
            }

            GetMyData mGetMyData = new GetMyData(this);
            mGetMyData.SubmitFeedback(MainFragmentActivity.user.getToken(), content, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    PubResult result = (PubResult) s;
                    // The server message is toasted whether or not the submission succeeded; only
                    // errcode 1 closes the screen.
                    if (result.getErrcode() == 1) {
                        finish();
                    }
                    Toasty.normal(getApplicationContext(), result.getMessage()).show();
                    selectorDialog.dismiss();
                }
            });
        }
    }

}
