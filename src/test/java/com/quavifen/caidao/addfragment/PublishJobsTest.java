package com.quavifen.caidao.addfragment;

import static com.quavifen.caidao.OrderJobs.click;
import static com.quavifen.caidao.OrderJobs.clickRow;
import static com.quavifen.caidao.OrderJobs.open;
import static com.quavifen.caidao.OrderJobs.toast;
import static com.quavifen.caidao.OrderJobs.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.OrderJobs;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.AddressActivity;
import com.quavifen.caidao.addfragment.activity.BusinessActivity;
import com.quavifen.caidao.addfragment.activity.FwTypeActivity;
import com.quavifen.caidao.fragment3.Fragment3;

import java.util.Calendar;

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
        OrderJobs.signIn("13800000002");
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AppHost.settle(300);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request made at start
        }
        click(main.findViewById(R.id.ll_tab2));
        add = open(main, AddActivity.class);
    }

    private <T extends Activity> void choose(int view, Class<T> type, int... rows) {
        click(add.findViewById(view));
        T child = open(add, type);
        RecyclerView rv = child.findViewById(type == AddressActivity.class ? R.id.rv_address : R.id.rv_business);
        for (int row : rows) {
            AppHost.waitFor(() -> rv.getAdapter().getItemCount() > 0);
            int before = System.identityHashCode(((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData());
            clickRow(rv, row);
            if (!child.isFinishing()) {
                AppHost.waitFor(() -> System.identityHashCode(((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData()) != before);
            }
        }
        assertTrue(child.isFinishing());
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private void text(int id, String s) {
        ((EditText) add.findViewById(id)).setText(s);
    }

    private String shown(int id) {
        return ((TextView) add.findViewById(id)).getText().toString();
    }

    private void pickTomorrow() {
        click(add.findViewById(R.id.tv_time));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void publishesADemandAndSwitchesToMyOrders() {
        text(R.id.et_name, "赵先生");
        text(R.id.et_phone, "13911112222");
        choose(R.id.tv_address, AddressActivity.class, 0, 0, 0);
        assertEquals("广东省 深圳市 南山区", shown(R.id.tv_address));
        text(R.id.tv_xxaddress, "科技园1号");
        pickTomorrow();
        choose(R.id.tv_type, BusinessActivity.class, 0, 0);
        assertEquals("实木地板安装", shown(R.id.tv_type));
        choose(R.id.tv_cost, FwTypeActivity.class, 0);
        text(R.id.et_workload, "4");
        text(R.id.et_add, "5");
        assertEquals("135.0元", shown(R.id.tv_gold_all));
        click(add.findViewById(R.id.tv_addtask));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的") != null);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的"));
        assertTrue(add.isFinishing());
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof Fragment3);
        JSONObject order = AppHost.server().db().getJSONArray("orders").getJSONObject(AppHost.server().db().getJSONArray("orders").size() - 1);
        assertEquals("135.00", order.getString("totalamount"));
        assertEquals("南山区", order.getString("district"));
        assertEquals(101, order.getIntValue("fwid"));
    }

    @Test
    public void checksFieldsInOrderAndShowsTheServersRefusal() {
        String[] messages = {"客户名称未填写", "手机号码未填写", "请选择所在地区", "请填写详细地址", "请选择预约时间", "请选择业务类型", "请填写工作量"};
        Runnable[] fills = {() -> text(R.id.et_name, "赵先生"), () -> text(R.id.et_phone, "13911112222"),
                () -> choose(R.id.tv_address, AddressActivity.class, 0, 0, 0), () -> text(R.id.tv_xxaddress, "科技园1号"),
                this::pickTomorrow, () -> choose(R.id.tv_type, BusinessActivity.class, 2, 1), () -> text(R.id.et_workload, "0")};
        for (int i = 0; i < messages.length; i++) {
            click(add.findViewById(R.id.tv_addtask));
            assertEquals(messages[i], toast());
            fills[i].run();
        }
        assertEquals("集成吊顶", shown(R.id.tv_type));
        assertFalse(add.findViewById(R.id.ll_cost).isShown());
        text(R.id.et_add, "7");
        assertEquals("7.0元", shown(R.id.tv_gold_all));
        int orders = AppHost.server().db().getJSONArray("orders").size();
        click(add.findViewById(R.id.tv_addtask));
        AppHost.waitFor(() -> "请填写工作量".equals(toast()) && !add.selectorDialog.isShowing());
        assertEquals(orders, AppHost.server().db().getJSONArray("orders").size());
        assertFalse(add.isFinishing());
    }
}
