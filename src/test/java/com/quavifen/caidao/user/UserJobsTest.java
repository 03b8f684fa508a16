/*
 * Robolectric tests of registration, login, password reset and logout against a restarted server.
 * They check the server's user records, the user saved through UserInfoManager, the static
 * MainFragmentActivity.user, and the main screen's tabs. setUp re-enables clicks, clears sticky
 * events and removes any saved user, so every test starts signed out. Every activity built through
 * build is recorded so tearDown can close it. The local click idles the main looper after the tap,
 * so toasts raised straight away can be checked without waiting.
 */
package com.quavifen.caidao.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.AddActivity;
import com.quavifen.caidao.addfragment.activity.AddressActivity;
import com.quavifen.caidao.fragment1.HomeJobsTest;
import com.quavifen.caidao.fragment4.activity.SystemSettingActivity;
import com.quavifen.caidao.user.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import operation.ResultBean.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import server.AppServer;
import tool.UserInfoManager;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    private static final String WORKER = "13800000001";
    private static final String NEW = "13900000009";
    /**
     * Each controller made by build, kept so tearDown can pause, stop and destroy it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Reads and clears the user saved in the application's storage, the same place AppHost.logIn
     * writes to.
     */
    private final UserInfoManager<LoginBean.DataBean> stored = new UserInfoManager<>(RuntimeEnvironment.getApplication());
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        HomeJobsTest.enableClicks();
        server = AppHost.restartServer();
        EventBus.getDefault().removeAllStickyEvents();
        MainFragmentActivity.user = null;
        stored.remove();
    }

    @After
    public void tearDown() {
        // Lets pending answers arrive while the activities are still alive, before they are
        // destroyed.
        AppHost.settle(300);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void registerPersonalWithCityAndMainScreenReloadsAsNewUser() {
        MainFragmentActivity m = main();
        LoginActivity l = build(LoginActivity.class, null);
        click(l.findViewById(R.id.tv_tab_register));
        View reg = l.getSupportFragmentManager().findFragmentByTag("register").getView();
        fill(reg, NEW, "周师傅", "abc123", "abc123");
        click(reg.findViewById(R.id.tv_obtain));
        // The SMS code is read from the server, since the test has no phone to receive it.
        AppHost.waitFor(() -> server.lastSmsCode(NEW) != null);
        set(reg, R.id.et_verification, server.lastSmsCode(NEW));
        click(reg.findViewById(R.id.tv_address));
        Intent pick = shadowOf(l).getNextStartedActivity();
        // The address picker is started with type 2.
        assertEquals(2, pick.getIntExtra("type", 0));
        AddressActivity address = build(AddressActivity.class, pick);
        RecyclerView regions = address.findViewById(R.id.rv_address);
        HomeJobsTest.pick(regions, "浙江省");
        HomeJobsTest.pick(regions, "杭州市");
        // Hands the picker's result to LoginActivity as the answer to the pick intent, as if the
        // picker had closed.
        shadowOf(l).receiveResult(pick, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("浙江省 杭州市", text(reg, R.id.tv_address));
        ((CheckBox) reg.findViewById(R.id.cb_zcxy)).setChecked(true);
        click(reg.findViewById(R.id.tv_register));
        AppHost.waitFor(l::isFinishing);

        JSONObject u = server.user(NEW);
        assertEquals("杭州市", u.getString("city"));
        // The personal option is left as it is, and the new user gets usertype 1 and the chosen
        // city.
        assertEquals(1, u.getIntValue("usertype"));
        assertEquals(NEW, stored.getUserInfo().getMobile());
        assertEquals(NEW, MainFragmentActivity.user.getMobile());
        // The already open main screen switches to the worker label for tab 2 and shows its order
        // area once it reloads for the new user.
        assertEquals(m.getString(R.string.main_tab2_text_worker), text(m.findViewById(R.id.ll_tab2), R.id.tv_name2));
        AppHost.waitFor(() -> m.findViewById(R.id.ll_order).getVisibility() == View.VISIBLE);
    }

    @Test
    public void registerChecksInputBeforeSending() {
        LoginActivity l = build(LoginActivity.class, null);
        View reg = l.getSupportFragmentManager().findFragmentByTag("register").getView();
        fill(reg, "1380000", "", "", "");
        click(reg.findViewById(R.id.tv_obtain));
        // A 7-digit number is refused before any request is sent, so the toast is there as soon as
        // the click has run.
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        fill(reg, NEW, "周师傅", "abc123", "abc124");
        set(reg, R.id.et_verification, "000000");
        click(reg.findViewById(R.id.tv_register));
        // The checks come one at a time, each shown by its own toast: password mismatch, then
        // missing address, then unread agreement.
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());
        set(reg, R.id.et_password2, "abc123");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // After switching to merchant, the next refusal concerns the agreement and not the
        // address, so a merchant registers without a city.
        click(reg.findViewById(R.id.rb_merchant));
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请阅读注册声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.cb_zcxy)).setChecked(true);
        click(reg.findViewById(R.id.tv_register));
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code is refused by the server, and no user is created.
        assertNull(server.user(NEW));

        click(reg.findViewById(R.id.tv_obtain));
        AppHost.waitFor(() -> server.lastSmsCode(NEW) != null);
        set(reg, R.id.et_verification, server.lastSmsCode(NEW));
        AppHost.settle(100);
        click(reg.findViewById(R.id.tv_register));
        AppHost.waitFor(l::isFinishing);
        assertEquals(2, server.user(NEW).getIntValue("usertype"));
        // The merchant gets usertype 2 and an empty city.
        assertEquals("", server.user(NEW).getString("city"));
    }

    @Test
    public void logInStoresUserAndSetsTabsByType() {
        MainFragmentActivity m = main();
        View tab2 = m.findViewById(R.id.ll_tab2);
        LoginActivity l = logIn(WORKER, "654321");
        // A wrong password leaves the login screen open and saves nothing.
        AppHost.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(l.isFinishing());
        assertNull(stored.getUserInfo());
        set(l.getWindow().getDecorView(), R.id.et_password, "123456");
        click(l.findViewById(R.id.tv_login));
        AppHost.waitFor(l::isFinishing);
        assertEquals(WORKER, stored.getUserInfo().getMobile());
        assertEquals(m.getString(R.string.main_tab2_text_worker), text(tab2, R.id.tv_name2));
        click(tab2);
        // For a worker, tapping tab 2 starts no activity.
        assertNull(shadowOf(m).getNextStartedActivity());

        // The method reference is taken once, so logIn builds the screen and taps login at once;
        // waitFor then polls that same activity.
        AppHost.waitFor(logIn("13800000002", "123456")::isFinishing);
        assertEquals(2, stored.getUserInfo().getUsertype());
        assertEquals(m.getString(R.string.main_tab2_text), text(tab2, R.id.tv_name2));
        click(tab2);
        // For a business user, tab 2 has the other label and opens AddActivity.
        assertEquals(AddActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        LoginActivity l = build(LoginActivity.class, null);
        View root = l.getWindow().getDecorView();
        click(l.findViewById(R.id.tv_forget));
        assertEquals(View.VISIBLE, l.findViewById(R.id.sv_forget).getVisibility());
        set(root, R.id.et_forget_phone, WORKER);
        click(l.findViewById(R.id.tv_forget_obtain));
        AppHost.waitFor(() -> server.lastSmsCode(WORKER) != null);
        set(root, R.id.et_forget_code, server.lastSmsCode(WORKER));
        set(root, R.id.et_forget_password, "newpass1");
        set(root, R.id.et_forget_password2, "newpass1");
        click(l.findViewById(R.id.tv_forget_submit));
        AppHost.waitFor(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset hides the forgotten-password panel again.
        assertEquals(View.GONE, l.findViewById(R.id.sv_forget).getVisibility());
        // Only the new password now signs in; AppHost.logIn answers null for the old one.
        assertNull(AppHost.logIn(WORKER, "123456"));
        assertNotNull(AppHost.logIn(WORKER, "newpass1"));
    }

    @Test
    public void logOutRemovesStoredUserAndTabs() {
        AppHost.logIn(WORKER, "123456");
        MainFragmentActivity m = main();
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_order).getVisibility());
        SystemSettingActivity s = build(SystemSettingActivity.class, null);
        click(s.findViewById(R.id.tv_exit));
        // Logout happens only after the dialog's positive button is tapped.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(stored.getUserInfo());
        assertNull(MainFragmentActivity.user);
        assertEquals(m.getString(R.string.main_tab2_text), text(m.findViewById(R.id.ll_tab2), R.id.tv_name2));
        AppHost.waitFor(() -> m.findViewById(R.id.ll_order).getVisibility() == View.GONE);
        click(m.findViewById(R.id.ll_tab4));
        // When signed out, the Me tab opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Enters the mobile and password on a new login screen and taps login without waiting for the
     * answer.
     */
    private LoginActivity logIn(String mobile, String password) {
        LoginActivity l = build(LoginActivity.class, null);
        View root = l.getWindow().getDecorView();
        set(root, R.id.et_name, mobile);
        set(root, R.id.et_password, password);
        click(l.findViewById(R.id.tv_login));
        return l;
    }

    private MainFragmentActivity main() {
        AppHost.bindLocationService();
        MainFragmentActivity a = build(MainFragmentActivity.class, null);
        // Waits until the first tv_name in the window has text, which the test takes as the screen
        // having loaded.
        AppHost.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        // Empties the queue of started intents, so later checks see only what the test's taps
        // start.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the location permission request made at start
        }
        return a;
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume. The controller is kept for
        // tearDown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void fill(View reg, String phone, String name, String password, String password2) {
        set(reg, R.id.et_phone, phone);
        set(reg, R.id.et_name, name);
        set(reg, R.id.et_password, password);
        set(reg, R.id.et_password2, password2);
    }

    private static void click(View v) {
        // Idles after the tap, unlike WalletJobsTest.click, which idles before it. Work the tap
        // posts has therefore run on return.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
