package com.quavifen.caidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavifen.caidao.fragment1.Fragment1;
import com.quavifen.caidao.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.MyApplication;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Test
    public void startsWithFourTabsAndSendsLoggedOutUserToLogin() {
        AppHost.server();
        AppHost.bindLocationService();
        MainFragmentActivity.user = null;
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertNotNull(activity.findViewById(R.id.ll_tab1));
        assertNotNull(activity.findViewById(R.id.ll_tab2));
        assertNotNull(activity.findViewById(R.id.ll_tab3));
        assertNotNull(activity.findViewById(R.id.ll_tab4));

        activity.findViewById(R.id.ll_tab1).performClick();
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof Fragment1);

        AppHost.settle(200);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the location permission request made at start
        }
        activity.findViewById(R.id.ll_tab4).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        AppHost.settle(100);
    }
}
