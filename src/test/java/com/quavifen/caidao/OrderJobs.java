package com.quavifen.caidao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** Shared steps of the order jobs' tests. */
public final class OrderJobs {
    private OrderJobs() {
    }

    public static void signIn(String mobile) {
        AppHost.restartServer();
        EventBus.getDefault().removeAllStickyEvents();
        MainFragmentActivity.user = null;
        AppHost.logIn(mobile, "123456");
        AppHost.bindLocationService();
        MainFragmentActivity.USER_TYPE = MainFragmentActivity.user.getUsertype();
    }

    public static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static void clickRow(RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        AppHost.settle(100);
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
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

    /** Picks today + days in the date dialog tagged "date" and confirms it. */
    public static String pickDate(Activity a, int days) {
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog d =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) a.getFragmentManager().findFragmentByTag("date");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        d.onDayOfMonthSelected(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        click(d.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        return c.get(java.util.Calendar.YEAR) + "-" + (c.get(java.util.Calendar.MONTH) + 1) + "-" + c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The user's pull on a SwipeRefreshLayout. */
    public static void pull(android.support.v4.widget.SwipeRefreshLayout srl) throws Exception {
        java.lang.reflect.Field f = srl.getClass().getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen of this type the app started (other starts, e.g. permission requests, skipped), or null. */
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

    /** Answers the picker the caller opened with n images, as the system picker and Android would. */
    public static void pick(Activity caller, int n) throws Exception {
        Intent toPicker = shadowOf(caller).peekNextStartedActivityForResult().intent;
        Activity picker = open(caller, com.luck.picture.lib.PictureSelectorActivity.class);
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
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
        shadowOf(caller).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.settle(100);
    }
}
