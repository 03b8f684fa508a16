/*
 * Robolectric tests of the message screens: the summary on MessageActivity with its unread marks,
 * the paged order-message list, the system list, the empty view, and pull-to-refresh. Each test
 * restarts the server, binds LocationService, clears the signed-in user and signs in again through
 * AppHost. Extra order messages are added straight into the server's "messages" array before a
 * screen is built. Helpers such as start, next, name, click and toast come from ProfileJobsTest by
 * static import.
 */
package com.quavifen.caidao.message;

import static com.quavifen.caidao.fragment4.ProfileJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.message.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        AppHost.restartServer();
        AppHost.bindLocationService();
        // Clears the static user, so an earlier test's login does not carry over.
        MainFragmentActivity.user = null;
    }

    private static void addOrderMessages(int n) {
        for (int i = 1; i <= n; i++) {
            // Message i gets id 1000+i, belongs to user 1, has content "消息i" and status 0, which
            // the lists below show as unread. With n = 11 this gives ids 1001 to 1011.
            AppHost.server().db().getJSONArray("messages").add(new JSONObject().fluentPut("id", 1000 + i).fluentPut("userid", 1)
                    .fluentPut("title", "订单消息").fluentPut("content", "消息" + i).fluentPut("date", "2024-05-01 10:00").fluentPut("status", 0));
        }
    }

    private static ListView list(Activity a, int rows) {
        ListView lv = a.findViewById(R.id.lv_main);
        // Fails after 10 s unless the adapter holds exactly the given number of rows.
        AppHost.waitFor(() -> lv.getAdapter().getCount() == rows);
        // A very tall layout makes the ListView create a child for each row, so getChildAt(pos)
        // works for any position and not just the rows on screen.
        lv.layout(0, 0, 1000, 100000);
        return lv;
    }

    private static String row(ListView lv, int pos, int id) {
        TextView t = lv.getChildAt(pos).findViewById(id);
        // Adds " unread" when the row's status mark is shown, so a single string comparison checks
        // both text and mark.
        return t.getText() + (lv.getChildAt(pos).findViewById(R.id.v_msg_status).isShown() ? " unread" : "");
    }

    private static void scrollToEnd(ListView lv) {
        // Calls the list's own scroll listener as if scrolling had just stopped; the list is not
        // actually scrolled.
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void messageButtonShowsLatestWithReadMarksAndListMarksRead() {
        AppHost.logIn("13800000001", "123456");
        addOrderMessages(1);
        MainFragmentActivity main = start().get();
        click(main, R.id.rl_right);
        android.content.Intent i = next(main);
        assertEquals(MessageActivity.class.getName(), name(i));
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class, i).setup();
        MessageActivity m = c.get();
        AppHost.waitFor(() -> text(m, R.id.tv_ordermsg_content).equals("消息1"));
        assertEquals("平台将于本周日凌晨升级维护。", text(m, R.id.tv_sysmsg_content));
        assertTrue(m.findViewById(R.id.img_ordermsg_status).isShown());
        assertTrue(m.findViewById(R.id.img_sysmsg_status).isShown());

        click(m, R.id.ll_order);
        // The order list holds the added message plus one already on the server, giving 2 rows.
        // The added message comes first and is unread.
        assertEquals("消息1 unread", row(list(Robolectric.buildActivity(OrderMessageActivity.class, next(m)).setup().get(), 2), 0, R.id.tv_msg_content));
        // Pausing and resuming MessageActivity makes it refresh, after which the order mark must
        // clear while the system mark stays.
        c.pause().stop().restart().start().resume();
        AppHost.waitFor(() -> !m.findViewById(R.id.img_ordermsg_status).isShown());
        assertTrue(m.findViewById(R.id.img_sysmsg_status).isShown());

        click(m, R.id.ll_sys);
        // The system list holds 3 messages, with "系统升级" first and unread.
        assertEquals("系统升级 unread", row(list(Robolectric.buildActivity(SysMessageActivity.class, next(m)).setup().get(), 3), 0, R.id.tv_msg_title));
        c.pause().stop().restart().start().resume();
        AppHost.waitFor(() -> !m.findViewById(R.id.img_sysmsg_status).isShown());
    }

    @Test
    public void orderMessagesPageByPageUntilShortPageAndReadOnReopen() {
        AppHost.logIn("13800000001", "123456");
        addOrderMessages(11);
        Activity o = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        ListView lv = list(o, 10);
        scrollToEnd(lv);
        // With 11 added messages, the first page shows 10. Ending a scroll brings the total to 12,
        // and the last row is the message already on the server.
        assertEquals("您已成功接单，请按时上门。", row(list(o, 12), 11, R.id.tv_msg_content));
        scrollToEnd(lv);
        // A second end-of-scroll adds nothing and shows "没有更多消息了", and the count stays 12.
        AppHost.waitFor(() -> "没有更多消息了".equals(toast()));
        assertEquals(12, lv.getAdapter().getCount());
        // Reopened, the newest added message "消息11" is first and no longer unread.
        assertEquals("消息11", row(list(Robolectric.buildActivity(OrderMessageActivity.class).setup().get(), 10), 0, R.id.tv_msg_content));
    }

    @Test
    public void emptyViewWhenNoMessages() {
        // 13800000003 has no order messages, so the list's empty view shows with its text.
        AppHost.logIn("13800000003", "123456");
        ListView lv = Robolectric.buildActivity(OrderMessageActivity.class).setup().get().findViewById(R.id.lv_main);
        AppHost.settle(500);
        assertEquals(View.VISIBLE, lv.getEmptyView().getVisibility());
        assertEquals("暂无订单消息", ((TextView) lv.getEmptyView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void stoppingTwiceAtTheEndBeforeTheAnswerLoadsTheNextPageOnce() {
        AppHost.logIn("13800000001", "123456");
        addOrderMessages(11);
        ListView lv = list(Robolectric.buildActivity(OrderMessageActivity.class).setup().get(), 10);
        // Two stops at the end before the first answer arrives must load the next page once, so
        // the count is 12 and not more.
        scrollToEnd(lv);
        scrollToEnd(lv);
        AppHost.settle(500);
        assertEquals(12, lv.getAdapter().getCount());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        AppHost.logIn("13800000001", "123456");
        addOrderMessages(11);
        Activity o = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        scrollToEnd(list(o, 10));
        list(o, 12);
        // The added message's content is "消息1" again. After the pull the list goes back to one
        // page of 10, with that message first and unread.
        addOrderMessages(1);
        com.quavifen.caidao.OrderJobs.pull(o.findViewById(R.id.srl_refresh));
        assertEquals("消息1 unread", row(list(o, 10), 0, R.id.tv_msg_content));
        Activity s = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        assertEquals("系统升级 unread", row(list(s, 3), 0, R.id.tv_msg_title));
        com.quavifen.caidao.OrderJobs.pull(s.findViewById(R.id.srl_refresh));
        // Opening the system list marked it read, so after a pull its first row loses the unread
        // mark.
        AppHost.waitFor(() -> row(list(s, 3), 0, R.id.tv_msg_title).equals("系统升级"));
    }
}
