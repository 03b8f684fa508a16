/*
 * Runs the settings flows, namely trade password, mobile change, login password, feedback and the
 * about-app page, through real activities against the server AppHost restarts for each test. Each
 * screen is reached by tapping its row on the parent screen and building the target from the
 * intent that tap started. SMS codes are read back from the server's record of sent codes. Results
 * are checked on screen and on the server, by paying an order directly or logging in again.
 */
package com.quavifen.caidao.fragment4;

import static com.quavifen.caidao.fragment4.ProfileJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.*;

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

    /**
     * Builds from, taps the row, asserts the started intent targets screen and builds screen from
     * that intent so its extras carry over.
     */
    private <T extends Activity> T open(Class<? extends Activity> from, int row, Class<T> screen) {
        Activity a = Robolectric.buildActivity(from).setup().get();
        click(a, row);
        Intent i = next(a);
        assertEquals(screen.getName(), name(i));
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Asks for a code with the button, sees it count down and returns the code sent. */
    private String code(Activity a, int button, String mobile) {
        click(a, button);
        // The code counts as sent only once the server has logged an SMS to that mobile and the
        // button shows a countdown of digits followed by 秒.
        AppHost.waitFor(() -> server.lastSmsCode(mobile) != null && text(a, button).matches("\\d+秒"));
        return server.lastSmsCode(mobile);
    }

    private static String wrong(String code) {
        // Always differs from the real code: 000000, or 111111 when the real code is itself
        // 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void press() {
        // Settles before tapping so the dialog has shown, and after so the button's action has
        // run.
        AppHost.settle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle(100);
    }

    private PubResult payUnpaid(String paypwd) {
        // Takes the last order with pay 0, or 0 when there is none; PaymentYue is then called
        // directly with the logged-in token, and the one-element array lets the callback hand its
        // result to the wait.
        int id = 0;
        for (Object o : server.db().getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("pay") == 0) id = ((JSONObject) o).getIntValue("orderid");
        }
        PubResult[] r = new PubResult[1];
        new GetMyData(RuntimeEnvironment.getApplication()).PaymentYue(MainFragmentActivity.user.getToken(), id, 1, paypwd, s -> r[0] = (PubResult) s);
        AppHost.waitFor(() -> r[0] != null);
        return r[0];
    }

    @Test
    public void tradePasswordChangedWithSmsCodeThenPays() {
        AppHost.logIn("13800000002", "123456");
        EditDealPwdActivity d = open(UserSettingActivity.class, R.id.ll_szjymm, EditDealPwdActivity.class);
        String code = code(d, R.id.tv_code_click, "13800000002");
        type(d, R.id.et_new_pwd, "654321");
        type(d, R.id.et_new_pwd2, "654321");
        type(d, R.id.et_code, wrong(code));
        click(d, R.id.tv_click);
        AppHost.waitFor(() -> "验证码错误".equals(toast()));
        type(d, R.id.et_code, code);
        click(d, R.id.tv_click);
        AppHost.waitFor(d::isFinishing);
        // The old trade password must now be refused with its message, while the new one pays with
        // errcode 1.
        assertEquals("交易密码错误", payUnpaid("123456").getMessage());
        assertEquals(1, payUnpaid("654321").getErrcode());
    }

    @Test
    public void mobileChangeNeedsBothCodesThenNewMobileLogsIn() {
        AppHost.logIn("13800000001", "123456");
        EditMobileActivity m = open(UserSettingActivity.class, R.id.ll_change_number, EditMobileActivity.class);
        type(m, R.id.et_oldphone, "13800000001");
        type(m, R.id.et_nwesphone, "13900000099");
        // The old mobile's code is fetched and typed before the new mobile's code is requested, so
        // only the new code is wrong on the first submit.
        type(m, R.id.et_oldverification, code(m, R.id.tv_oldobtain, "13800000001"));
        String code = code(m, R.id.tv_obtain, "13900000099");
        type(m, R.id.et_verification, wrong(code));
        click(m, R.id.tv_r);
        AppHost.waitFor(() -> "新手机验证码错误".equals(toast()));
        type(m, R.id.et_verification, code);
        click(m, R.id.tv_r);
        AppHost.waitFor(m::isFinishing);
        // logIn returns null when login fails, so the old mobile must no longer log in.
        assertNull(AppHost.logIn("13800000001", "123456"));
        assertNotNull(AppHost.logIn("13900000099", "123456"));
    }

    @Test
    public void loginPasswordChangeChecksCodeAndOldPasswordThenNewOneLogsIn() {
        AppHost.logIn("13800000001", "123456");
        EditPwdActivity p = open(UserSettingActivity.class, R.id.ll_key_words_manage, EditPwdActivity.class);
        String code = code(p, R.id.tv_code_click, "13800000001");
        // Both the code and the old password are wrong here; the code error shows first, so the
        // code is checked before the old password.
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
        FeedbackActivity f = open(SystemSettingActivity.class, R.id.ll_product_back, FeedbackActivity.class);
        AppHost.waitFor(() -> text(f, R.id.tv_phone).equals("拨打客服电话：400-800-1234"));
        // Content of spaces only is refused, and the refusal toast appears after the confirm
        // dialog is accepted.
        type(f, R.id.tv_content, "   ");
        click(f, R.id.btn_click);
        press();
        assertEquals("请输入反馈内容", toast());
        type(f, R.id.tv_content, "抢单太慢");
        // The counter shows characters typed out of 200; the four characters give 4 / 200.
        assertEquals("4 / 200", text(f, R.id.tv_text_num));
        click(f, R.id.btn_click);
        press();
        AppHost.waitFor(f::isFinishing);
        assertEquals("抢单太慢", server.db().getJSONArray("feedbacks").getJSONObject(0).getString("content"));
    }

    @Test
    public void aboutAppShowsVersionClearsCacheAndChecksUpdate() throws Exception {
        Activity s = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("1.0", text(s, R.id.tv_version));
        File big = new File(s.getCacheDir(), "big");
        try (FileOutputStream out = new FileOutputStream(big)) {
            // 2 << 20 is 2,097,152 bytes, which the page built next measures at setup and shows as
            // 2.00MB.
            out.write(new byte[2 << 20]);
        }
        s = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("2.00MB", text(s, R.id.tv_clear));
        click(s, R.id.ll_clear);
        // Confirming the clear dialog deletes the file and the label drops to 0K.
        press();
        assertFalse(big.exists());
        assertEquals("0K", text(s, R.id.tv_clear));

        click(s, R.id.ll_version_number);
        AppHost.waitFor(() -> "已是最新版本".equals(toast()));
        // Raising the server's version code to 2 makes the next check offer an update, and the
        // dialog's positive button opens the download link.
        server.db().getJSONObject("version").put("code", 2);
        click(s, R.id.ll_version_number);
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals("立即更新"));
        press();
        assertTrue(next(s).getDataString().endsWith("/download/app.apk"));
        click(s, R.id.ll_mzsm);
        assertEquals("免责声明", next(s).getStringExtra("title"));
        click(s, R.id.ll_score);
        // The score row opens this package's store page through a market link.
        assertEquals("market://details?id=" + s.getPackageName(), next(s).getDataString());
    }
}
