package com.quavifen.caidao.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment3.Fragment3;
import com.quavifen.caidao.fragment4.activity.PersonDataActivity;
import com.quavifen.caidao.fragment4.activity.RealNameEndorsementActivity;
import com.quavifen.caidao.fragment4.activity.SkillEndorsementActivity;
import com.quavifen.caidao.fragment4.activity.SystemSettingActivity;
import com.quavifen.caidao.fragment4.activity.UserSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        AppHost.restartServer();
        AppHost.bindLocationService();
        EventBus.getDefault().removeAllStickyEvents();
        MainFragmentActivity.user = null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    static void click(Activity a, int id) {
        AppHost.settle(100);
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private ActivityController<MainFragmentActivity> meTab(String mobile) {
        AppHost.logIn(mobile, "123456");
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity a = c.get();
        AppHost.settle(300);
        while (next(a) != null) {
        }
        click(a, R.id.ll_tab4);
        AppHost.waitFor(() -> text(a, R.id.tv_username).length() > 0);
        return c;
    }

    /** Picks a small image as the system picker would and hands the picker's result to the caller. */
    static void pick(Activity caller) throws Exception {
        Intent toPicker = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(Class.forName(toPicker.getComponent().getClassName()).asSubclass(Activity.class), toPicker).setup().get();
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        File f = new File(caller.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void meTabShowsProfileAndOpensRows() {
        MainFragmentActivity a = meTab("13800000001").get();
        assertEquals("张师傅", text(a, R.id.tv_username));
        assertEquals("120", text(a, R.id.tv_jf));
        assertEquals("好评率", text(a, R.id.tv_hplname));
        assertEquals("98%", text(a, R.id.tv_hpl));
        assertTrue(Fragment4.HeadPic.endsWith("/images/head_worker.png"));
        int[] rows = {R.id.tv_edit, R.id.ll_jnrz, R.id.ll_xtsz, R.id.ll_gyapp};
        Class<?>[] screens = {PersonDataActivity.class, SkillEndorsementActivity.class, UserSettingActivity.class, SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), name(next(a)));
        }
        click(a, R.id.ll_wddd);
        AppHost.settle(100);
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof Fragment3);
    }

    @Test
    public void meTabShowsCommissionForBusinessAndRealNameForUnverifiedWorker() {
        MainFragmentActivity a = meTab("13800000002").get();
        assertEquals("获得佣金", text(a, R.id.tv_hplname));
        assertEquals("0", text(a, R.id.tv_hpl));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_jnrz).getVisibility());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_bzj).getVisibility());
        AppHost.server().user("13800000003").put("sm", 1);
        a = meTab("13800000003").get();
        click(a, R.id.ll_jnrz);
        Intent i = next(a);
        assertEquals(RealNameEndorsementActivity.class.getName(), name(i));
        assertEquals(1, i.getIntExtra("sm", 0));
    }

    @Test
    public void personDataUploadsPickedHeadPicture() throws Exception {
        ActivityController<MainFragmentActivity> c = meTab("13800000001");
        click(c.get(), R.id.tv_edit);
        PersonDataActivity p = Robolectric.buildActivity(PersonDataActivity.class, next(c.get())).setup().get();
        assertEquals("张师傅", text(p, R.id.tv_real_name));
        assertEquals("440301199001011234", text(p, R.id.tv_id_card));
        assertEquals("13800000001", text(p, R.id.tv_bind_phone));
        click(p, R.id.ll_head_picture);
        pick(p);
        AppHost.waitFor(() -> "头像修改成功".equals(toast()));
        String pic = AppHost.server().user("13800000001").getString("headpic");
        assertTrue(pic.contains("/uploads/"));
        c.pause().resume();
        AppHost.waitFor(() -> Fragment4.HeadPic.endsWith(pic));
    }

    @Test
    public void realNameChecksInOrderAndServerKeepsRequestUnderReview() throws Exception {
        AppHost.logIn("13800000003", "123456");
        RealNameEndorsementActivity r = Robolectric.buildActivity(RealNameEndorsementActivity.class).setup().get();
        String[] missing = {"未选择身份证正面", "未选择身份证反面", "手机号未填写", "验证码未填写", "姓名未填写", "身份证号未填写"};
        for (int i = 0; i < missing.length; i++) {
            if (i == 1) {
                click(r, R.id.iv_zheng);
                pick(r);
            } else if (i == 2) {
                click(r, R.id.iv_fan);
                pick(r);
            } else if (i == 3) {
                type(r, R.id.et_mobile, "13800000003");
                click(r, R.id.tv_obtain);
                AppHost.waitFor(() -> AppHost.server().lastSmsCode("13800000003") != null);
            } else if (i == 4) {
                type(r, R.id.et_code, AppHost.server().lastSmsCode("13800000003"));
            } else if (i == 5) {
                type(r, R.id.et_realname, "陈五");
            }
            click(r, R.id.tv_submit);
            assertEquals(missing[i], toast());
        }
        type(r, R.id.et_idcard, "440301199202021234");
        click(r, R.id.tv_submit);
        AppHost.waitFor(r::isFinishing);
        JSONObject u = AppHost.server().user("13800000003");
        assertEquals(1, u.getIntValue("sm"));
        assertEquals("陈五", u.getString("realname"));
        assertNotEquals("", u.getString("sfz_imgb"));
    }

    private RecyclerView skills(SkillEndorsementActivity s) {
        RecyclerView rv = s.findViewById(R.id.rv_skill_list);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 5);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static TextView row(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void skillsShowStatesAndApplyWhenApproved() {
        AppHost.logIn("13800000001", "123456");
        SkillEndorsementActivity s = Robolectric.buildActivity(SkillEndorsementActivity.class).setup().get();
        RecyclerView rv = skills(s);
        assertEquals("地板", row(rv, 0, R.id.tv_skill).getText().toString());
        assertEquals("墙纸/墙布", row(rv, 4, R.id.tv_skill).getText().toString());
        assertTrue(row(rv, 0, R.id.tv_finish).isShown());
        assertTrue(row(rv, 2, R.id.tv_ing).isShown());
        assertTrue(row(rv, 1, R.id.tv_btn).isShown());
        row(rv, 1, R.id.tv_btn).performClick();
        AppHost.waitFor(() -> "申请成功".equals(toast()));
        assertEquals(1, AppHost.server().user("13800000001").getJSONObject("skills").getIntValue("mm"));
        AppHost.waitFor(() -> {
            rv.layout(0, 0, 1000, 3000);
            return row(rv, 1, R.id.tv_ing).getVisibility() == android.view.View.VISIBLE;
        });
    }

    @Test
    public void skillApplyRefusedUnderReviewAndOpensRealNameWhenMissing() {
        AppHost.logIn("13800000003", "123456");
        SkillEndorsementActivity s = Robolectric.buildActivity(SkillEndorsementActivity.class).setup().get();
        row(skills(s), 0, R.id.tv_btn).performClick();
        assertEquals(RealNameEndorsementActivity.class.getName(), name(next(s)));
        AppHost.server().user("13800000003").put("sm", 1);
        s = Robolectric.buildActivity(SkillEndorsementActivity.class).setup().get();
        AppHost.settle(100);
        row(skills(s), 0, R.id.tv_btn).performClick();
        assertEquals("实名认证审核中", toast());
        assertEquals(0, AppHost.server().user("13800000003").getJSONObject("skills").getIntValue("db"));
    }
}
