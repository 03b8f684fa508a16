package com.quavifen.caidao.addfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.PaymentActivity;
import com.quavifen.caidao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
    private final List<Object> sent = new ArrayList<>();

    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    @Before
    public void setUp() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        server = AppHost.restartServer();
        EventBus.getDefault().removeAllStickyEvents();
        AppHost.logIn("13800000002", "123456");
        business = server.user("13800000002");
        for (int i = 0; i < server.db().getJSONArray("orders").size(); i++) {
            JSONObject o = server.db().getJSONArray("orders").getJSONObject(i);
            if (o.getIntValue("pay") == 0) order = o;
        }
        realApi = MyApplication.WiexinAPI;
        MyApplication.WiexinAPI = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (p, m, a) -> {
                    if (m.getName().equals("sendReq")) sent.add(a[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
                });
    }

    @After
    public void tearDown() {
        PayTask.answerPaidForTests = false;
        MyApplication.WiexinAPI = realApi;
    }

    private PaymentActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        i.putExtra("orderid", order.getIntValue("orderid"));
        i.putExtra("gold", order.getFloatValue("totalamount"));
        return Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
    }

    private static View find(View v, String text) {
        if (text == null ? v instanceof EditText : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void pay(Activity a, String pwd, String answer) {
        ShadowToast.reset();
        click(a, R.id.btn_click);
        if (pwd != null) {
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) find(root, null)).setText(pwd);
            find(root, "确定").performClick();
        }
        AppHost.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paysOrderByBalance() {
        PaymentActivity a = open();
        click(a, R.id.ll_yue);
        pay(a, "123456", "支付成功");
        assertTrue(a.isFinishing());
        assertEquals(1, order.getIntValue("pay"));
        assertEquals(5000 - order.getDoubleValue("totalamount"), business.getDoubleValue("usermoney"), 0.001);
    }

    @Test
    public void balanceRefusalsKeepTheScreen() {
        PaymentActivity a = open();
        click(a, R.id.ll_yue);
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
        AppHost.waitFor(() -> !sent.isEmpty());
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wx0000000000000000", req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("wx" + order.getString("ordersn"), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("stub", req.sign);
        assertNotNull(req.nonceStr);
        assertNotNull(req.timeStamp);
        assertFalse(a.isFinishing());
    }

    @Test
    public void weixinPayResultToastsEachCodeAndClosesOnSuccess() {
        PaymentActivity a = open();
        String[] toasts = {"支付成功", "支付失败：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。", "支付取消"};
        for (int code = -2; code <= 0; code++) {
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = code;
            wx.onResp(resp);
            assertEquals(toasts[-code], ShadowToast.getTextOfLatestToast());
            assertTrue(wx.isFinishing());
            AppHost.settle(50);
            assertEquals(code == 0, a.isFinishing());
        }
    }
}
