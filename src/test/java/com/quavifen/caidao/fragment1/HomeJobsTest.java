/*
 * Exercises the home tab and the main activity's header against a freshly restarted in-process
 * server: server data on the home page, articles, links into the web activity, daily sign-in,
 * choosing a city and refreshing. setUp resets the shared static state an earlier test can leave
 * behind (ButterKnife's click gate, the server, sticky EventBus events, the static user and the
 * stored user info) and fixes the location through system properties. main() builds the activity,
 * records its controller so tearDown can destroy it, waits for startup and empties the
 * started-activity queue, so each test sees only the starts it makes. Expected counts are computed
 * from the server's own order data through hall() and count(), so they follow that data.
 */
package com.quavifen.caidao.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.AddressActivity;
import com.quavifen.caidao.fragment2.Fragment2;
import com.quavifen.caidao.user.activity.LoginActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import open.tbs.WebCoreActivity;
import operation.ResultBean.City;
import operation.ResultBean.IndexaBean;
import operation.ResultBean.OrderList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import server.AppServer;
import tool.UserInfoManager;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Mobile of the account each test logs in with. The assertions treat its orders (worker 1) and
     * messages (userid 1) as belonging to user id 1.
     */
    private static final String WORKER = "13800000001";
    /**
     * Controllers built by main(), which tearDown pauses, stops and destroys so that no activity
     * outlives its test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The click gate is a static flag; if an earlier test left it off, the first click in this
        // test would be ignored.
        enableClicks();
        // The returned server is kept because tests read and change its data directly.
        server = AppHost.restartServer();
        EventBus.getDefault().removeAllStickyEvents();
        MainFragmentActivity.user = null;
        new UserInfoManager<>(org.robolectric.RuntimeEnvironment.getApplication()).remove();
        // Later assertions expect the city to start as 深圳市, which matches these properties.
        System.setProperty("location.province", "广东省");
        System.setProperty("location.city", "深圳市");
    }

    @After
    public void tearDown() {
        // Gives pending work time to finish before the activities are destroyed.
        AppHost.settle(300);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabShowsServerDataPagesArticlesAndOpensLinks() throws Exception {
        AppHost.logIn(WORKER, "123456");
        // Setting qiandao to today makes the sign-in button start in its already-signed grey.
        server.user(WORKER).put("qiandao", LocalDate.now().toString());
        server.db().getJSONArray("team").getJSONObject(0).put("headpic", "");
        MainFragmentActivity a = main();
        RecyclerView rv = a.findViewById(R.id.rv_main);
        // 14 rows is the full load the assertions below index into.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 14);
        assertEquals("李师傅", text(a, R.id.tv_name));
        assertEquals("好评率:97%", text(a, R.id.tv_hp3));
        assertEquals("平台公告：新用户注册即送积分", ((TextView) ((ViewGroup) a.findViewById(R.id.vt_notice)).getChildAt(0)).getText().toString());
        // The hall count is the number of orders with pay 1, orderstatus 0 and this city; see
        // hall().
        assertEquals(hall("深圳市") + " 单", text(a, R.id.tv_qdorder));
        // The user's own count is the number of orders with worker 1 and an orderstatus below 2.
        assertEquals(count(o -> o.getIntValue("worker") == 1 && o.getIntValue("orderstatus") < 2) + " 单", text(a, R.id.tv_myorder));
        assertEquals(ContextCompat.getColor(a, R.color.gainsboro), bg(a.findViewById(R.id.tv_qd)));
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals("实木地板安装的十个要点", title(rows.get(0)));
        assertEquals("地板维修常见案例", title(rows.get(10)));

        int unread = Integer.parseInt(text(a, R.id.tv_msg_number));
        // Adding one unread message for user 1 means a refresh must raise the badge by exactly
        // one.
        server.db().getJSONArray("messages").add(new JSONObject().fluentPut("userid", 1).fluentPut("status", 0));
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // fetches it to fire a refresh the way a pull would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.srl_refresh))).onRefresh();
        AppHost.waitFor(() -> text(a, R.id.tv_msg_number).equals("" + (unread + 1)));
        // A refresh replaces the articles rather than adding to them, so the count stays at 14.
        assertEquals(14, rv.getAdapter().getItemCount());

        // Row 11 lies past the first screen; click(rv, position) scrolls and lays out before
        // tapping.
        click(rv, 11);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(((IndexaBean.DataBean) rows.get(11)).getLink(), web.getStringExtra("url"));
        assertEquals(title(rows.get(11)), web.getStringExtra("title"));
        // The banner's first image opens detail id 1 and the notice view opens id 4, both under
        // the server's base URL.
        first(a.findViewById(R.id.banner), ImageView.class).performClick();
        assertEquals(server.baseUrl() + "/api/index/detail/id/1.html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        a.findViewById(R.id.vt_notice).performClick();
        assertEquals(server.baseUrl() + "/api/index/detail/id/4.html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        // Building the web activity from the captured intent checks that the title extra reaches
        // its title bar.
        WebCoreActivity page = Robolectric.buildActivity(WebCoreActivity.class, web).setup().get();
        assertEquals(title(rows.get(11)), text(page, R.id.tv_title));
    }

    @Test
    public void staleTokenShowsHomeLoggedOutAndSignInOpensLogin() {
        AppHost.logIn(WORKER, "123456");
        // Restarting after logIn leaves the app holding a login the test treats as stale, so
        // fetching the user fails with the toast below and home shows its logged-out state.
        server = AppHost.restartServer();
        MainFragmentActivity a = main();
        AppHost.waitFor(() -> ShadowToast.showedToast("获取用户信息失败"));
        assertTrue(a.needsLogin());
        // The logged-out state hides the order counters and the right-hand header block.
        assertEquals(View.GONE, a.findViewById(R.id.ll_order).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_right).getVisibility());
        // For a logged-out user, the sign-in button opens LoginActivity instead of signing in.
        a.findViewById(R.id.tv_qd).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailySignInOncePerDay() {
        AppHost.logIn(WORKER, "123456");
        MainFragmentActivity a = main();
        View qd = a.findViewById(R.id.tv_qd);
        // Not yet signed in today, so the button is orange.
        assertEquals(ContextCompat.getColor(a, R.color.darkorange), bg(qd));
        int points = server.user(WORKER).getIntValue("jf");
        qd.performClick();
        AppHost.waitFor(() -> "签到成功，积分+5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ContextCompat.getColor(a, R.color.gainsboro), bg(qd));
        assertEquals(points + 5, server.user(WORKER).getIntValue("jf"));
        // Lets the click-gate reset that ButterKnife posts after a click run; otherwise the second
        // click would be dropped.
        AppHost.settle(100);
        qd.performClick();
        AppHost.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // The repeated sign-in is refused, and the points stay at the first gain of 5.
        assertEquals(points + 5, server.user(WORKER).getIntValue("jf"));
    }

    @Test
    public void cityFromLocationAndPickedCityReloadsOrderHall() {
        AppHost.logIn(WORKER, "123456");
        MainFragmentActivity a = main();
        assertEquals("深圳市", text(a, R.id.tv_city));
        Fragment2 hall = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment2) hall = (Fragment2) f;
        }
        RecyclerView orders = hall.getView().findViewById(R.id.rv_main);
        // A page holds at most 10 orders, so if 深圳市 has more hall orders than that, only 10 are
        // listed.
        AppHost.waitFor(() -> cities(orders).size() == Math.min(10, hall("深圳市")));
        assertFalse(cities(orders).contains("广州市"));

        pickCity(a, "广东省", "广州市");
        assertEquals("广州市", text(a, R.id.tv_city));
        // This wait has no cap of 10, so it relies on 广州市 having no more than one page of hall
        // orders.
        AppHost.waitFor(() -> cities(orders).size() == hall("广州市") && !cities(orders).contains("深圳市"));
        // Leaves room for the click-gate reset before the next pick.
        AppHost.settle(100);
        // For 北京市 with 市辖区, the header shows the province name, and no hall order matches, so the
        // list empties.
        pickCity(a, "北京市", "市辖区");
        assertEquals("北京市", text(a, R.id.tv_city));
        AppHost.waitFor(() -> cities(orders).isEmpty());
    }

    @Test
    public void refreshSpinnerStopsWhenTheServerRefuses() throws Exception {
        AppHost.logIn(WORKER, "123456");
        MainFragmentActivity a = main();
        // Restarting the server under a running activity makes the next user fetch fail; the
        // spinner must stop even so.
        AppHost.restartServer();
        SwipeRefreshLayout srl = a.findViewById(R.id.srl_refresh);
        com.quavifen.caidao.OrderJobs.pull(srl);
        AppHost.waitFor(() -> ShadowToast.showedToast("获取用户信息失败"));
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void answerAfterTheViewIsGoneIsDroppedAndARecreatedViewHearsEvents() throws Exception {
        AppHost.logIn(WORKER, "123456");
        MainFragmentActivity a = main();
        Fragment home = a.getSupportFragmentManager().getFragments().get(0);
        // A refresh starts and the fragment is detached right away, so the answer arrives while
        // there is no view; settle gives it time to arrive and be dropped.
        com.quavifen.caidao.OrderJobs.pull(home.getView().findViewById(R.id.srl_refresh));
        a.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        AppHost.settle(500);
        // Reattaching creates a new view, so views are looked up again through home.getView() and
        // not through old references.
        a.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        TextView number = home.getView().findViewById(R.id.tv_msg_number);
        // Waits for the new view to show the user name before reading the badge.
        AppHost.waitFor(() -> ((TextView) home.getView().findViewById(R.id.tv_name)).length() > 0);
        int unread = Integer.parseInt(number.getText().toString());
        server.db().getJSONArray("messages").add(new JSONObject().fluentPut("userid", 1).fluentPut("status", 0));
        // Event code 7 with 刷新 must reach the recreated view and reload the badge, which now
        // includes the added message.
        EventBus.getDefault().post(new operation.ParameterBean.MyEvent(7, "刷新"));
        AppHost.waitFor(() -> number.getText().toString().equals("" + (unread + 1)));
    }

    /**
     * Opens the city picker from the header, picks the province and then the city by name, and
     * returns the picker's result as RESULT_OK. The header sends type 1 for this picker.
     */
    private static void pickCity(MainFragmentActivity a, String province, String city) {
        a.findViewById(R.id.ll_left).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("type", 0));
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView regions = address.findViewById(R.id.rv_address);
        pick(regions, province);
        pick(regions, city);
        // Picking the city is what closes the picker.
        assertTrue(address.isFinishing());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(address).getResultIntent());
    }

    /**
     * The location service is bound before the activity is built. The wait ends once a user name
     * is shown or any toast appears (the failed-login case), and the city has left its 定位中
     * placeholder.
     */
    private MainFragmentActivity main() {
        AppHost.bindLocationService();
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        started.add(c);
        MainFragmentActivity a = c.get();
        AppHost.waitFor(() -> (text(a, R.id.tv_name).length() > 0 || ShadowToast.shownToastCount() > 0) && !text(a, R.id.tv_city).startsWith("定位中"));
        // Empties the queue of started activities so that getNextStartedActivity later returns
        // only the test's own starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the location permission request made at start
        }
        return a;
    }

    /**
     * Orders that count as being in a city's hall: pay 1, orderstatus 0 and a matching city. For
     * example, an order for that city with orderstatus 1 is not counted.
     */
    private int hall(String city) {
        return count(o -> o.getIntValue("pay") == 1 && o.getIntValue("orderstatus") == 0 && city.equals(o.getString("city")));
    }

    /**
     * Counts the server's orders that match p; every element of the orders array is cast to
     * JSONObject.
     */
    private int count(Predicate<JSONObject> p) {
        int n = 0;
        for (Object o : server.db().getJSONArray("orders")) {
            if (p.test((JSONObject) o)) n++;
        }
        return n;
    }

    /**
     * The city of each row in the adapter, in list order; an empty adapter gives an empty list.
     */
    private static List<String> cities(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            l.add(((OrderList.DataBean) o).getCity());
        }
        return l;
    }

    /** ButterKnife ignores clicks until a reset posted by an earlier test's click has run. */
    public static void enableClicks() throws Exception {
        // The field is static, so set takes null in place of an instance.
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /**
     * Polls until a row whose name equals `name` is in the list, then taps the first such row.
     * Returning false keeps waitFor polling while the level is still loading.
     */
    public static void pick(RecyclerView rv, String name) {
        AppHost.waitFor(() -> {
            List<?> l = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
            for (int i = 0; i < l.size(); i++) {
                if (((City.DataBean) l.get(i)).getName().equals(name)) {
                    click(rv, i);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Scrolls to the position and forces a measure and layout at 480 by 800, so that
     * findViewHolderForAdapterPosition finds a bound holder rather than null. Idling the main
     * looper afterwards runs the work the click posts.
     */
    static void click(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: returns v itself if it has the type, otherwise the first match among its
     * descendants in child order, or null if there is none.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static String title(Object row) {
        return ((IndexaBean.DataBean) row).getTitle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getCurrent resolves a state-list background to the drawable in use, which must be a
     * GradientDrawable for the cast to work.
     */
    private static int bg(View v) {
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
