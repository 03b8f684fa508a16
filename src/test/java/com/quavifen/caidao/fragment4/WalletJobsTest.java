/*
 * Robolectric tests of the wallet and withdrawal screens, run against the in-process server that
 * AppHost starts. Each test gets a fresh server from reset, signs a user in through main, and
 * reaches the wallet from the Me tab. It then drives clicks, typed text and password dialogs, and
 * runs the main looper until the server's answers show in the views. The static helpers keep no
 * state of their own and are shared with other test classes. page, rows and gold find the
 * ViewPager's fragments by their "tag" argument. The one test that replaces OkGo's client puts the
 * old client back in a finally block, so later tests reach the server unchanged.
 */
package com.quavifen.caidao.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.AlipayBindActivity;
import com.quavifen.caidao.fragment4.activity.EditDealPwdActivity;
import com.quavifen.caidao.fragment4.activity.RealNameEndorsementActivity;
import com.quavifen.caidao.fragment4.activity.WalletActivity;
import com.quavifen.caidao.fragment4.activity.WithdrawalActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.MyApplication;
import host.AppHost;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import operation.ParameterBean.MyEvent;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Replaced in every setUp, so no test sees orders or balances changed by another.
     */
    private AppServer server;
    /**
     * The server's record for the worker account. Tests write fields into it to change what the
     * server answers, and read usermoney back after a withdrawal, so they depend on it being the
     * server's own record.
     */
    private JSONObject worker;

    @Before
    public void setUp() throws Exception {
        // The user is looked up only after the restart, because the old server's records are
        // discarded with it.
        server = reset();
        worker = server.user("13800000001");
    }

    /** Fresh server, no sticky events, clicks enabled (ButterKnife's re-enable post dies with a test's looper). */
    public static AppServer reset() throws Exception {
        // enabled is static and shared by every ButterKnife click handler. If an earlier click
        // left it false, each later performClick in this JVM would be ignored.
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        // Lets requests still in flight from the previous test finish on the main looper before
        // the server they target is stopped.
        AppHost.settle(300);
        // Without this, sticky events from an earlier test would be delivered to the first
        // subscribers that register in this one.
        EventBus.getDefault().removeAllStickyEvents();
        return AppHost.restartServer();
    }

    /** A recording IWXAPI in place of the app's; returns the real one. */
    public static IWXAPI recordWeixin(List<Object> sent) {
        // The caller should assign the returned instance back to MyApplication.WiexinAPI when
        // done, or later tests keep the recorder.
        IWXAPI real = MyApplication.WiexinAPI;
        MyApplication.WiexinAPI = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (p, m, a) -> {
                    // Only the request object passed to sendReq is kept, so tests can check what
                    // would have gone to WeChat.
                    if (m.getName().equals("sendReq")) sent.add(a[0]);
                    // Boolean methods answer TRUE, so the app treats each call as accepted. Int
                    // methods answer 0, and all other methods null.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
                });
        return real;
    }

    public static void toast(String text) {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the shadow afterwards stops the next toast wait from matching this same toast.
        ShadowToast.reset();
    }

    public static MainFragmentActivity main(String mobile) {
        // The user is stored before the activity is built, so it starts signed in.
        AppHost.logIn(mobile, "123456");
        // Registered before setup, so a bind made while the activity starts is answered.
        AppHost.bindLocationService();
        MainFragmentActivity m = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AppHost.settle(200);
        // Empties the queue of started intents, so later getNextStartedActivity calls see only
        // what the test's own clicks start.
        while (shadowOf(m).getNextStartedActivity() != null) {
            // the location permission request made at start
        }
        return m;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    public static void click(Activity a, int id) {
        // Runs pending posts before the click, so a queued re-enable of click handlers runs first.
        // Work the click posts runs only at the next idle or wait.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Opens the Me tab and taps the row; the screen it starts, set up. */
    static <T extends Activity> T fromMe(MainFragmentActivity m, int row, Class<T> screen) {
        click(m, R.id.ll_tab4);
        click(m, row);
        // Throws NullPointerException if the tap started nothing. The assertion checks that the
        // intent names the expected screen.
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built with the started intent, so its extras (the wallet's gold, for
        // example) reach it as they would on a device.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static View find(View v, String text) {
        // Depth-first, parent before children. With null text it returns the first EditText.
        // Otherwise it returns the first TextView, EditText included, whose text equals text
        // exactly.
        if (text == null ? v instanceof EditText : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Only ViewGroups are searched further. The method returns null when no view in the
        // subtree matches.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public static void password(String pwd) {
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null)).setText(pwd);
        confirm();
    }

    static void confirm() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static View page(WalletActivity a, int tag) {
        // Answers null until the fragment for that tag has created its view, which is why wallet
        // polls page(a, 2).
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("tag") == tag) return f.getView();
        }
        return null;
    }

    private static RecyclerView rows(WalletActivity a, int tag) {
        return page(a, tag).findViewById(R.id.rv_wallet);
    }

    private static String gold(WalletActivity a, int tag) {
        return ((TextView) page(a, tag).findViewById(R.id.tv_gold)).getText().toString();
    }

    private static WalletActivity wallet() {
        // Waits for both pages' lists, because each page loads its rows in a request of its own.
        WalletActivity a = fromMe(main("13800000001"), R.id.ll_wdqb, WalletActivity.class);
        AppHost.waitFor(() -> page(a, 2) != null && rows(a, 2).getAdapter().getItemCount() > 0
                && rows(a, 1).getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void walletShowsBalanceTabsMonthsAndPagedRows() {
        WalletActivity a = wallet();
        assertEquals("1000.00", text(a, R.id.tv_gold));
        View tabs = a.findViewById(R.id.magic_indicator);
        assertTrue(find(tabs, "收入") != null && find(tabs, "提现") != null);
        Spinner months = page(a, 1).findViewById(R.id.sp_month);
        // Calendar.MONTH counts from 0. In May it gives 4, so the spinner must hold 5 months with
        // "5月" selected.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(month, months.getCount());
        assertEquals(month + "月", months.getSelectedItem());
        assertEquals("收入：1896.40    元", gold(a, 1));
        assertEquals("提现：700.00    元", gold(a, 2));
        RecyclerView rv = rows(a, 1);
        // After OrderJobs.row at position 9, the test waits for the adapter to hold 12 rows.
        // waitFor fails after 10 s if that count never appears.
        com.quavifen.caidao.OrderJobs.row(rv, 9);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(0);
        // After scrolling back, the looper runs so row 0 is laid out again as child 0 before its
        // text is checked.
        AppHost.settle(200);
        assertTrue(find(rv.getChildAt(0), "+117.0元\n(130.00)") != null && find(rv.getChildAt(0), "订单号：SN2024000112") != null);
    }

    @Test
    public void businessTabsAndRowsWithoutFee() {
        // 13800000002 is the business account. Its tabs show "佣金", and its withdrawal rows show
        // only the amount, with no second figure in brackets.
        WalletActivity a = fromMe(main("13800000002"), R.id.ll_wdqb, WalletActivity.class);
        AppHost.waitFor(() -> page(a, 2) != null && rows(a, 2).getChildCount() > 0);
        assertNotNull(find(a.findViewById(R.id.magic_indicator), "佣金"));
        assertNotNull(find(rows(a, 2).getChildAt(0), "-530.00元"));
    }

    @Test
    public void withdrawLowersBalanceAndReloadsWallet() {
        WalletActivity a = wallet();
        click(a, R.id.tv_putgold);
        Intent next = shadowOf(a).getNextStartedActivity();
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        // The withdrawal screen shows the balance handed over by the wallet's intent.
        assertEquals("可提现余额1000.00元", text(w, R.id.tv_money2));
        type(w, R.id.edt_money, "100");
        click(w, R.id.btn_click);
        password("123456");
        toast("提现申请已提交");
        assertTrue(w.isFinishing());
        // Withdrawing 100 from 1000 must lower the wallet to 900.00, add a third withdrawal row
        // and raise the withdrawal total from 700.00 to 800.00.
        AppHost.waitFor(() -> "900.00".equals(text(a, R.id.tv_gold)));
        AppHost.waitFor(() -> rows(a, 2).getAdapter().getItemCount() == 3);
        assertEquals("提现：800.00    元", gold(a, 2));

        // Giving the worker a WeChat binding lets the WeChat option get past the "请先绑定微信" refusal
        // checked in the next test.
        worker.put("wxpay", "o1");
        click(a, R.id.tv_putgold);
        WithdrawalActivity wx = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(wx, R.id.ll_weixin);
        type(wx, R.id.edt_money, "50");
        click(wx, R.id.btn_click);
        password("123456");
        toast("提现申请已提交");
        assertTrue(wx.isFinishing());
        // 900 - 50 = 850, checked both in the server's record and, once the reload arrives, in the
        // wallet's balance.
        assertEquals(850, worker.getDoubleValue("usermoney"), 0);
        AppHost.waitFor(() -> "850.00".equals(text(a, R.id.tv_gold)));
    }

    @Test
    public void withdrawErrcodesOpenTheMissingSetup() {
        AppHost.logIn("13800000001", "123456");
        // Started directly with a gold extra, without going through the wallet.
        Intent in = new Intent().putExtra("gold", "1000.00");
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, in).setup().get();
        type(w, R.id.edt_money, "100");
        // Groups of four: field to change, value that blocks the withdrawal, value that clears the
        // block, and the setup screen expected. Each field is restored before the next case, so
        // only one setup is missing at a time.
        Object[] cases = {"sm", 0, 2, RealNameEndorsementActivity.class, "paypwd", "", "123456", EditDealPwdActivity.class,
                "alipay", "", "a@example.com", AlipayBindActivity.class};
        for (int i = 0; i < cases.length; i += 4) {
            worker.put((String) cases[i], cases[i + 1]);
            // Cleared so the wait below waits for this attempt's toast, not the last one.
            ShadowToast.reset();
            click(w, R.id.btn_click);
            password("123456");
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            Intent next = shadowOf(w).getNextStartedActivity();
            assertEquals(((Class<?>) cases[i + 3]).getName(), next.getComponent().getClassName());
            // Only the real-name case passes sm=2 in its intent. The others carry no sm, so the
            // default 0 is read.
            assertEquals(i == 0 ? 2 : 0, next.getIntExtra("sm", 0));
            worker.put((String) cases[i], cases[i + 2]);
        }
        click(w, R.id.ll_weixin);
        click(w, R.id.btn_click);
        password("123456");
        toast("请先绑定微信");
        // With WeChat chosen but no wxpay set, only a toast appears and no setup screen opens.
        assertNull(shadowOf(w).getNextStartedActivity());
        click(w, R.id.ll_alipay);
        click(w, R.id.btn_click);
        // A wrong trade password leaves the screen open and the server's balance at 1000.
        password("111111");
        toast("交易密码错误");
        assertNull(shadowOf(w).getNextStartedActivity());
        assertFalse(w.isFinishing());
        assertEquals(1000, worker.getDoubleValue("usermoney"), 0);
    }

    @Test
    public void walletOpensOnSecondPageAndLoadMoreAsksForPageOnesMonth() throws Exception {
        // Written by the interceptor on OkHttp's threads and read here, so the list must allow
        // concurrent use.
        List<String> yue = new CopyOnWriteArrayList<>();
        Field f = OkGo.class.getDeclaredField("mClient");
        f.setAccessible(true);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // OkGo keeps its client in a private field. This copy of the client adds an interceptor
        // and is swapped in by reflection.
        f.set(OkGo.getInstance(), client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/my_wallet.html")) {
                // Each my_wallet.html request is expected to carry a form body. Its "yue" value is
                // recorded before the request goes on unchanged.
                FormBody b = (FormBody) chain.request().body();
                for (int i = 0; i < b.size(); i++) {
                    if (b.name(i).equals("yue")) yue.add(b.value(i));
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            WalletActivity a = wallet();
            // Item 1, the second page, is the one shown first.
            assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_wallet)).getCurrentItem());
            RecyclerView rv = rows(a, 1);
            com.quavifen.caidao.OrderJobs.row(rv, 9);
            AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        } finally {
            f.set(OkGo.getInstance(), client);
        }
        // At least three wallet requests must be seen, the load-more from page 1 among them. Every
        // one must ask for the current month, numbered from 1.
        assertTrue(yue.size() >= 3);
        for (String y : yue) {
            assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1), y);
        }
    }

    @Test
    public void reloadAnswerAfterThePagesViewIsGoneIsDropped() {
        WalletActivity a = wallet();
        // The fragment list is copied first because detaching changes the manager's fragments
        // while the loop runs. commitNow tears the views down before the event is posted.
        for (Fragment f : new ArrayList<>(a.getSupportFragmentManager().getFragments())) {
            a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        }
        // Asks for a wallet reload after the pages' views are gone. The test passes if the answer
        // arrives without throwing and the header still shows 1000.00.
        EventBus.getDefault().post(new MyEvent(12, "刷新钱包"));
        AppHost.settle(500);
        assertEquals("1000.00", text(a, R.id.tv_gold));
    }
}
