/*
 * Checks the me tab and the profile screens behind it: the header, the rows and what each opens,
 * head-picture upload, real-name submission and the skill list, all against the local server
 * AppHost restarts before each test. The public static helpers are also used by SettingsJobsTest,
 * which imports them: click re-arms the tap debounce before tapping, start drains the intents the
 * main activity fires while starting, and pick plays both the picker screen and the image chooser
 * it asks for. States are set up by editing server records through AppHost.server(), and the app's
 * requests are awaited with AppHost.waitFor.
 */
package com.quavifen.caidao.fragment4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment3.Fragment3;
import com.quavifen.caidao.fragment4.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.*;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        AppHost.restartServer();
        AppHost.bindLocationService();
        // Clears the static logged-in user so one test's login does not carry into the next
        // activity start.
        MainFragmentActivity.user = null;
    }

    /**
     * Reads the current text of a view; the id must belong to a TextView or a subclass, or the
     * cast fails.
     */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the returned intent off the shadow's queue, so a second call gives the next
     * start or null.
     */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Returns null for no intent so assertions can compare a missing start without throwing.
     */
    public static String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Re-arms ButterKnife's debounce, as the device's looper would between taps. */
    public static void click(Activity a, int id) {
        // The 100 ms settle lets work from earlier taps finish; the reflective write then sets the
        // static enabled flag so this tap is not dropped as a double click. If the field cannot be
        // found, the test fails with an AssertionError instead of tapping.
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

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    public static String toast() {
        // String.valueOf turns an absent toast into the text null, so equals comparisons never
        // throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the main activity, settles, then drains every intent it started during startup so the
     * next calls in tests see only starts caused by their own taps; the loop body is empty because
     * the condition does the work.
     */
    public static ActivityController<MainFragmentActivity> start() {
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        AppHost.settle(300);
        while (next(c.get()) != null) {
        }
        return c;
    }

    /**
     * Logs in, opens the fourth tab and returns once the username has loaded from the server.
     */
    private static ActivityController<MainFragmentActivity> meTab(String mobile) {
        AppHost.logIn(mobile, "123456");
        ActivityController<MainFragmentActivity> c = start();
        click(c.get(), R.id.ll_tab4);
        AppHost.waitFor(() -> text(c.get(), R.id.tv_username).length() > 0);
        return c;
    }

    /** Answers the picker's request as the system picker would and hands its result to the caller. */
    private static void pick(Activity caller) throws Exception {
        // The caller must have just started an activity for result, and that activity must start
        // one of its own during setup; otherwise a null intent is dereferenced.
        Intent toPicker = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(Class.forName(name(toPicker)).asSubclass(Activity.class), toPicker).setup().get();
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A fresh 300 by 200 PNG in the cache directory, named with nanoTime so repeated picks in
        // one test never reuse a file.
        File f = new File(caller.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker first gets the file Uri with RESULT_OK; then whatever result code and intent
        // the picker set are passed back to the caller under its original request.
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void meTabShowsProfileAndOpensRows() {
        MainFragmentActivity a = meTab("13800000001").get();
        assertEquals("张师傅", text(a, R.id.tv_username));
        assertEquals("120", text(a, R.id.tv_jf));
        assertEquals("好评率", text(a, R.id.tv_hplname));
        assertEquals("98%", text(a, R.id.tv_hpl));
        // HeadPic is a static field on Fragment4 that holds the loaded head-picture address.
        assertTrue(Fragment4.HeadPic.endsWith("/images/head_worker.png"));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so both
        // need the same length and order.
        int[] rows = {R.id.tv_edit, R.id.ll_jnrz, R.id.ll_xtsz, R.id.ll_gyapp};
        Class<?>[] screens = {PersonDataActivity.class, SkillEndorsementActivity.class, UserSettingActivity.class, SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), name(next(a)));
        }
        // The orders row switches tabs instead of starting an activity; the loop keeps the last
        // fragment that is not hidden, which must be Fragment3.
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
        // User 13800000002 shows the commission label and value instead of the rating, and has no
        // skill row.
        MainFragmentActivity a = meTab("13800000002").get();
        assertEquals("获得佣金", text(a, R.id.tv_hplname));
        assertEquals("0", text(a, R.id.tv_hpl));
        assertEquals(View.GONE, a.findViewById(R.id.ll_jnrz).getVisibility());
        // sm is set on the server before this user logs in; the skill row then opens the real-name
        // screen and passes sm 1 as an extra.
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
        click(p, R.id.ll_head_picture);
        pick(p);
        AppHost.waitFor(() -> "头像修改成功".equals(toast()));
        String pic = AppHost.server().user("13800000001").getString("headpic");
        assertTrue(pic.contains("/uploads/"));
        // Pausing and resuming the main activity makes the me tab load the profile again, after
        // which HeadPic must end with the uploaded path.
        c.pause().resume();
        AppHost.waitFor(() -> Fragment4.HeadPic.endsWith(pic));
    }

    @Test
    public void realNameChecksInOrderAndServerKeepsRequestUnderReview() throws Exception {
        AppHost.logIn("13800000003", "123456");
        RealNameEndorsementActivity r = Robolectric.buildActivity(RealNameEndorsementActivity.class).setup().get();
        // Messages in the order the screen checks fields; each pass fills the field that
        // missing[i-1] names before submitting, so pass 0 submits an empty form.
        String[] missing = {"未选择身份证正面", "未选择身份证反面", "手机号未填写", "验证码未填写", "姓名未填写", "身份证号未填写"};
        for (int i = 0; i < missing.length; i++) {
            // Passes 1 and 2 pick the front and back photos, pass 3 types the mobile and requests
            // a code, pass 4 types that code and pass 5 the real name.
            if (i == 1 || i == 2) {
                click(r, i == 1 ? R.id.iv_zheng : R.id.iv_fan);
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
            // No refusal may leave selectorDialog showing.
            assertFalse(r.selectorDialog.isShowing());
        }
        // Too short for an id number, so it is refused for format rather than as missing; the
        // refusal is awaited instead of read at once.
        type(r, R.id.et_idcard, "4403");
        click(r, R.id.tv_submit);
        AppHost.waitFor(() -> "身份证号格式有误".equals(toast()));
        assertFalse(r.selectorDialog.isShowing());
        type(r, R.id.et_idcard, "440301199202021234");
        click(r, R.id.tv_submit);
        // A valid 18-character id number completes the request, and the server record then keeps
        // sm at 1.
        AppHost.waitFor(r::isFinishing);
        assertEquals(1, AppHost.server().user("13800000003").getIntValue("sm"));
    }

    /**
     * Opens the skill list as the given user and waits for its five rows; the manual 1000 by 3000
     * layout gives every row a view holder, since findViewHolderForAdapterPosition returns null
     * for rows never laid out.
     */
    private static RecyclerView skills(String mobile) {
        AppHost.logIn(mobile, "123456");
        RecyclerView rv = Robolectric.buildActivity(SkillEndorsementActivity.class).setup().get().findViewById(R.id.rv_skill_list);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 5);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static TextView row(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void skillsShowStatesAndApplyWhenApproved() {
        RecyclerView rv = skills("13800000001");
        assertTrue(row(rv, 0, R.id.tv_finish).isShown());
        assertTrue(row(rv, 2, R.id.tv_ing).isShown());
        // Applying for row 1 must set the mm entry of the user's skills to 1 on the server.
        row(rv, 1, R.id.tv_btn).performClick();
        AppHost.waitFor(() -> "申请成功".equals(toast()));
        assertEquals(1, AppHost.server().user("13800000001").getJSONObject("skills").getIntValue("mm"));
        // The list reloads after the answer, so each poll lays it out again before reading row 1's
        // in-review mark.
        AppHost.waitFor(() -> {
            rv.layout(0, 0, 1000, 3000);
            return row(rv, 1, R.id.tv_ing).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void skillApplyRefusedUnderReviewAndOpensRealNameWhenMissing() {
        RecyclerView rv = skills("13800000003");
        // This user has sm 0 at this point, so applying opens the real-name screen.
        row(rv, 0, R.id.tv_btn).performClick();
        assertEquals(RealNameEndorsementActivity.class.getName(), name(next((Activity) rv.getContext())));
        AppHost.server().user("13800000003").put("sm", 1);
        AppHost.settle(100);
        // A freshly opened list picks up sm 1; applying is then refused with the review toast and
        // db stays 0 on the server.
        row(skills("13800000003"), 0, R.id.tv_btn).performClick();
        assertEquals("实名认证审核中", toast());
        assertEquals(0, AppHost.server().user("13800000003").getJSONObject("skills").getIntValue("db"));
    }

    @Test
    public void meTabTakesEventsWhileItsViewIsBoundAndDropsAnswersAfter() {
        MainFragmentActivity a = meTab("13800000001").get();
        FragmentManager fm = a.getSupportFragmentManager();
        Fragment me = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof Fragment4) me = f;
        }
        // Detaching and attaching destroys and rebuilds the fragment's view, so the tab must take
        // events again once the new view is bound.
        fm.beginTransaction().detach(me).commitNow();
        fm.beginTransaction().attach(me).commitNow();
        AppHost.settle(300);
        AppHost.server().user("13800000001").put("nickname", "张工");
        click(a, R.id.ll_tab4);
        AppHost.waitFor(() -> text(a, R.id.tv_username).equals("张工"));
        // This tap starts another load whose answer comes after the detach below; the test passes
        // only if that answer is dropped and getView stays null.
        click(a, R.id.ll_tab4);
        fm.beginTransaction().detach(me).commitNow();
        AppHost.settle(500);
        assertNull(me.getView());
    }

    @Test
    public void skillRowOpensNothingBeforeTheProfileArrives() {
        AppHost.logIn("13800000001", "123456");
        String base = System.getProperty("server.base");
        // Points requests at port 1 on localhost, where the test runs no server, so the profile
        // never arrives and the skill row must start nothing; finally restores the old value for
        // later tests.
        System.setProperty("server.base", "http://127.0.0.1:1");
        try {
            MainFragmentActivity a = start().get();
            click(a, R.id.ll_tab4);
            click(a, R.id.ll_jnrz);
            assertNull(next(a));
        } finally {
            System.setProperty("server.base", base);
        }
    }

    @Test
    public void skillRowsFollowReloadedStatesAndRefusalShowsServerMessage() {
        RecyclerView rv = skills("13800000001");
        JSONObject skills = AppHost.server().user("13800000001").getJSONObject("skills");
        // The server record is changed behind the loaded list, so row 1 still offers apply and the
        // server's refusal text becomes the toast.
        skills.put("mm", 1);
        row(rv, 1, R.id.tv_btn).performClick();
        AppHost.waitFor(() -> "该技能认证审核中".equals(toast()));
        assertFalse(((BaseActivity) rv.getContext()).selectorDialog.isShowing());
        // All three entries are cleared before applying for row 3; after the reload only row 3 is
        // under review and rows 0, 1, 2 and 4 show the button alone.
        skills.fluentPut("db", 0).fluentPut("mm", 0).fluentPut("dd", 0);
        row(rv, 3, R.id.tv_btn).performClick();
        AppHost.waitFor(() -> {
            rv.layout(0, 0, 1000, 3000);
            return row(rv, 3, R.id.tv_ing).getVisibility() == View.VISIBLE;
        });
        for (int i : new int[]{0, 1, 2, 4}) {
            assertEquals(View.VISIBLE, row(rv, i, R.id.tv_btn).getVisibility());
            assertEquals(View.GONE, row(rv, i, R.id.tv_ing).getVisibility());
            assertEquals(View.GONE, row(rv, i, R.id.tv_finish).getVisibility());
        }
    }
}
