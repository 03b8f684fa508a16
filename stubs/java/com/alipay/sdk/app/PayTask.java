// STAND-IN for Alipay's payment API used by this app, written for this project from its callers;
// not the original library. No payment can be made here: payV2 answers at once that the order was
// not paid (resultStatus "6001", user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set ONLY by tests: when true, payV2 answers "9000" (paid) instead of "6001". The app never
     * writes it; it defaults to false.
     */
    public static volatile boolean answerPaidForTests = false;

    /** The order string of the last payV2 call, for tests to read. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Returns the keys resultStatus, result and memo: {"6001", "", "用户中途取消"}, or
     * {"9000", "", "处理成功"} when {@link #answerPaidForTests} is set.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> answer = new HashMap<>();
        if (answerPaidForTests) {
            answer.put("resultStatus", "9000");
            answer.put("memo", "处理成功");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户中途取消");
        }
        answer.put("result", "");
        return answer;
    }
}
