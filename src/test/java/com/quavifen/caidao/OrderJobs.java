/*
 * Shared helpers for the order tests: signing in against a restarted server, driving RecyclerView
 * rows, dates, pull-to-refresh and views by text, and following activity starts through
 * Robolectric shadows. click and pick settle for 100 ms after acting, and next consumes every
 * start it skips, so later lookups see only newer starts.
 */
package com.quavifen.caidao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import host.AppHost;

public final class OrderJobs {
    public static void signIn(String mobile) {
        AppHost.restartServer();
        AppHost.settle(300);
        // Sticky events left by earlier tests would otherwise reach screens opened now.
        EventBus.getDefault().removeAllStickyEvents();
        // Butter Knife's debounced click listeners share this static flag; setting it true keeps a
        // click from being ignored when an earlier click left it off.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        MainFragmentActivity.user = null;
        AppHost.logIn(mobile, "123456");
        AppHost.bindLocationService();
        // Depends on logIn having filled the static user; it was cleared first so a stale user
        // cannot pass for the new one.
        MainFragmentActivity.USER_TYPE = MainFragmentActivity.user.getUsertype();
    }

    public static View row(RecyclerView rv, int pos) {
        int exactly = View.MeasureSpec.EXACTLY;
        // An exact 1080 x 20000 measure and layout binds rows down to that height, so
        // findViewHolderForAdapterPosition finds pos only if its row fits within it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(20000, exactly));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static void clickRow(RecyclerView rv, int pos) {
        click(row(rv, pos));
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        // Depth-first search returning the first shown TextView whose whole text matches, or null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    public static void click(View v) {
        v.performClick();
        AppHost.settle(100);
    }

    public static String pickDate(Activity a, int days) {
        DatePickerDialog d = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("date");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        d.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(d.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // Calendar months count from 0, hence the +1; fields are not zero-padded, so month index
        // 2, day 5 ends in "-3-5".
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    public static void pull(SwipeRefreshLayout srl) throws Exception {
        // The refresh listener is private with no getter, so it is read by reflection and called
        // after setRefreshing(true), as a user's pull would do.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T loaded(T a) {
        AppHost.waitFor(() -> text(a, R.id.tv_ddbh).length() > 0);
        return a;
    }

    public static com.alibaba.fastjson.JSONObject order(int id) {
        // Order ids start at 1001 at array index 0, so id 1003 is index 2.
        return AppHost.server().db().getJSONArray("orders").getJSONObject(id - 1001);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Skips other starts, e.g. permission requests. */
    public static Intent next(Activity from, Class<?> type) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName())));
        return i;
    }

    public static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Answers the caller's picker as the system picker and Android would. */
    public static void pick(Activity caller, int n) throws Exception {
        // peek leaves the caller's request queued; open then consumes it while looking for the
        // picker start.
        Intent toPicker = shadowOf(caller).peekNextStartedActivityForResult().intent;
        Activity picker = open(caller, com.luck.picture.lib.PictureSelectorActivity.class);
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("img", ".png", caller.getCacheDir());
            // Each temp file holds one distinct byte so the n images differ; with n of 0 the
            // answer carries no clip data.
            Files.write(f.toPath(), new byte[]{(byte) i});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, answer);
        // The picker's result is forwarded to the caller against the original request intent, as
        // Android returns it.
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.settle(100);
    }
}
