package com.quavifen.caidao.fragment4;

import static com.quavifen.caidao.fragment4.ProfileJobsTest.click;
import static com.quavifen.caidao.fragment4.ProfileJobsTest.next;
import static com.quavifen.caidao.fragment4.ProfileJobsTest.text;
import static com.quavifen.caidao.fragment4.ProfileJobsTest.toast;
import static com.quavifen.caidao.fragment4.ProfileJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.EditDealPwdActivity;
import com.quavifen.caidao.fragment4.activity.EditMobileActivity;
import com.quavifen.caidao.fragment4.activity.EditPwdActivity;
import com.quavifen.caidao.fragment4.activity.FeedbackActivity;
import com.quavifen.caidao.fragment4.activity.SystemSettingActivity;
import com.quavifen.caidao.fragment4.activity.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;
import operation.GetMyData;
import operation.ResultBean.PubResult;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppHost.restartServer();
        MainFragmentActivity.user = null;
    }

    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        click(from, row);
        Intent i = next(from);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Asks for a code with the button and returns it once the button counts down. */
    private String code(Activity a, int button, String mobile) {
        click(a, button);
        AppHost.waitFor(() -> server.lastSmsCode(mobile) != null && text(a, button).matches("\\d+秒"));
        return server.lastSmsCode(mobile);
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void confirm() {
        AppHost.settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
    }

    private PubResult payFirstUnpaid(String paypwd) {
        int id = 0;
        for (Object o : server.db().getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("pay") == 0) id = ((JSONObject) o).getIntValue("orderid");
        }
        PubResult[] r = new PubResult[1];
        new GetMyData(org.robolectric.RuntimeEnvironment.getApplication()).PaymentYue(MainFragmentActivity.user.getToken(), id, 1, paypwd, s -> r[0] = (PubResult) s);
        AppHost.waitFor(() -> r[0] != null);
        return r[0];
    }

    @Test
    public void tradePasswordChangedWithSmsCodeThenPays() {
        AppHost.logIn("13800000002", "123456");
        UserSettingActivity s = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        EditDealPwdActivity d = open(s, R.id.ll_szjymm, EditDealPwdActivity.class);
        assertEquals("13800000002", text(d, R.id.et_mobile));
        String code = code(d, R.id.tv_code_click, "13800000002");
        type(d, R.id.et_new_pwd, "654321");
        type(d, R.id.et_new_pwd2, "654321");
        type(d, R.id.et_code, wrong(code));
        click(d, R.id.tv_click);
        AppHost.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(d.isFinishing());
        type(d, R.id.et_code, code);
        click(d, R.id.tv_click);
        AppHost.waitFor(d::isFinishing);
        assertEquals("交易密码错误", payFirstUnpaid("123456").getMessage());
        assertEquals(1, payFirstUnpaid("654321").getErrcode());
    }

    @Test
    public void mobileChangeNeedsBothCodesThenNewMobileLogsIn() {
        AppHost.logIn("13800000001", "123456");
        UserSettingActivity s = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        EditMobileActivity m = open(s, R.id.ll_change_number, EditMobileActivity.class);
        type(m, R.id.et_oldphone, "13800000001");
        type(m, R.id.et_nwesphone, "13900000099");
        String oldCode = code(m, R.id.tv_oldobtain, "13800000001");
        String newCode = code(m, R.id.tv_obtain, "13900000099");
        type(m, R.id.et_oldverification, oldCode);
        type(m, R.id.et_verification, wrong(newCode));
        click(m, R.id.tv_r);
        AppHost.waitFor(() -> "新手机验证码错误".equals(toast()));
        type(m, R.id.et_verification, newCode);
        click(m, R.id.tv_r);
        AppHost.waitFor(m::isFinishing);
        assertNull(AppHost.logIn("13800000001", "123456"));
        assertNotNull(AppHost.logIn("13900000099", "123456"));
    }

    @Test
    public void loginPasswordChangeChecksCodeAndOldPasswordThenNewOneLogsIn() {
        AppHost.logIn("13800000001", "123456");
        UserSettingActivity s = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        EditPwdActivity p = open(s, R.id.ll_key_words_manage, EditPwdActivity.class);
        String code = code(p, R.id.tv_code_click, "13800000001");
        type(p, R.id.et_code, wrong(code));
        type(p, R.id.et_old_pwd, "bad");
        type(p, R.id.et_new_pwd, "abc789");
        type(p, R.id.et_new_pwd2, "abc789");
        click(p, R.id.tv_click);
        AppHost.waitFor(() -> "验证码错误".equals(toast()));
        type(p, R.id.et_code, code);
        click(p, R.id.tv_click);
        AppHost.waitFor(() -> "原密码错误".equals(toast()));
        type(p, R.id.et_old_pwd, "123456");
        click(p, R.id.tv_click);
        AppHost.waitFor(p::isFinishing);
        assertNull(AppHost.logIn("13800000001", "123456"));
        assertNotNull(AppHost.logIn("13800000001", "abc789"));
    }

    @Test
    public void feedbackShowsPhoneCountsAndServerKeepsIt() {
        AppHost.logIn("13800000001", "123456");
        SystemSettingActivity s = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        FeedbackActivity f = open(s, R.id.ll_product_back, FeedbackActivity.class);
        AppHost.waitFor(() -> text(f, R.id.tv_phone).equals("拨打客服电话：400-800-1234"));
        type(f, R.id.tv_content, "   ");
        click(f, R.id.btn_click);
        confirm();
        assertEquals("请输入反馈内容", toast());
        type(f, R.id.tv_content, "抢单太慢");
        assertEquals("4 / 200", text(f, R.id.tv_text_num));
        click(f, R.id.btn_click);
        confirm();
        AppHost.waitFor(f::isFinishing);
        assertEquals("感谢您的反馈", toast());
        JSONObject fb = server.db().getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("抢单太慢", fb.getString("content"));
        assertEquals(1, fb.getIntValue("userid"));
    }

    @Test
    public void aboutAppShowsVersionClearsCacheAndChecksUpdate() throws Exception {
        SystemSettingActivity s = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("1.0", text(s, R.id.tv_version));
        try (FileOutputStream out = new FileOutputStream(new File(s.getCacheDir(), "big"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        s = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertTrue(text(s, R.id.tv_clear), text(s, R.id.tv_clear).startsWith("2"));
        click(s, R.id.ll_clear);
        confirm();
        assertFalse(new File(s.getCacheDir(), "big").exists());
        assertTrue(text(s, R.id.tv_clear), text(s, R.id.tv_clear).matches("0(\\.0+)?\\D*"));

        click(s, R.id.ll_version_number);
        AppHost.waitFor(() -> "已是最新版本".equals(toast()));
        server.db().getJSONObject("version").put("code", 2);
        click(s, R.id.ll_version_number);
        AlertDialog[] dialog = new AlertDialog[1];
        AppHost.waitFor(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing()
                && dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("立即更新"));
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
        Intent download = next(s);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/app.apk"));

        click(s, R.id.ll_mzsm);
        Intent page = next(s);
        assertEquals("免责声明", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/id/8.html"));
        click(s, R.id.ll_score);
        assertEquals("market://details?id=" + s.getPackageName(), next(s).getDataString());
    }
}
