package com.quavifen.caidao.fragment2;

import static com.quavifen.caidao.OrderJobs.click;
import static com.quavifen.caidao.OrderJobs.open;
import static com.quavifen.caidao.OrderJobs.row;
import static com.quavifen.caidao.OrderJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.OrderJobs;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment2.activity.OrderDetailActivity;

import java.util.List;

import operation.ResultBean.OrderList;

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
        OrderJobs.signIn("13800000001");
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab2));
        hall = main.getSupportFragmentManager().getFragments().get(1).getView();
        rv = hall.findViewById(R.id.rv_main);
        AppHost.waitFor(() -> rows().size() == 10 && ((android.view.ViewGroup) hall.findViewById(R.id.ptv_main)).getChildCount() == 3);
    }

    @After
    public void tearDown() {
        System.clearProperty("location.province");
        System.clearProperty("location.city");
    }

    @SuppressWarnings("unchecked")
    private List<OrderList.DataBean> rows() {
        return ((BaseQuickAdapter<OrderList.DataBean, ?>) rv.getAdapter()).getData();
    }

    private void tab(int tab, int option, int rowsAfter) {
        List<OrderList.DataBean> before = rows();
        click(((android.view.ViewGroup) hall.findViewById(R.id.ptv_main)).getChildAt(tab));
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, option, option);
        AppHost.waitFor(() -> rows() != before && rows().size() == rowsAfter);
    }

    private double price(int i) {
        return Double.parseDouble(rows().get(i).getTotalamount());
    }

    @Test
    public void showsTheCityHallPagedFilteredAndRefreshed() throws Exception {
        assertTrue(price(0) <= price(9));
        row(rv, 9);
        AppHost.waitFor(() -> rows().size() == 12);
        tab(0, 1, 3);
        for (OrderList.DataBean o : rows()) {
            assertTrue(o.getGoodsname().contains("地板"));
        }
        click(hall.findViewById(R.id.et_date));
        String date = OrderJobs.pickDate(main, 1);
        AppHost.waitFor(() -> rows().size() == 1);
        assertEquals(date, rows().get(0).getYysj());
        OrderJobs.pull((SwipeRefreshLayout) hall.findViewById(R.id.srl_refresh));
        AppHost.waitFor(() -> rows().size() == 3);
        assertEquals("", ((EditText) hall.findViewById(R.id.et_date)).getText().toString());
        assertFalse(((SwipeRefreshLayout) hall.findViewById(R.id.srl_refresh)).isRefreshing());
    }

    @Test
    public void sortsByPriceFiltersByDistrictAndShowsTheEmptyText() {
        tab(1, 1, 10);
        assertTrue(price(0) >= price(9));
        tab(2, 1, 4);
        for (OrderList.DataBean o : rows()) {
            assertEquals("南山区", o.getDistrict());
        }
        assertEquals(View.GONE, hall.findViewById(R.id.tv_nodata).getVisibility());
        tab(0, 5, 0);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void grabsAnOrderOnceAndShowsTheRefusalOfASecondGrab() {
        OrderList.DataBean first = rows().get(0);
        row(rv, 0).performClick();
        OrderDetailActivity detail = open(main, OrderDetailActivity.class);
        TextView sn = detail.findViewById(R.id.tv_ddbh);
        AppHost.waitFor(() -> sn.getText().length() > 0);
        assertEquals(first.getOrdersn(), sn.getText().toString());
        assertEquals(first.getGoodsname(), ((TextView) detail.findViewById(R.id.tv_ywlx)).getText().toString());
        assertEquals(first.getTotalamount() + "元", ((TextView) detail.findViewById(R.id.tv_fy)).getText().toString());
        click(detail.findViewById(R.id.tv_qd));
        AppHost.waitFor(detail::isFinishing);
        assertEquals("抢单成功", toast());
        JSONObject order = AppHost.server().db().getJSONArray("orders").getJSONObject(first.getOrderid() - 1001);
        assertEquals(1, order.getIntValue("worker"));
        assertEquals(1, order.getIntValue("orderstatus"));

        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
        AppHost.waitFor(() -> ((TextView) again.findViewById(R.id.tv_ddbh)).getText().length() > 0);
        click(again.findViewById(R.id.tv_qd));
        AppHost.waitFor(() -> "您已抢到该订单".equals(toast()));
        assertFalse(again.isFinishing());
    }
}
