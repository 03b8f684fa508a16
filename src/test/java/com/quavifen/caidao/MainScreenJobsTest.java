/*
 * Robolectric tests of main-screen behaviour: the double back press to exit, the
 * notification-permission prompt, and the reaction to connectivity broadcasts, including after
 * another activity on top has closed. Each test starts the screen with the shared start() helper
 * and reads results through toast() and stored preferences.
 */
package com.quavifen.caidao;

import static com.quavifen.caidao.fragment4.ProfileJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import com.quavifen.caidao.user.activity.LoginActivity;

import host.AppHost;
import tool.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.restartServer();
        AppHost.bindLocationService();
        MainFragmentActivity.user = null;
    }

    /**
     * Only a key-down event is sent; the return value tells whether that press began finishing the
     * activity.
     */
    private static boolean back(MainFragmentActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return a.isFinishing();
    }

    private void net(boolean connected) {
        // A null NetworkInfo means no active network; the connected case is a Wi-Fi network.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        // Toasts are reset before the broadcast so toast() returns only what this change produced.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle(100);
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOnceToasts() throws Exception {
        MainFragmentActivity a = start().get();
        assertNotEquals("已是最新版本", toast());
        assertFalse(back(a));
        assertEquals("再按一次退出程序", toast());
        // 2.1 seconds lets the two-second window lapse, so the next press counts as a first press
        // again and only the third, inside the window, finishes.
        Thread.sleep(2100);
        assertFalse(back(a));
        assertTrue(back(a));
    }

    @Test
    public void notificationPromptOpensPermissionPage() {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainFragmentActivity a = start().get();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Presses the positive button of the permission-reminder dialog shown because
            // notifications were disabled above.
            if ("权限提醒".contentEquals(shadowOf((AlertDialog) d).getTitle())) ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        AppHost.settle(100);
        Intent page = next(a);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + a.getPackageName(), page.getDataString());
    }

    @Test
    public void networkChangeReachesOnNetChange() {
        MainFragmentActivity a = start().get();
        net(false);
        assertEquals("请检查网络", toast());
        // wifi_type is stored as -1 with no network and as 1 once Wi-Fi is connected.
        assertEquals("-1", MySharedPreference.get("wifi_type", "", a));
        net(true);
        assertEquals("null", toast());
        assertEquals("1", MySharedPreference.get("wifi_type", "", a));
    }

    @Test
    public void networkChangeReachesMainScreenAfterAScreenOverItCloses() {
        ActivityController<MainFragmentActivity> main = start();
        // Replays the order Android uses when a screen on top finishes: the top one pauses, the
        // main screen restarts and resumes, and only then is the top one stopped and destroyed.
        main.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().finish();
        login.pause();
        main.restart().start().resume();
        login.stop().destroy();
        net(false);
        assertEquals("请检查网络", toast());
        assertEquals("-1", MySharedPreference.get("wifi_type", "", main.get()));
    }
}
