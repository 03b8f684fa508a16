/*
 * Drives the account screens reached from the me tab through Robolectric against the local
 * AppServer: Alipay and Weixin binding, the bond page with its payment and refund, and the
 * invitation page. Setup resets the server through WalletJobsTest and keeps the record of user
 * 13800000001 as worker, so assertions on it see what the app's requests changed on the server.
 * Weixin requests are recorded into sent by the helper. Teardown puts the saved Weixin API back
 * and clears the Alipay test answer, so neither global carries into the next test.
 */
package com.quavifen.caidao.fragment4;

import static com.quavifen.caidao.fragment4.WalletJobsTest.click;
import static com.quavifen.caidao.fragment4.WalletJobsTest.confirm;
import static com.quavifen.caidao.fragment4.WalletJobsTest.fromMe;
import static com.quavifen.caidao.fragment4.WalletJobsTest.main;
import static com.quavifen.caidao.fragment4.WalletJobsTest.text;
import static com.quavifen.caidao.fragment4.WalletJobsTest.toast;
import static com.quavifen.caidao.fragment4.WalletJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.AlipayBindActivity;
import com.quavifen.caidao.fragment4.activity.BindActivity;
import com.quavifen.caidao.fragment4.activity.EnsureActivity;
import com.quavifen.caidao.fragment4.activity.EnsurePayActivity;
import com.quavifen.caidao.fragment4.activity.InvitationFriendsActivity;
import com.quavifen.caidao.fragment4.activity.SkillEndorsementActivity;
import com.quavifen.caidao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreJsInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import config.MyApplication;
import host.AppHost;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppServer server;
    private JSONObject worker;
    private IWXAPI realApi;
    /**
     * Weixin requests in the order the app sent them; index 0 is the first one sent in the current
     * test.
     */
    private final List<Object> sent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = WalletJobsTest.reset();
        worker = server.user("13800000001");
        // recordWeixin returns the API it replaces, kept so tearDown can restore
        // MyApplication.WiexinAPI.
        realApi = WalletJobsTest.recordWeixin(sent);
    }

    @After
    public void tearDown() {
        // Static flag; the bond test sets it true so the Alipay payment reports paid, and it must
        // not stay on for later tests.
        PayTask.answerPaidForTests = false;
        MyApplication.WiexinAPI = realApi;
    }

    @Test
    public void bindingShowsStatesUnbindsRebindsAndAuthorisesWeixin() {
        BindActivity b = fromMe(main("13800000001"), R.id.ll_zhbd, BindActivity.class);
        // The status comes from a request, so the test waits for it rather than reading it right
        // after setup.
        AppHost.waitFor(() -> text(b, R.id.tv_alipay_status).equals("已绑定"));
        assertEquals("未绑定", text(b, R.id.tv_weixin_status));
        click(b, R.id.ll_alipay);
        // Unbinding goes through a confirm dialog; its positive button sends the request, after
        // which the server keeps alipay as an empty string.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("解绑成功");
        assertEquals("", worker.getString("alipay"));
        // After unbinding, the screen starts the Alipay binding page, which is built from that
        // very intent so it gets the same extras.
        AlipayBindActivity ab = Robolectric.buildActivity(AlipayBindActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
        // Text made only of spaces counts as missing, so this first submit is refused.
        type(ab, R.id.edt_account, "  ");
        click(ab, R.id.btn_click);
        toast("请填入账号和姓名");
        type(ab, R.id.edt_account, "new@example.com");
        type(ab, R.id.edt_realname, "张三");
        click(ab, R.id.btn_click);
        toast("绑定成功");
        assertTrue(ab.isFinishing());
        assertEquals("new@example.com", worker.getString("alipay"));

        click(b, R.id.ll_weixin);
        // The authorisation request is the first thing recorded; its state is echoed into each
        // response below so the response matches the request.
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        // An empty code is tried first, then a real one; after each the entry activity must
        // finish, and only the empty code leaves the authorisation-error toast as the latest one.
        for (String code : new String[]{"", "CODE1"}) {
            WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = code;
            resp.state = req.state;
            wx.onResp(resp);
            toast("微信授权成功");
            AppHost.waitFor(wx::isFinishing);
            assertEquals(code.isEmpty() ? "WXEntryActivity>>>微信授权异常" : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unboundAlipayOpensBindingAndUnverifiedGoesToSkills() {
        server.user("13800000003").put("sm", 0);
        BindActivity b = fromMe(main("13800000003"), R.id.ll_zhbd, BindActivity.class);
        AppHost.waitFor(() -> text(b, R.id.tv_alipay_status).equals("未绑定"));
        click(b, R.id.ll_alipay);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AlipayBindActivity ab = Robolectric.buildActivity(AlipayBindActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
        type(ab, R.id.edt_account, "c@example.com");
        type(ab, R.id.edt_realname, "陈");
        click(ab, R.id.btn_click);
        toast("请先完成认证");
        assertEquals(SkillEndorsementActivity.class.getName(), shadowOf(ab).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ab.isFinishing());
    }

    /**
     * Opens the bond page from the me tab as user 13800000001 and returns once the 500.00 total
     * has loaded.
     */
    private EnsureActivity bond() {
        EnsureActivity e = fromMe(main("13800000001"), R.id.ll_bzj, EnsureActivity.class);
        AppHost.waitFor(() -> text(e, R.id.tv_number_all).equals("共需缴纳保证金 500.00（元）"));
        return e;
    }

    @Test
    public void bondIsPaidFromThePageAndRefunded() throws Exception {
        EnsureActivity e = bond();
        assertEquals("0.00", text(e, R.id.tv_number));
        // The page holds a TBS WebView; its getView is the platform WebView that Robolectric
        // shadows, which records the loaded URL and the registered JavaScript interfaces.
        ShadowWebView page = shadowOf((android.webkit.WebView) ((WebView) e.findViewById(R.id.tbs_content)).getView());
        assertEquals("https://portal.example/api/index/detail/id/6.html", page.getLastLoadedUrl());
        ((WebCoreJsInterface) page.getJavascriptInterface("APP")).SubmitBond();
        // SubmitBond is called the way the page's script would call APP.SubmitBond; the pay page
        // starts only after the order request returns, and peek waits for it without taking the
        // intent off the queue.
        AppHost.waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        Intent next = shadowOf(e).getNextStartedActivity();
        // The order made by this submit is the first row in bonds; its id must reach the pay page
        // as the orderid extra.
        JSONObject b = server.db().getJSONArray("bonds").getJSONObject(0);
        assertEquals(b.getIntValue("id"), next.getIntExtra("orderid", 0));
        EnsurePayActivity pay = Robolectric.buildActivity(EnsurePayActivity.class, next).setup().get();
        assertEquals("500.00", text(pay, R.id.tv_number));
        // Choosing Weixin and paying sends a PayReq whose prepayId is wx followed by the order
        // number.
        click(pay, R.id.ll_weixin);
        click(pay, R.id.btn_click);
        AppHost.waitFor(() -> !sent.isEmpty());
        assertEquals("wx" + b.getString("ordersn"), ((PayReq) sent.get(0)).prepayId);
        click(pay, R.id.ll_alipay);
        // Set before the Alipay pay tap so PayTask answers as paid and the page finishes with the
        // success toast.
        PayTask.answerPaidForTests = true;
        click(pay, R.id.btn_click);
        toast("支付成功");
        assertTrue(pay.isFinishing());
        // The bond is checked only after the test calls the payment notify endpoint with this
        // order number, as the payment service would; then worker shows a bond of 500.
        new URL(server.baseUrl() + "/Api/Payment/notify.html?out_trade_no=" + b.getString("ordersn")).openStream().close();
        assertEquals(500, worker.getDoubleValue("bond"), 0);

        // Refund: submit plus confirm returns the 500 bond to the balance, which must then read
        // 1500.
        click(e, R.id.tv_submit);
        confirm();
        toast("保证金已退回余额");
        assertTrue(e.isFinishing());
        assertEquals(1500, worker.getDoubleValue("usermoney"), 0.001);
    }

    @Test
    public void bondRefusals() {
        // Refund is refused while the bond is still zero and the page stays open; once the server
        // record shows 500, calling UpSubmitBond directly is refused as already paid and starts no
        // pay page.
        EnsureActivity e = bond();
        click(e, R.id.tv_submit);
        confirm();
        toast("您还未缴纳保证金");
        assertFalse(e.isFinishing());
        worker.put("bond", 500);
        e.UpSubmitBond();
        toast("您已缴纳保证金");
        assertNull(shadowOf(e).getNextStartedActivity());
    }

    @Test
    public void inviteOpensFromHomeAndMeShowsRewardCountPagesAndSharesTheLink() {
        // Ten invitees of user 1 are added to what the server already holds; the page is then
        // expected to report 12 people and 240.00 in rewards.
        for (int i = 0; i < 10; i++) {
            server.db().getJSONArray("users").add(new JSONObject().fluentPut("userid", 100 + i).fluentPut("inviter", 1)
                    .fluentPut("nickname", "友" + i).fluentPut("mobile", "1390000100" + i).fluentPut("headpic", "").fluentPut("addtime", "2026-01-01"));
        }
        MainFragmentActivity m = main("13800000001");
        // The home tab's invite entry must open the same screen as the me tab row used below.
        click(m, R.id.tv_yq);
        assertEquals(InvitationFriendsActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        InvitationFriendsActivity a = fromMe(m, R.id.ll_yq, InvitationFriendsActivity.class);
        AppHost.waitFor(() -> text(a, R.id.tv_price).equals("240.00元"));
        assertEquals("(12人)", text(a, R.id.tv_person_number));
        RecyclerView rv = a.findViewById(R.id.rv_share_list);
        // Scrolling to row 9 is expected to make the list load its next page until all 12 rows are
        // in the adapter.
        rv.scrollToPosition(9);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        click(a, R.id.tv_ljfy);
        // The share button starts a chooser; the send intent sits inside it as EXTRA_INTENT and
        // carries the invite link with code 1.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://www.service.example/invite.html?code=1", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
