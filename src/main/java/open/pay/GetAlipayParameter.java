/*
 * Runs an Alipay payment for an order string the caller already has, and reports the outcome. The
 * constructor starts the work at once: a new thread calls PayTask.payV2, and its result map is
 * posted to the main looper. There, onPayResult shows a toast and, on success, posts a MyEvent on
 * EventBus.
 */
package open.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import operation.ParameterBean.MyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付：用服务器返回的订单信息调起支付，结果 9000 为支付成功
 */
public class GetAlipayParameter {
    /**
     * Kept in a field so the pay thread and onPayResult can still reach the activity after the
     * constructor returns.
     */
    private Activity mActivity;

    public GetAlipayParameter(Activity mActivity, final String orderInfo) {
        this.mActivity = mActivity;
        final Handler mHandler = new Handler(Looper.getMainLooper());
        // 支付需在子线程中进行，结果回到主线程处理
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GetAlipayParameter.this.mActivity);
                final Map<String, String> result = alipay.payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Only "9000" counts as success and only "6001" as cancelled. Any other status, a missing
     * "resultStatus" key or a null map falls through to the failure toast.
     */
    private void onPayResult(Map<String, String> result) {
        // The equals calls below put the constant first, so a null status makes them false and
        // needs no separate check.
        String resultStatus = result == null ? null : result.get("resultStatus");
        Logger.d("alipay>>>" + result);
        if ("9000".equals(resultStatus)) {
            Toasty.success(mActivity.getApplicationContext(), "支付成功").show();
            EventBus.getDefault().post(new MyEvent(11, "finish"));//发送广播结束活动
        } else if ("6001".equals(resultStatus)) {
            Toasty.info(mActivity.getApplicationContext(), "支付取消").show();
        } else {
            Toasty.error(mActivity.getApplicationContext(), "支付失败").show();
        }
    }
}
