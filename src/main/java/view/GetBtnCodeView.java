/*
 * Drives the countdown on a verification-code button. Constructing it sends the SMS request at
 * once, but only if the button is clickable. start() then ticks the label down and restores it
 * when the time runs out. The button stays unclickable while ticking.
 */
package view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.GetIndexData;
import operation.OkGoFinishListener;
import operation.ResultBean.PubResult;

//验证码CountDowntimer类的使用
public class GetBtnCodeView extends CountDownTimer {
    private TextView mButton;
    private Context mContext;
    private int scene;

    //构造函数  mButton是button  millisInFuture是总的时间   countDownInterval是多少秒更新一次
    public GetBtnCodeView(Context context, TextView button, long millisInFuture, long countDownInterval, String Mobile, int scene) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mContext = context;
        this.scene = scene;
        // Clickable is the idle state that onFinish restores. An instance built during a running
        // countdown therefore sends no new code.
        if (mButton.isClickable()) {
            InitGetCode(Mobile);
        }
    }

    /**
     * 获取验证码
     *
     * @param Mobile 手机号
     */
    private void InitGetCode(String Mobile) {
        Logger.d("mobile>>>" + Mobile);
        new GetIndexData(mContext).Send_Sms(Mobile, scene, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object result) {
                PubResult mBean = (PubResult) result;
                // errcode 1 shows a success toast and any other code shows an error toast, both
                // with the server message.
                if (mBean.getErrcode() == 1) {
                    Toasty.success(mContext, mBean.getMessage()).show();
                } else {
                    Toasty.error(mContext, mBean.getMessage()).show();
                }
            }
        });
    }

    //每次计时回调时更新按钮
    @Override
    public void onTick(long millisUntilFinished) {
        // 设置成不可点击
        mButton.setClickable(false);
        // Whole seconds, rounded down: 119500 ms left shows as 119秒.
        mButton.setText(millisUntilFinished / 1000 + "秒");  //设置显示按钮剩下多长时间
    }

    //当倒计时停止的时候要执行的方法
    @Override
    public void onFinish() {
        mButton.setText("获取验证码");  //表示倒计时结束后显示的内容
        // 设置为可点击的状态
        mButton.setClickable(true);
    }
}
