/*
 * Pays with WeChat Pay through the real SDK while playing WeChat's side by hand on Robolectric's
 * package manager. installWeChat must run before the pay tap for the app to get past its installed
 * check. The tests then wait for the shared preference key_wechat_request_ok to turn false, the
 * sign that the pay request went out. After that, the result either arrives through weChatAnswers,
 * which launches WXPayEntryActivity as WeChat does. Or it never arrives, and the confirm screen is
 * only paused and resumed.
 */
package com.fenrofen.bcwmall.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.orders.Shop;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;
import com.fenrofen.bcwmall.ui.activity.OrderListActivity;
import com.fenrofen.bcwmall.ui.activity.PaySuccessActivity;
import com.fenrofen.bcwmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Paying with WeChat Pay: the WeChat SDK is real, the WeChat app is not here, so the tests
 * answer for WeChat the way it answers the app.
 */
public class WeChatPayTest extends PayScreens {

    @Test
    public void weChatPayNeedsWeChatAndItsResultArrivesThroughWXPayEntryActivity() throws Exception {
        // A user other than USER, given an address here before its checkout.
        signIn("13600000702");
        Shop.post(backend, "php/user/addressAdd", "{\"consignee\":\"赵六\",\"mobile\":\"13600000702\",\"province_id\":330000,"
                + "\"city_id\":330100,\"area_id\":330106,\"address\":\"文一路1号\"}");
        // a first purchase from two shops
        backend.addToCart("13600000702", 103, 1);
        backend.addToCart("13600000702", 303, 1);
        OrderConfirmActivity confirm = checkOutCart();
        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        // This user gets no balance switch, so the whole amount goes to WeChat.
        assertFalse(pay.findViewById(R.id.sw_balance).isShown());
        tap(pay.findViewById(R.id.btn_confirm_pay));
        // With no WeChat package, the app toasts that WeChat is missing and keeps the pop open for
        // a retry.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShown());

        installWeChat();
        tap(pay.findViewById(R.id.btn_confirm_pay));
        // The two shops make two orders, order and order - 1, from one checkout.
        int order = backend.lastOrderId("13600000702");
        waitUntil("WeChat asked to pay", () -> !App.mSharePref.getSharePrefBoolean("key_wechat_request_ok", true));
        // The backend marks the order paid before WeChat's ERR_OK reaches the app, so the status
        // checks below see PAYED.
        backend.notifyPaid(order);
        weChatAnswers(PayResp.ErrCode.ERR_OK);

        PaySuccessActivity success = startedActivity();
        assertEquals(OrderType.PAYED.value(), backend.orderStatus(order));
        // The other shop's order from the same checkout is settled by the same payment.
        assertEquals(OrderType.PAYED.value(), backend.orderStatus(order - 1));
        assertEquals(yuan(backend.orderAmount(order) + backend.orderAmount(order - 1)), text(success, R.id.tv_total_amount));
        waitUntil("the recommended goods", () -> texts(success).contains("为你推荐"));
        // the user's first paid order brings the first-order coupons
        assertTrue(visibleTexts(window(R.id.tv_count)).containsAll(Arrays.asList("8", "2张优惠券已放入您的账户")));
    }

    @Test
    public void comingBackFromWeChatWithoutItsAnswerCountsAsAFailedPayment() throws Exception {
        signIn(USER);
        installWeChat();
        OrderConfirmActivity confirm = buyNow("流心蛋黄酥", "¥25.8");
        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        // Turning the balance switch off sends the whole amount to WeChat.
        touch(pay.findViewById(R.id.sw_balance));
        tap(pay.findViewById(R.id.btn_confirm_pay));
        waitUntil("WeChat asked to pay", () -> !App.mSharePref.getSharePrefBoolean("key_wechat_request_ok", true));
        // WeChat came to the front and the user came back to the app without WeChat answering
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(confirm);
        // A pause then a resume, with no WXPayEntryActivity in between, is how a return from
        // WeChat without an answer looks; the app treats it as failure.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(confirm);

        OrderListActivity list = startedActivity();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        // The unanswered payment leaves the order unpaid.
        assertEquals(OrderType.NON_PAY.value(), backend.orderStatus(backend.lastOrderId(USER)));
        waitUntil("the unpaid order on the list", () -> texts(list).containsAll(Arrays.asList("流心蛋黄酥", "待付款")));
    }

    /** An app under WeChat's package name (not signed as WeChat, so the SDK sends it nothing). */
    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("0a0b")};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // Installing through the shadow package manager makes the package visible to the app's
        // lookups for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat hands its pay result back as it does: it starts the app's WXPayEntryActivity with the result. */
    private static void weChatAnswers(int errCode) {
        // PayResp.toBundle writes the result into the extras in the form the SDK reads back inside
        // WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle result = new Bundle();
        resp.toBundle(result);
        // The same content, SDK version and package also go into the checksum below, so the extras
        // and the checksum agree.
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", com.tencent.mm.opensdk.constants.Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the SDK's own checksum of the message, which WeChat adds as well
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content,
                        com.tencent.mm.opensdk.constants.Build.SDK_INT, "com.tencent.mm"));
        // setup() takes the activity through create, start and resume, where it handles the
        // intent; idle() then runs what that posted.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        idle();
    }
}
