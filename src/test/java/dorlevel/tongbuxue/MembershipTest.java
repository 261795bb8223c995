/*
 * Drives the membership pages, payment results and group-buy screens, each test signing in its own
 * phone number against the backend AppDriver prepares. No payment is ever completed. The tests go
 * as far as an unpaid order on the server, then hand the app a WeChat answer through
 * app.weChatAnswers, or let a registered Alipay package be found, and check the waiting or failure
 * state the app shows. orders() reads the server's order list so a test can check what the app
 * created. closeScreens() finishes the remaining activities after each test so their polling does
 * not carry over.
 */
package dorlevel.tongbuxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorlevel.tongbuxue.ui.ModuleGroupWork.GroupWorkJoinActivity;
import dorlevel.tongbuxue.ui.ModuleGroupWork.GroupWorkSuccessActivity;
import dorlevel.tongbuxue.ui.ModuleMember.AutoAliPayActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenSuperVipActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity;
import dorlevel.tongbuxue.ui.ModuleMember.OpenVipActivity2;
import dorlevel.tongbuxue.ui.ModuleMember.PayCallBackActivity;
import dorlevel.tongbuxue.ui.ModuleMember.PaySuccessActivity;
import dorlevel.tongbuxue.ui.ModuleMember.UnAutoAliPayActivity;
import dorlevel.tongbuxue.ui.StartActivity;
import dorlevel.tongbuxue.utils.VipUtils;

/** The SVIP and VIP pages, payment results, auto-renew agreements, joining a group buy. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void backend() {
        AppDriver.backend();
    }

    /** Closes this test's screens, so their polling stops with them. */
    @After
    public void closeScreens() {
        // Finishes the top activity until none is left, at most ten times. The 100 ms idle lets
        // each finish take effect before the next current() look-up.
        for (int i = 0; i < 10 && app.current() != null; i++) {
            app.current().finish();
            app.idle(100);
        }
    }

    /** A phone with the Alipay app on it. */
    private void alipayInstalled() {
        // Registers only a package record under the Alipay package name in Robolectric's package
        // manager, so a look-up of installed packages finds it. No app behind it runs.
        PackageInfo p = new PackageInfo();
        p.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** Start with a stored token opens the main screen (privacy popup agreed); then the mine tab. */
    private void openMine(String phone) throws Exception {
        AppDriver.signIn(phone);
        app.start(StartActivity.class);
        // 2.5 s lets the start screen move on to the main screen before the popup is looked for.
        app.idle(2500);
        // tvConfirm is absent or hidden once the popup has been agreed, so it is tapped only when
        // shown.
        if (app.find("tvConfirm") != null && app.find("tvConfirm").isShown()) { // the privacy popup, once
            app.tap("tvAgreement");
            app.tap("tvConfirm");
        }
        app.tap("tvWd");
    }

    /** WeChat, the pay app, hands its answer for the payment back to the app's entry screen. */
    /** The signed-in user's orders as the order list endpoint answers them. */
    private static JsonArray orders() {
        // Checked exceptions are wrapped so the lambdas given to waitFor can call this. The
        // request asks for page 1 with up to 20 orders, and the array under data.lists is
        // returned.
        String answer;
        try {
            answer = AppDriver.post(Api.HTTP_ORDER_LIST, "page", "1", "limit", "20", "order_status", "0", "type", "0");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("lists");
    }

    /**
     * Unlike the driver's waitFor, this one fails the test on timeout. Its message is the screen
     * text taken when the wait began.
     */
    private void waitFor(java.util.function.BooleanSupplier condition, long millis) {
        assertTrue(app.screen(), app.waitFor(condition, millis));
    }

    @Test
    public void svipFromMineOrdersButPaymentNeverCompletes() throws Exception {
        // The Alipay package is registered before the app starts.
        alipayInstalled();
        openMine("13955550001");
        app.tap("tv_open_vip");
        waitFor(() -> app.current() instanceof OpenSuperVipActivity && app.find("一年") != null, 5000);
        assertEquals("开学季特惠：SVIP一年立减40元", app.text("tvVipActivityName"));
        assertTrue(app.find("tvTqPluginTitle").isShown());
        // The default one-year offer shows ￥158.
        assertTrue(app.find("￥158").isShown());
        app.tap("三个月");
        assertTrue(app.find("￥68").isShown());
        // tvPayTv opens the payment choice and tv_pay_zfb picks Alipay.
        app.tap("tvPayTv");
        app.tap("tv_pay_zfb");
        app.tap("tvPay");
        // With the protocol box unticked, paying gives only this toast.
        assertEquals("请先阅读并同意《会员服务协议》《自动续费服务协议/解除自动续费服务》", app.lastToast());

        app.tap("imgCheckProtocols");
        app.tap("tvPay");
        // Alipay can't take the unsigned order of this server: its SDK answers, the order stays unpaid
        waitFor(() -> "未支付!".equals(app.lastToast()), 10000);
        // The order was still created on the server, with order_status "1" and the three-month
        // price of 68.00. The unpaid orders of the later tests keep the same "1".
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("1", order.get("order_status").getAsString());
        assertEquals("68.00", order.getAsJsonArray("products").get(0).getAsJsonObject().get("price").getAsString());
        assertTrue(app.current() instanceof OpenSuperVipActivity);
        assertEquals("您未开通会员服务，开通会员畅学全部内容", app.text("tvVipInfo"));
        assertFalse(VipUtils.isSuperVip());
    }

    @Test
    public void vipPageReachesPaymentResultThatKeepsWaiting() throws Exception {
        AppDriver.signIn("13955550002");
        app.start(OpenVipActivity.class);
        waitFor(() -> app.find("SVIP永久") != null, 5000);
        app.idle(1200); // xUtils drops a click that comes within 300 ms of the one before
        app.tap("tv_pay_wx");
        app.idle(1200);
        // With WeChat chosen on the default product, the pay button shows ¥398.00.
        assertEquals("微信:¥398.00", app.text("tv_pay_now"));
        app.tap("tv_pay_now");
        // One order on the server shows that the pay tap created it before any WeChat answer.
        waitFor(() -> orders().size() == 1, 5000);

        // A WeChat answer with code 0 takes the app to PayCallBackActivity, while the server still
        // holds the order as unpaid.
        app.weChatAnswers(0);
        assertTrue(app.current() instanceof PayCallBackActivity);
        app.idle(4500); // the page asks the server for the order state every 2 s
        assertTrue(app.current() instanceof PayCallBackActivity);
        // After about two polls the page still shows loading and the waiting hint, and the user is
        // not VIP.
        assertTrue(app.find("加载中..").isShown());
        assertEquals("订单尚未支付，正在等待支付结果…", app.text("tv_hint_success"));
        assertFalse(VipUtils.isVip());
    }

    @Test
    public void weChatCancelKeepsTheVipPage() throws Exception {
        AppDriver.signIn("13955550003");
        app.start(OpenVipActivity.class);
        waitFor(() -> app.find("SVIP永久") != null, 5000);
        app.tap("tv_pay_wx");
        app.idle(1200);
        app.tap("tv_pay_now");
        app.idle(1000);
        // A WeChat answer with code -2 gives the failure toast and leaves the user on the VIP
        // page.
        app.weChatAnswers(-2);
        assertEquals("支付失败", app.lastToast());
        assertTrue(app.current() instanceof OpenVipActivity);
    }

    @Test
    public void membershipPage2ReachesPaySuccessPageThatKeepsWaiting() throws Exception {
        AppDriver.signIn("13955550004");
        app.start(OpenVipActivity2.class);
        waitFor(() -> app.find("SVIP永久") != null, 5000);
        app.tap("SVIP一年");
        app.idle(1200);
        app.tap("tv_pay_wx");
        // Picking one-year SVIP sets the WeChat price to ¥158.00.
        assertEquals("微信:¥158.00", app.text("tv_pay_now"));
        app.tap("tv_pay_now");
        waitFor(() -> orders().size() == 1, 5000);

        app.weChatAnswers(0);
        // On this second membership page a code 0 answer leads to PaySuccessActivity instead of
        // PayCallBackActivity, with the same waiting state.
        assertTrue(app.current() instanceof PaySuccessActivity);
        app.idle(4500);
        assertTrue(app.current() instanceof PaySuccessActivity);
        assertTrue(app.find("加载中..").isShown());
        assertEquals("订单尚未支付，正在等待支付结果…", app.text("tv_hint_success"));
        assertFalse(VipUtils.isSuperVip());
    }

    @Test
    public void autoRenewProductNeedsTheAgreementAndAlipay() throws Exception {
        AppDriver.signIn("13955550005");
        app.start(OpenVipActivity2.class);
        waitFor(() -> app.find("连续包月") != null, 5000);
        app.tap("连续包月");
        // The continuous-monthly product hides the WeChat option.
        assertFalse(app.find("tv_pay_wx").isShown());
        app.idle(1200);
        app.tap("tv_pay_now");
        assertEquals("请先阅读并同意《会员服务协议》《自动续费服务协议/解除自动续费服务》", app.lastToast());
        // Without the agreement, no order reaches the server.
        assertEquals(0, orders().size());
    }

    @Test
    public void bothAutoRenewAgreementsReadFromTheSvipPage() throws Exception {
        AppDriver.signIn("13955550006");
        app.start(OpenSuperVipActivity.class);
        app.tap("tvAgreementSelected");
        app.tap("tvZdXfFwXy");
        assertTrue(app.current() instanceof AutoAliPayActivity);
        assertTrue(app.find("自动续费服务协议").isShown());
        // A phrase from the agreement's body is checked, so its content was loaded and not just
        // its title.
        assertTrue(app.screen().contains("将通过您授权的支付宝账户自动扣取下一周期的费用"));
        app.back();

        app.tap("tvAgreementSelected");
        app.tap("tvJcZdXfFw");
        assertTrue(app.current() instanceof UnAutoAliPayActivity);
        assertTrue(app.find("解除自动续费服务").isShown());
        assertTrue(app.screen().contains("免密支付/自动扣款"));
    }

    /**
     * Builds the deep link a shared group buy carries: scheme cztongbuxue, type pintuan, the order
     * number and the group id. main chooses which of the two main activities receives it.
     */
    private Intent shareLink(Class<?> main, String orderNo, String groupId) {
        return new Intent(RuntimeEnvironment.getApplication(), main)
                .setData(Uri.parse("cztongbuxue://open?type=pintuan&order_no=" + orderNo + "&order_pintuan_id=" + groupId));
    }

    @Test
    public void groupBuyLinkShowsTheGroupAndJoiningWaitsForPayment() throws Exception {
        AppDriver.signIn("13955550007");
        app.start(shareLink(dorlevel.tongbuxue.ui.ModuleMain.MainActivity.class, "PT20260101000001", "801"));
        // Group 801 is an open three-person group with one member so far.
        waitFor(() -> app.current() instanceof GroupWorkJoinActivity && app.find("3人团") != null, 5000);
        assertEquals("订单编号PT20260101000001", app.text("tv_order_no"));
        assertEquals("拼团中", app.text("tv_order_state"));
        assertEquals("一年", app.text("tv_group_type"));
        assertEquals("3人拼团 已有1人", app.text("tv_number_of_people"));
        assertEquals("拼团完成返现：¥30", app.text("tv_discount"));
        assertTrue(app.text("tv_time").startsWith("结束时间："));

        // ll_pay_wx picks WeChat before joining.
        app.tap("ll_pay_wx");
        app.tap("tv_join");
        waitFor(() -> orders().size() == 1, 5000);
        JsonObject order = orders().get(0).getAsJsonObject();
        // The new order carries the group id taken from the link.
        assertEquals("801", order.get("order_pintuan_id").getAsString());
        app.weChatAnswers(0);
        assertTrue(app.current() instanceof GroupWorkSuccessActivity);
        app.idle(2500);
        assertTrue(app.find("加载中..").isShown());
        assertEquals("订单尚未支付，正在等待支付结果…", app.text("tv_checkout_success"));
        // The order is still in the unpaid state "1" after the success screen's wait.
        assertEquals("1", orders().get(0).getAsJsonObject().get("order_status").getAsString());
    }

    @Test
    public void fullGroupFromTheOtherMainScreenCanNotBeJoined() throws Exception {
        AppDriver.signIn("13955550008");
        app.start(shareLink(dorlevel.tongbuxue.ui.MainActivity.class, "PT20260101000002", "802"));
        // Group 802 is full, so the join button shows the completed text and is disabled.
        waitFor(() -> app.current() instanceof GroupWorkJoinActivity && app.find("拼团完成") != null, 5000);
        View join = app.find("tv_join");
        assertEquals("拼团完成,无法参与", ((TextView) join).getText().toString());
        assertFalse(join.isEnabled());
    }

    @Test
    public void joiningAGroupThatFailsToLoadOrdersNothing() throws Exception {
        AppDriver.signIn("13955550009");
        // Group 899 fails to load. Once the loading label has gone, tapping join stays on this
        // screen and creates no order.
        app.start(shareLink(dorlevel.tongbuxue.ui.ModuleMain.MainActivity.class, "PT20260101000001", "899"));
        waitFor(() -> app.current() instanceof GroupWorkJoinActivity, 5000);
        app.idle(300);
        waitFor(() -> !app.shown("加载中.."), 5000);
        app.tap("tv_join");
        assertTrue(app.current() instanceof GroupWorkJoinActivity);
        assertEquals(0, orders().size());
    }
}
