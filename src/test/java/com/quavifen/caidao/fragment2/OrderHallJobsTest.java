/*
 * Covers the order hall tab: listing by city, paging, filter tabs with popup lists, the date
 * filter, pull-to-refresh and grabbing an order through the detail activity. setUp fixes the
 * location to 深圳市 through system properties, signs in, switches to the hall fragment (index 1) and
 * waits for its first page; tearDown clears the properties again. Filters change through tab(),
 * which taps a tab and then an item in the popup that tab opens. A reload is detected by the
 * adapter's data list being replaced by a new one.
 */
package com.quavifen.caidao.fragment2;

import static com.quavifen.caidao.OrderJobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment2.activity.OrderDetailActivity;

import java.util.List;

import operation.ParameterBean.MyEvent;
import operation.ResultBean.OrderList;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class OrderHallJobsTest {
    private MainFragmentActivity main;
    private View hall;
    private RecyclerView rv;

    @Before
    public void setUp() {
        System.setProperty("location.province", "广东省");
        System.setProperty("location.city", "深圳市");
        signIn("13800000001");
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab2));
        hall = main.getSupportFragmentManager().getFragments().get(1).getView();
        rv = hall.findViewById(R.id.rv_main);
        // The hall is ready once its first page of 10 rows is in and its filter bar has its 3
        // tabs.
        cityLoaded();
    }

    @After
    public void tearDown() {
        System.clearProperty("location.province");
        System.clearProperty("location.city");
    }

    private List<OrderList.DataBean> rows() {
        return ((BaseQuickAdapter<OrderList.DataBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Waits for a new data list of the expected size. Comparing identity with the list from before
     * proves a reload happened, since the old list may already have that size.
     */
    private void tab(int tab, int option, int rowsAfter) {
        List<OrderList.DataBean> before = rows();
        tab(tab, option);
        AppHost.waitFor(() -> rows() != before && rows().size() == rowsAfter);
    }

    private void tab(int tab, int option) {
        click(((ViewGroup) hall.findViewById(R.id.ptv_main)).getChildAt(tab));
        // The tab tap opens the latest popup window, and its content is the option list.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The option index serves as both position and id.
        list.performItemClick(null, option, option);
    }

    private void city() {
        // Event code 1 carries the province and the city separated by a space.
        EventBus.getDefault().post(new MyEvent(1, "广东省 深圳市"));
    }

    private void cityLoaded() {
        AppHost.waitFor(() -> rows().size() == 10 && ((ViewGroup) hall.findViewById(R.id.ptv_main)).getChildCount() == 3);
    }

    private double price(int i) {
        return Double.parseDouble(rows().get(i).getTotalamount());
    }

    @Test
    public void showsTheCityHallPagedFilteredAndRefreshed() throws Exception {
        // By default the first page is sorted by ascending price.
        assertTrue(price(0) <= price(9));
        // Reaching the last row loads the next page, so 10 rows become 12.
        row(rv, 9);
        AppHost.waitFor(() -> rows().size() == 12);
        // Tab 0, option 1 leaves 3 orders, and each has 地板 in its goods name.
        tab(0, 1, 3);
        for (OrderList.DataBean o : rows()) {
            assertTrue(o.getGoodsname().contains("地板"));
        }
        click(hall.findViewById(R.id.et_date));
        String date = pickDate(main, 1);
        AppHost.waitFor(() -> rows().size() == 1);
        assertEquals(date, rows().get(0).getYysj());
        // Pull-to-refresh clears the date filter but keeps the tab filter, so the list goes from 1
        // row back to 3.
        pull(hall.findViewById(R.id.srl_refresh));
        AppHost.waitFor(() -> rows().size() == 3);
        assertEquals(0, ((EditText) hall.findViewById(R.id.et_date)).length());
        assertFalse(((SwipeRefreshLayout) hall.findViewById(R.id.srl_refresh)).isRefreshing());
    }

    @Test
    public void sortsByPriceFiltersByDistrictAndShowsTheEmptyText() {
        // Tab 1, option 1 sorts by descending price.
        tab(1, 1, 10);
        assertTrue(price(0) >= price(9));
        tab(2, 1, 4);
        for (OrderList.DataBean o : rows()) {
            assertEquals("南山区", o.getDistrict());
        }
        assertEquals(View.GONE, hall.findViewById(R.id.tv_nodata).getVisibility());
        // An option that matches nothing makes the no-data text visible.
        tab(0, 5, 0);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void grabsAnOrderOnceAndShowsTheRefusalOfASecondGrab() {
        List<OrderList.DataBean> before = rows();
        OrderList.DataBean first = before.get(0);
        clickRow(rv, 0);
        OrderDetailActivity detail = loaded(open(main, OrderDetailActivity.class));
        assertEquals(first.getOrdersn(), text(detail, R.id.tv_ddbh));
        assertEquals(first.getGoodsname(), text(detail, R.id.tv_ywlx));
        assertEquals(first.getTotalamount() + "元", text(detail, R.id.tv_fy));
        click(detail.findViewById(R.id.tv_qd));
        AppHost.waitFor(detail::isFinishing);
        assertEquals("抢单成功", toast());
        // After a grab, the server holds the order with worker 1 and orderstatus 1.
        assertEquals(1, order(first.getOrderid()).getIntValue("worker"));
        assertEquals(1, order(first.getOrderid()).getIntValue("orderstatus"));
        // The hall reloads after the grab, and the grabbed order is no longer in it.
        AppHost.waitFor(() -> rows() != before);
        assertTrue(rows().stream().noneMatch(o -> o.getOrderid() == first.getOrderid()));

        // A fresh detail built from the same intent tries to grab again; the refusal leaves the
        // activity open.
        OrderDetailActivity again = loaded(Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get());
        click(again.findViewById(R.id.tv_qd));
        AppHost.waitFor(() -> "您已抢到该订单".equals(toast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aShownRowOpensAfterAFilterChangeWithNoUser() {
        int first = rows().get(0).getOrderid();
        MainFragmentActivity.user = null;
        tab(0, 1);
        clickRow(rv, 0);
        assertEquals(first, next(main, OrderDetailActivity.class).getIntExtra("orderid", 0));
    }

    @Test
    public void aCityChangeDropsTheOldFiltersForLaterPages() {
        tab(2, 1, 4);
        city();
        cityLoaded();
        row(rv, 9);
        AppHost.waitFor(() -> rows().size() == 12);
    }

    @Test
    public void answersAfterTheViewIsGoneAreDroppedAndARecreatedViewHearsTheCity() {
        Fragment f = main.getSupportFragmentManager().getFragments().get(1);
        city();
        main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        AppHost.settle(1000);
        main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        hall = f.getView();
        rv = hall.findViewById(R.id.rv_main);
        city();
        cityLoaded();
    }
}
