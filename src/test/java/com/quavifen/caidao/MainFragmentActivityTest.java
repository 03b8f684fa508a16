/*
 * Robolectric tests of the main screen: it starts with four tab buttons and shows Fragment1 for
 * the first tab, sends a logged-out user to LoginActivity from the fourth tab without finishing,
 * keeps exactly four tab fragments with one visible after recreation, and after a granted
 * coarse-location result shows the city placed in the location.city property.
 */
package com.quavifen.caidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.quavifen.caidao.fragment1.Fragment1;
import com.quavifen.caidao.user.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import config.FinalParameter;
import config.MyApplication;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.bindLocationService();
        // user is a static field and outlives each test, so it is cleared to start every test
        // logged out.
        MainFragmentActivity.user = null;
    }

    @Test
    public void startsWithFourTabsAndSendsLoggedOutUserToLogin() {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertNotNull(activity.findViewById(R.id.ll_tab1));
        assertNotNull(activity.findViewById(R.id.ll_tab2));
        assertNotNull(activity.findViewById(R.id.ll_tab3));
        assertNotNull(activity.findViewById(R.id.ll_tab4));

        activity.findViewById(R.id.ll_tab1).performClick();
        Fragment shown = null;
        // Keeps the last fragment that is not hidden, which must be the one the first tab shows.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof Fragment1);

        AppHost.settle(200);
        // Drains every activity start queued so far, so the next getNextStartedActivity returns
        // only what the fourth tab launched.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the location permission request made at start
        }
        activity.findViewById(R.id.ll_tab4).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The main screen must stay open underneath the login screen.
        assertFalse(activity.isFinishing());
        AppHost.settle(100);
    }

    @Test
    public void recreatedMainScreenHoldsFourTabsWithOneShown() {
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        AppHost.settle(300);
        // recreate destroys and rebuilds the activity from its saved state, so restored tab
        // fragments and any newly added ones would both be counted below.
        c.recreate();
        AppHost.settle(300);
        int tabs = 0;
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in the fl_main container count as tabs; exactly four with one shown
            // means the rebuild added no extra copies.
            if (f.getId() == R.id.fl_main) {
                tabs++;
                shown += f.isHidden() ? 0 : 1;
            }
        }
        assertEquals(4, tabs);
        assertEquals(1, shown);
    }

    @Test
    public void grantedLocationPermissionLocatesTheHomeCityAgain() {
        MainFragmentActivity a = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        TextView city = a.findViewById(R.id.tv_city);
        // Waits until the first lookup has replaced the loading text, so the later wait can only
        // be met by the lookup the grant starts.
        AppHost.waitFor(() -> !city.getText().toString().startsWith("定位中"));
        String before = System.getProperty("location.city");
        System.setProperty("location.city", "广州市");
        try {
            a.onRequestPermissionsResult(FinalParameter.WRITE_COARSE_LOCATION_REQUEST_CODE,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
            AppHost.waitFor(() -> "广州市".equals(city.getText().toString()));
        } finally {
            // System.setProperty rejects a null value, so a property that was absent is cleared
            // instead, leaving later tests as they found it.
            if (before == null) {
                System.clearProperty("location.city");
            } else {
                System.setProperty("location.city", before);
            }
        }
    }
}
