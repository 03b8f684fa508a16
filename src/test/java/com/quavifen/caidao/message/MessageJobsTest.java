package com.quavifen.caidao.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.message.activity.MessageActivity;
import com.quavifen.caidao.message.activity.OrderMessageActivity;
import com.quavifen.caidao.message.activity.SysMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppHost.restartServer();
        AppHost.bindLocationService();
        EventBus.getDefault().removeAllStickyEvents();
        MainFragmentActivity.user = null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) throws Exception {
        AppHost.settle(100);
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        a.findViewById(id).performClick();
    }

    private void addOrderMessages(int userid, int n) {
        JSONArray messages = server.db().getJSONArray("messages");
        for (int i = 1; i <= n; i++) {
            messages.add(new JSONObject().fluentPut("id", 1000 + i).fluentPut("userid", userid).fluentPut("title", "订单消息")
                    .fluentPut("content", "消息" + i).fluentPut("date", "2024-05-01 10:00").fluentPut("status", 0));
        }
    }

    private static ListView list(Activity a, int rows) {
        ListView lv = a.findViewById(R.id.lv_main);
        AppHost.waitFor(() -> lv.getAdapter().getCount() == rows);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1000, 100000);
        return lv;
    }

    private static ListView scrollToEnd(Activity a, ListView lv, int rows) {
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        return list(a, rows);
    }

    private static boolean unread(ListView lv, int pos) {
        return lv.getChildAt(pos).findViewById(R.id.v_msg_status).getVisibility() == View.VISIBLE;
    }

    @Test
    public void messageButtonShowsLatestWithReadMarksAndListMarksRead() throws Exception {
        AppHost.logIn("13800000001", "123456");
        addOrderMessages(1, 1);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        AppHost.settle(300);
        click(main, R.id.rl_right);
        Intent toMessages = shadowOf(main).getNextStartedActivity();
        while (toMessages != null && !MessageActivity.class.getName().equals(toMessages.getComponent().getClassName())) {
            toMessages = shadowOf(main).getNextStartedActivity();
        }
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class, toMessages).setup();
        MessageActivity m = c.get();
        AppHost.waitFor(() -> text(m, R.id.tv_ordermsg_content).equals("消息1"));
        assertEquals("2024-05-01 10:00", text(m, R.id.tv_ordermsg_addtime));
        assertEquals("平台将于本周日凌晨升级维护。", text(m, R.id.tv_sysmsg_content));
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_ordermsg_status).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_sysmsg_status).getVisibility());

        click(m, R.id.ll_order);
        OrderMessageActivity o = Robolectric.buildActivity(OrderMessageActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        ListView lv = list(o, 2);
        assertEquals("消息1", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_msg_content)).getText().toString());
        assertTrue(unread(lv, 0));
        c.pause().stop().restart().start().resume();
        AppHost.waitFor(() -> m.findViewById(R.id.img_ordermsg_status).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, m.findViewById(R.id.img_sysmsg_status).getVisibility());

        click(m, R.id.ll_sys);
        SysMessageActivity s = Robolectric.buildActivity(SysMessageActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals("系统升级", ((TextView) list(s, 3).getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString());
        c.pause().stop().restart().start().resume();
        AppHost.waitFor(() -> m.findViewById(R.id.img_sysmsg_status).getVisibility() == View.GONE);
    }

    @Test
    public void orderMessagesPageByPageUntilShortPageAndReadOnReopen() {
        AppHost.logIn("13800000001", "123456");
        addOrderMessages(1, 11);
        OrderMessageActivity o = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        ListView lv = scrollToEnd(o, list(o, 10), 12);
        assertEquals("您已成功接单，请按时上门。", ((TextView) lv.getChildAt(11).findViewById(R.id.tv_msg_content)).getText().toString());
        ShadowToast.reset();
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.waitFor(() -> "没有更多消息了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, lv.getAdapter().getCount());
        OrderMessageActivity again = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        assertTrue(!unread(list(again, 10), 0));
    }

    @Test
    public void emptyViewWhenNoMessagesAndSysListReadOnReopen() {
        AppHost.logIn("13800000003", "123456");
        OrderMessageActivity o = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        AppHost.settle(500);
        ListView lv = o.findViewById(R.id.lv_main);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, lv.getEmptyView().getVisibility());
        assertEquals("暂无订单消息", ((TextView) lv.getEmptyView().findViewById(R.id.tv_name)).getText().toString());
        SysMessageActivity s = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        assertTrue(unread(list(s, 3), 2));
        s = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        assertTrue(!unread(list(s, 3), 2));
    }
}
