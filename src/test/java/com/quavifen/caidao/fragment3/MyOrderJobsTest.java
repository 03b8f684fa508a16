/*
 * Tests the my-orders tab and the activities reached from it, for a business account and a worker
 * account, against the in-process server. start signs in, opens the tab, takes the view of
 * fragment index 2 and waits for an expected number of rows; status() changes the status filter
 * through the right-hand popup, whose options are views tagged with their number. Details are
 * opened either by tapping a row and taking the started activity or directly with an id extra
 * through detail(). submit() and yes() confirm dialogs and wait for the toast that results. Server
 * data is read and sometimes changed through order() to set up cases the UI cannot reach.
 */
package com.quavifen.caidao.fragment3;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.quavifen.caidao.OrderJobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.PaymentActivity;
import com.quavifen.caidao.fragment3.activity.*;

import java.util.List;

import com.luck.picture.lib.PicturePreviewActivity;

import open.PhotoDraweeView.PDVFullscreenActivity;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.MyOrderList;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {
    private MainFragmentActivity main;
    private View mine;
    private RecyclerView rv;

    private void start(String mobile, int rows) {
        signIn(mobile);
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main.findViewById(R.id.ll_tab3));
        mine = main.getSupportFragmentManager().getFragments().get(2).getView();
        rv = mine.findViewById(R.id.rv_main);
        AppHost.waitFor(() -> rows().size() == rows);
    }

    private List<MyOrderList.DataBean> rows() {
        return ((BaseQuickAdapter<MyOrderList.DataBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Taps the status option tagged `tag` and waits for a replaced list of `rows` rows. Returns
     * the popup content so that callers can check which options are visible.
     */
    private View status(int tag, int rows) {
        List<?> before = rows();
        click(mine.findViewById(R.id.ll_right));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewWithTag("" + tag));
        AppHost.waitFor(() -> rows() != before && rows().size() == rows);
        return pop;
    }

    /**
     * Taps submit, confirms the dialog and waits for the given toast; this covers both refusals
     * and success.
     */
    private static void submit(Activity a, String message) {
        click(a.findViewById(R.id.tv_submit));
        yes();
        AppHost.waitFor(() -> message.equals(toast()));
    }

    private static void yes() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Builds the detail activity directly with an id extra, bypassing the list.
     */
    private static <T extends Activity> T detail(Class<T> type, int id) {
        return loaded(Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get());
    }

    /**
     * Taps the last row of the grid to add photos, then picks n pictures.
     */
    private static void add(Activity a, int list, int n) throws Exception {
        RecyclerView r = a.findViewById(list);
        click(row(r, r.getAdapter().getItemCount() - 1).findViewById(R.id.img_sel));
        pick(a, n);
    }

    @Test
    public void listsFiltersCancelsAndUrgesMyOrders() {
        start("13800000002", 10);
        // Scrolling to row 9 loads the next page, so 10 rows become 16.
        row(rv, 9);
        AppHost.waitFor(() -> rows().size() == 16);
        // Status 3 leaves 1 row, and for this account the option tagged 3 is visible.
        assertEquals(VISIBLE, status(3, 1).findViewWithTag("3").getVisibility());
        click(row(rv, 0).findViewById(R.id.tv_quxiao));
        yes();
        // Cancelling reloads the list back to 10 rows.
        AppHost.waitFor(() -> rows().size() == 10 && "订单已取消".equals(toast()));
        status(1, 1);
        click(row(rv, 0).findViewById(R.id.tv_cuidan));
        AppHost.waitFor(() -> "催单成功，已通知师傅".equals(toast()));
        // Setting order 1015 to orderstatus 2 on the server means the next cancel meets a
        // completed order. That cancel is refused and the list stays at 1 row.
        order(1015).put("orderstatus", 2);
        click(row(rv, 0).findViewById(R.id.tv_quxiao));
        yes();
        AppHost.waitFor(() -> "订单已完成，不能取消".equals(toast()));
        assertEquals(1, rows().size());
    }

    @Test
    public void workerSeesOneOptionLessAndFiltersByDate() {
        start("13800000001", 2);
        // For the worker the option tagged 3 is hidden, and status 2 leaves one order whose
        // orderstatus is 2.
        assertEquals(GONE, status(2, 1).findViewWithTag("3").getVisibility());
        assertEquals(2, rows().get(0).getOrderstatus());
        // Status 0 shows both orders again before the date filter is applied.
        status(0, 2);
        click(mine.findViewById(R.id.et_date));
        String date = pickDate(main, 1);
        AppHost.waitFor(() -> rows().size() == 1 && rows().get(0).getYysj().equals(date));
        click(mine.findViewById(R.id.et_date));
        // Date offset 2 matches no order, so the no-data text appears.
        pickDate(main, 2);
        AppHost.waitFor(() -> mine.findViewById(R.id.tv_nodata).getVisibility() == VISIBLE);
    }

    @Test
    public void workerUploadsWorkPhotosAndSheetThenSeesThem() throws Exception {
        start("13800000001", 2);
        // Opens whichever of the two rows has orderstatus 1.
        clickRow(rv, rows().get(0).getOrderstatus() == 1 ? 0 : 1);
        OrderDetailsActivity d = loaded(open(main, OrderDetailsActivity.class));
        // Submit checks for work photos first and then for the completion sheet.
        submit(d, "请选择至少一张作业图");
        add(d, R.id.rv_zuoye, 7);
        submit(d, "请选择完工单");
        add(d, R.id.rv_finish, 2);
        submit(d, "提交成功");
        assertTrue(d.isFinishing());
        assertEquals(2, order(1015).getIntValue("orderstatus"));
        // Seven work photos were picked, and six are stored in zyt.
        assertEquals(6, order(1015).getJSONArray("zyt").size());

        // Reopens order 1015, now completed; tapping its second photo opens the full-screen viewer
        // with that photo's URL.
        OrderDetailsActivity done = detail(OrderDetailsActivity.class, 1015);
        click(row(done.findViewById(R.id.rv_zuoye), 1).findViewById(R.id.img_sel));
        Intent full = next(done, PDVFullscreenActivity.class);
        assertEquals(order(1015).getJSONArray("zyt").getString(1), full.getStringExtra("url"));
    }

    @Test
    public void businessDetailOffersWhatTheStatusAllows() {
        start("13800000002", 10);
        // Status 3 leaves one row, which is order 1014.
        status(3, 1);
        clickRow(rv, 0);
        OrderDetailsForBusinessActivity b = loaded(open(main, OrderDetailsForBusinessActivity.class));
        int[] ids = {R.id.tv_pay, R.id.cancel_order, R.id.tv_reminder, R.id.tv_complaint};
        // Expected visibility of pay, cancel, reminder and complaint, one row per order: 1014,
        // then 1015, then 1016.
        int[][] shown = {{1, 1, 0, 0}, {0, 1, 1, 0}, {0, 0, 0, 1}};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[0][i] == 1, b.findViewById(ids[i]).isShown());
        }
        click(b.findViewById(R.id.tv_pay));
        Intent pay = next(b, PaymentActivity.class);
        assertEquals(1014, pay.getIntExtra("orderid", 0));
        // The gold extra is the order's totalamount read as a float.
        assertEquals(Float.parseFloat(order(1014).getString("totalamount")), pay.getFloatExtra("gold", 0), 0.001);

        OrderDetailsForBusinessActivity going = detail(OrderDetailsForBusinessActivity.class, 1015);
        OrderDetailsForBusinessActivity done = detail(OrderDetailsForBusinessActivity.class, 1016);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[1][i] == 1, going.findViewById(ids[i]).isShown());
            assertEquals(shown[2][i] == 1, done.findViewById(ids[i]).isShown());
        }
        click(going.findViewById(R.id.tv_reminder));
        AppHost.waitFor(() -> "催单成功，已通知师傅".equals(toast()));
        List<?> before = rows();
        click(going.findViewById(R.id.cancel_order));
        yes();
        // Cancelling from the detail closes it and reloads the list to 10 rows; the server then
        // holds orderstatus 3 for order 1015.
        AppHost.waitFor(() -> going.isFinishing() && rows() != before && rows().size() == 10);
        assertEquals(3, order(1015).getIntValue("orderstatus"));
        // For order 1016, tapping tv_submit does not close the detail.
        click(done.findViewById(R.id.tv_submit));
        assertFalse(done.isFinishing());
        click(done.findViewById(R.id.tv_complaint));
        assertEquals(1016, next(done, ComplaintActivity.class).getIntExtra("id", 0));
        click(done.findViewById(R.id.img_back));
        assertTrue(done.isFinishing());
    }

    @Test
    public void complainsWithTextAndPhotos() throws Exception {
        signIn("13800000002");
        // Signing in is enough here; the complaint activity is built directly for order 1016.
        ComplaintActivity c = Robolectric.buildActivity(ComplaintActivity.class, new Intent().putExtra("id", 1016)).setup().get();
        click(c.findViewById(R.id.tv_submit));
        AppHost.waitFor(() -> "请填写投诉内容".equals(toast()));
        ((TextView) c.findViewById(R.id.tv_feedback_body)).setText("门没装好");
        // The counter shows the characters typed out of 100; the text has 4 characters.
        assertEquals("4/100", text(c, R.id.tv_text_number));
        RecyclerView grid = c.findViewById(R.id.rv_main);
        add(c, R.id.rv_main, 3);
        // 3 picks give 4 grid items and 4 more picks give 6. After one delete the count is still 6
        // and 5 photos are sent. This fits a grid that holds at most 6 photos and shows its add
        // cell only when it is not full.
        assertEquals(4, grid.getAdapter().getItemCount());
        add(c, R.id.rv_main, 4);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Tapping a photo opens the preview instead of adding more.
        click(row(grid, 0).findViewById(R.id.img_sel));
        assertNotNull(next(c, PicturePreviewActivity.class));
        click(row(grid, 0).findViewById(R.id.img_del));
        assertEquals(6, grid.getAdapter().getItemCount());
        click(c.findViewById(R.id.tv_submit));
        AppHost.waitFor(c::isFinishing);
        JSONObject kept = AppHost.server().db().getJSONArray("complaints").getJSONObject(0);
        assertEquals("门没装好", kept.getString("user_note"));
        assertEquals(5, kept.getJSONArray("ts").size());
    }

    @Test
    public void answersAfterTheViewIsGoneAreDroppedAndARecreatedViewHearsEvents() throws Exception {
        start("13800000002", 10);
        Fragment f = main.getSupportFragmentManager().getFragments().get(2);
        // With a status filter active, a cancel, then a refresh, then an immediate detach leave
        // answers arriving while there is no view; those answers must be dropped.
        status(3, 1);
        click(row(rv, 0).findViewById(R.id.tv_quxiao));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pull(mine.findViewById(R.id.srl_refresh));
        main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        AppHost.settle(1000);
        main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        // The reattached fragment has a new view, so mine and rv are read again.
        mine = f.getView();
        rv = mine.findViewById(R.id.rv_main);
        AppHost.settle(500);
        // The recreated view starts empty, since none of the dropped answers reached it.
        assertEquals(0, rows().size());
        // Event code 16 must reach the recreated view and load its first page of 10 rows.
        EventBus.getDefault().post(new MyEvent(16, "订单发布后进入我的订单"));
        AppHost.waitFor(() -> rows().size() == 10);
    }
}
