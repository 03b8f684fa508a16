package com.quavifen.caidao.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.AlipayBindActivity;
import com.quavifen.caidao.fragment4.activity.EditDealPwdActivity;
import com.quavifen.caidao.fragment4.activity.RealNameEndorsementActivity;
import com.quavifen.caidao.fragment4.activity.WalletActivity;
import com.quavifen.caidao.fragment4.activity.WithdrawalActivity;
import com.quavifen.caidao.fragment4.fragment.WalletFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private AppServer server;
    private JSONObject worker;

    @Before
    public void setUp() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        server = AppHost.restartServer();
        EventBus.getDefault().removeAllStickyEvents();
        worker = server.user("13800000001");
    }

    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Signs in, opens the Me tab and taps the row; the screen it starts, set up. */
    static <T extends Activity> T fromMe(String mobile, int row, Class<T> screen) {
        AppHost.logIn(mobile, "123456");
        AppHost.bindLocationService();
        MainFragmentActivity m = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AppHost.settle(200);
        while (shadowOf(m).getNextStartedActivity() != null) {
            // the location permission request made at start
        }
        click(m, R.id.ll_tab4);
        click(m, row);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static View find(View v, String text) {
        if (text == null ? v instanceof EditText : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void password(String pwd) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(root, null)).setText(pwd);
        find(root, "确定").performClick();
    }

    private static View page(WalletActivity a, int tag) {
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
        WalletActivity a = fromMe("13800000001", R.id.ll_wdqb, WalletActivity.class);
        AppHost.waitFor(() -> page(a, 2) != null && rows(a, 2).getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void walletShowsBalanceTabsMonthsAndPagedRows() {
        WalletActivity a = wallet();
        assertEquals("1000.00", ((TextView) a.findViewById(R.id.tv_gold)).getText().toString());
        List<String> shown = texts(a.findViewById(R.id.magic_indicator), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("收入") && shown.contains("提现"));
        Spinner months = page(a, 1).findViewById(R.id.sp_month);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(month, months.getCount());
        assertEquals(month + "月", months.getSelectedItem());
        assertEquals("收入：1896.40    元", gold(a, 1));
        assertEquals("提现：700.00    元", gold(a, 2));
        RecyclerView rv = rows(a, 1);
        rv.scrollToPosition(9);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(0);
        AppHost.settle(200);
        List<String> row = texts(rv.getChildAt(0), new ArrayList<>());
        assertTrue(row.toString(), row.contains("+117.0元\n(130.00)") && row.contains("订单号：SN2024000112"));
    }

    @Test
    public void businessTabsAndRowsWithoutFee() {
        WalletActivity a = fromMe("13800000002", R.id.ll_wdqb, WalletActivity.class);
        AppHost.waitFor(() -> page(a, 2) != null && rows(a, 2).getChildCount() > 0);
        List<String> shown = texts(a.findViewById(R.id.magic_indicator), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("佣金") && shown.contains("提现"));
        assertTrue(texts(rows(a, 2).getChildAt(0), new ArrayList<>()).contains("-530.00元"));
    }

    @Test
    public void withdrawLowersBalanceAndReloadsWallet() {
        WalletActivity a = wallet();
        click(a, R.id.tv_putgold);
        Intent next = shadowOf(a).getNextStartedActivity();
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        assertEquals("可提现余额1000.00元", ((TextView) w.findViewById(R.id.tv_money2)).getText().toString());
        ((EditText) w.findViewById(R.id.edt_money)).setText("100");
        click(w, R.id.btn_click);
        password("123456");
        AppHost.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(w.isFinishing());
        AppHost.waitFor(() -> "900.00".equals(((TextView) a.findViewById(R.id.tv_gold)).getText().toString()));
        AppHost.waitFor(() -> rows(a, 2).getAdapter().getItemCount() == 3);
        assertEquals("提现：800.00    元", gold(a, 2));
    }

    @Test
    public void withdrawErrcodesOpenTheMissingSetup() {
        AppHost.logIn("13800000001", "123456");
        Intent in = new Intent().putExtra("gold", "1000.00");
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, in).setup().get();
        ((EditText) w.findViewById(R.id.edt_money)).setText("100");
        Object[][] cases = {{"sm", 0, RealNameEndorsementActivity.class}, {"sm", 2, null}, {"paypwd", "", EditDealPwdActivity.class},
                {"paypwd", "123456", null}, {"alipay", "", AlipayBindActivity.class}};
        for (int i = 0; i < cases.length; i++) {
            worker.put((String) cases[i][0], cases[i][1]);
            if (cases[i][2] == null) continue;
            ShadowToast.reset();
            click(w, R.id.btn_click);
            password("123456");
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            Intent next = shadowOf(w).getNextStartedActivity();
            assertEquals(((Class<?>) cases[i][2]).getName(), next.getComponent().getClassName());
            if (i == 0) assertEquals(2, next.getIntExtra("sm", 0));
        }
        worker.put("alipay", "a@example.com");
        ShadowToast.reset();
        click(w, R.id.btn_click);
        password("111111");
        AppHost.waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(w).getNextStartedActivity());
        assertFalse(w.isFinishing());
        assertEquals(1000, worker.getDoubleValue("usermoney"), 0);
    }
}
