/*
 * Robolectric tests of paying a business user's unpaid order from its details screen: by balance
 * with a password, through the Alipay PayTask stub, and through Weixin, whose requests are
 * recorded instead of sent. setUp resets the server, logs in, picks the order and swaps in the
 * recording API; tearDown restores the static PayTask flag and the API so other tests are
 * unaffected. Each test opens PaymentActivity from the details screen's pay button.
 */
package com.quavifen.caidao.addfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quavifen.caidao.fragment4.WalletJobsTest.click;
import static com.quavifen.caidao.fragment4.WalletJobsTest.password;
import static com.quavifen.caidao.fragment4.WalletJobsTest.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.PaymentActivity;
import com.quavifen.caidao.fragment3.activity.OrderDetailsForBusinessActivity;
import com.quavifen.caidao.fragment4.WalletJobsTest;
import com.quavifen.caidao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.MyApplication;
import host.AppHost;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    private AppServer server;
    private JSONObject order;
    private JSONObject business;
    private IWXAPI realApi;
    /**
     * Objects handed to the recording Weixin API, filled by recordWeixin.
     */
    private final List<Object> sent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = WalletJobsTest.reset();
        AppHost.logIn("13800000002", "123456");
        business = server.user("13800000002");
        for (Object o : server.db().getJSONArray("orders")) {
            // Keeps the last unpaid order in the server's list.
            if (((JSONObject) o).getIntValue("pay") == 0) order = (JSONObject) o;
        }
        realApi = WalletJobsTest.recordWeixin(sent);
    }

    @After
    public void tearDown() {
        PayTask.answerPaidForTests = false;
        MyApplication.WiexinAPI = realApi;
    }

    private OrderDetailsForBusinessActivity details() {
        Intent i = new Intent().putExtra("id", order.getIntValue("orderid"));
        OrderDetailsForBusinessActivity d = Robolectric.buildActivity(OrderDetailsForBusinessActivity.class, i).setup().get();
        // Waits until the details screen shows this order's number, so later clicks act on loaded
        // data.
        AppHost.waitFor(() -> ((TextView) d.findViewById(R.id.tv_ddbh)).getText().toString().equals(order.getString("ordersn")));
        return d;
    }

    private PaymentActivity open() {
        OrderDetailsForBusinessActivity d = details();
        click(d, R.id.tv_pay);
        return Robolectric.buildActivity(PaymentActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
    }

    private static void pay(Activity a, String pwd, String answer) {
        click(a, R.id.btn_click);
        // Only the balance path asks for a password; the other paths pass null.
        if (pwd != null) password(pwd);
        toast(answer);
    }

    @Test
    public void paysOrderByBalance() {
        PaymentActivity a = open();
        click(a, R.id.ll_yue);
        pay(a, "123456", "支付成功");
        assertTrue(a.isFinishing());
        assertEquals(1, order.getIntValue("pay"));
        // The balance must fall from 5000 by exactly the order total, within 0.001 for double
        // rounding; a total of 120.5 leaves 4879.5.
        assertEquals(5000 - order.getDoubleValue("totalamount"), business.getDoubleValue("usermoney"), 0.001);
        // A freshly opened details screen hides the pay button for a paid order.
        assertEquals(View.GONE, details().findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void balanceRefusalsKeepTheScreen() {
        PaymentActivity a = open();
        click(a, R.id.ll_yue);
        // The wrong password is tried while the balance still covers the order, so only the
        // password can cause that refusal; the balance is then cut to 1 to get the shortfall
        // answer.
        pay(a, "111111", "交易密码错误");
        business.put("usermoney", 1);
        pay(a, "123456", "余额不足");
        assertFalse(a.isFinishing());
        assertEquals(0, order.getIntValue("pay"));
    }

    @Test
    public void alipayAnswersUnpaidThenPaid() {
        PaymentActivity a = open();
        pay(a, null, "支付取消");
        // The trailing & makes the check match the whole out_trade_no value, not just a prefix of
        // it.
        assertTrue(PayTask.lastOrderInfo.contains("out_trade_no=" + order.getString("ordersn") + "&"));
        assertFalse(a.isFinishing());
        PayTask.answerPaidForTests = true;
        pay(a, null, "支付成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void weixinGetsTheServersPayReq() {
        PaymentActivity a = open();
        click(a, R.id.ll_weixin);
        click(a, R.id.btn_click);
        // Waits for the recorder to receive a request before reading it.
        AppHost.waitFor(() -> !sent.isEmpty());
        PayReq r = (PayReq) sent.get(0);
        assertEquals("wx0000000000000000 1900000109 wx" + order.getString("ordersn") + " Sign=WXPay stub",
                r.appId + " " + r.partnerId + " " + r.prepayId + " " + r.packageValue + " " + r.sign);
        assertTrue(r.nonceStr.length() > 0 && r.timeStamp.length() > 0);
        assertFalse(a.isFinishing());
    }

    @Test
    public void weixinPayResultToastsEachCodeAndClosesOnSuccess() {
        PaymentActivity a = open();
        String[] toasts = {"支付成功", "支付失败", "支付取消"};
        // Codes -2, -1 and 0 map through toasts[-code] to cancel, failure and success; success
        // comes last because once the payment screen finishes it stays finishing.
        for (int code = -2; code <= 0; code++) {
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = code;
            wx.onResp(resp);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(toasts[-code]));
            // Each result screen closes itself after handling its response.
            assertTrue(wx.isFinishing());
            AppHost.settle(50);
            assertEquals(code == 0, a.isFinishing());
        }
    }
}
