/*
 * Drives publishing a demand end to end under Robolectric, against the in-process server reached
 * through AppHost. Each test signs in, opens the main activity, taps its second tab and takes the
 * AddActivity that tap starts, then fills the form through the helpers below. Pickers are separate
 * activities, so their results are handed back to AddActivity by hand with receiveResult. Totals
 * are read from the on-screen text, and after a successful publish the last order stored on the
 * server is checked.
 */
package com.quavifen.caidao.addfragment;

import static com.quavifen.caidao.OrderJobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    private MainFragmentActivity main;
    private AddActivity add;

    @Before
    public void setUp() {
        // Sign-in comes before the main activity is built so that it starts with a user, and
        // settle gives its startup requests time to answer before the tab tap.
        signIn("13800000002");
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AppHost.settle(400);
        click(main.findViewById(R.id.ll_tab2));
        add = open(main, AddActivity.class);
    }

    /**
     * Opens the picker for field `view`, taps one row per entry of `rows`, then returns the
     * picker's result to AddActivity. Before each tap after the first, the wait requires item 0 to
     * differ from the one seen before the previous tap, so the list has reloaded for the next
     * level; without it the tap would land on the old level's rows. The address picker is read
     * through rv_address and the other two pickers through rv_business.
     */
    private void choose(int view, Class<? extends Activity> type, int... rows) {
        click(add.findViewById(view));
        Activity child = open(add, type);
        RecyclerView rv = child.findViewById(type == AddressActivity.class ? R.id.rv_address : R.id.rv_business);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        Object seen = null;
        for (int row : rows) {
            Object last = seen;
            AppHost.waitFor(() -> list.getItemCount() > 0 && list.getItem(0) != last);
            seen = list.getItem(0);
            clickRow(rv, row);
        }
        // getNextStartedActivityForResult takes the intent that the field tap started, so each
        // call of choose pairs with one such start.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private void type(int id, String s) {
        ((TextView) add.findViewById(id)).setText(s);
    }

    /**
     * Confirms the date dialog with the date it opens on.
     */
    private void pickToday() {
        click(add.findViewById(R.id.tv_time));
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void publishesADemandAndSwitchesToMyOrders() {
        type(R.id.et_name, "赵先生");
        type(R.id.et_phone, "13911112222");
        // Three taps walk province, city and district.
        choose(R.id.tv_address, AddressActivity.class, 0, 0, 0);
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tv_address));
        type(R.id.tv_xxaddress, "科技园1号");
        pickToday();
        choose(R.id.tv_type, BusinessActivity.class, 0, 0);
        assertEquals("实木地板安装", text(add, R.id.tv_type));
        choose(R.id.tv_cost, FwTypeActivity.class, 0);
        type(R.id.et_workload, "4");
        type(R.id.et_add, "5");
        // The other tests pin the parts of this sum: 4 units of this type give 100.0, and an extra
        // of 5 adds 5, so the fee row chosen above accounts for the remaining 30 of 135.0.
        assertEquals("135.0元", text(add, R.id.tv_gold_all));
        click(add.findViewById(R.id.tv_addtask));
        // Publishing answers with a dialog, so the test waits until the dialog is showing and its
        // 好的 button exists before tapping it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的") != null);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的"));
        assertTrue(add.isFinishing());
        // After confirming, fragment index 2 is no longer hidden, which is the switch the test
        // name describes.
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).isHidden());
        JSONArray orders = AppHost.server().db().getJSONArray("orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        // The server keeps the amount with two decimals even though the screen shows one.
        assertEquals("135.00", order.getString("totalamount"));
        assertEquals(101, order.getIntValue("fwid"));
    }

    @Test
    public void checksFieldsInOrderAndShowsTheServersRefusal() {
        // Each click of publish must report only the first field that is still empty, and filling
        // exactly that field moves the next click on to the next message. Both arrays must
        // therefore stay in the same order and have the same length.
        String[] messages = {"客户名称未填写", "手机号码未填写", "请选择所在地区", "请填写详细地址", "请选择预约时间", "请选择业务类型", "请填写工作量"};
        Runnable[] fills = {() -> type(R.id.et_name, "赵先生"), () -> type(R.id.et_phone, "13911112222"),
                () -> choose(R.id.tv_address, AddressActivity.class, 0, 0, 0), () -> type(R.id.tv_xxaddress, "科技园1号"),
                this::pickToday, () -> choose(R.id.tv_type, BusinessActivity.class, 2, 1), () -> type(R.id.et_workload, "0")};
        for (int i = 0; i < messages.length; i++) {
            click(add.findViewById(R.id.tv_addtask));
            assertEquals(messages[i], toast());
            fills[i].run();
        }
        // Rows 2 then 1 choose a type that hides the fee row, so no fee has to be picked.
        assertEquals("集成吊顶", text(add, R.id.tv_type));
        assertFalse(add.findViewById(R.id.ll_cost).isShown());
        type(R.id.et_add, "7");
        // With workload 0 only the extra counts: 0 + 7 gives 7.0元.
        assertEquals("7.0元", text(add, R.id.tv_gold_all));
        // The order count is taken before the last submit, so the test can show that a refused
        // publish stores nothing.
        int orders = AppHost.server().db().getJSONArray("orders").size();
        click(add.findViewById(R.id.tv_addtask));
        // Workload 0 passes the local checks and the request goes out; the selector dialog closing
        // marks the server's answer.
        AppHost.waitFor(() -> !add.selectorDialog.isShowing());
        assertEquals("请填写工作量", toast());
        assertEquals(orders, AppHost.server().db().getJSONArray("orders").size());
    }

    @Test
    public void aLoneDecimalPointOrMinusCountsAsZero() {
        choose(R.id.tv_type, BusinessActivity.class, 0, 0);
        type(R.id.et_workload, ".");
        assertEquals("0.0元", text(add, R.id.tv_gold_all));
        type(R.id.et_workload, "4");
        type(R.id.et_add, ".");
        assertEquals("100.0元", text(add, R.id.tv_gold_all));
        type(R.id.et_add, "-");
        assertEquals("100.0元", text(add, R.id.tv_gold_all));
    }

    @Test
    public void aNewBusinessTypeDropsTheFeePickedForTheOldOne() {
        // Choosing a new type clears the fee chosen for the old one, so tv_cost is empty and the
        // total comes from workload alone: 2 units at 120 each give 240.0.
        choose(R.id.tv_type, BusinessActivity.class, 0, 0);
        choose(R.id.tv_cost, FwTypeActivity.class, 0);
        choose(R.id.tv_type, BusinessActivity.class, 1, 0);
        assertEquals("", text(add, R.id.tv_cost));
        type(R.id.et_workload, "2");
        assertEquals("240.0元", text(add, R.id.tv_gold_all));
    }

    @Test
    public void theCurrentLocationRowGivesTheLocatedAddressAfterListTaps() {
        click(add.findViewById(R.id.tv_address));
        AppHost.bindLocationService();
        AddressActivity a = open(add, AddressActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_address);
        // The 定位中 prefix marks a location that has not resolved yet.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 3 && !text(a, R.id.tv_current).startsWith("定位中"));
        clickRow(rv, 2);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        clickRow(rv, 0);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        click(a.findViewById(R.id.tv_current));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(text(a, R.id.tv_current), text(add, R.id.tv_address));
    }
}
