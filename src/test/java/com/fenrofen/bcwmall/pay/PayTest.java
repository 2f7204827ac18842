/*
 * Drives checkout from the confirm screen into the pay pop, then checks the backend's order and
 * balance and the screen the app lands on. Each test signs in and reaches OrderConfirmActivity,
 * either by buying one item or by checking out the cart. It then taps pay now and finds the pay
 * pop by its confirm button. Once the pop is shown, the backend's last order id belongs to the new
 * order. A paid order ends on PaySuccessActivity. A failed or abandoned one ends on
 * OrderListActivity at page 1, with the order still NON_PAY.
 */
package com.fenrofen.bcwmall.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;
import com.fenrofen.bcwmall.ui.activity.OrderListActivity;
import com.fenrofen.bcwmall.ui.activity.PaySuccessActivity;
import com.fenrofen.bcwmall.utils.Cookie;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Submitting the order, paying it from the balance or Alipay (whose stand-in answers
 * that the user cancelled), leaving the pay pop, and where each result ends.
 */
public class PayTest extends PayScreens {

    @Test
    public void buyNowSubmitsTheOrderAndOffersToPayIt() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = buyNow("手剥山核桃", "¥39.9");
        String total = text(confirm, R.id.tv_total_amount);
        // Read before submitting, so that a larger id afterwards proves the tap created a new
        // order.
        int before = backend.lastOrderId(USER);
        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        // The pop opens after the submit, so the user's last order is now the one just created.
        int order = backend.lastOrderId(USER);
        assertTrue(order > before);
        assertEquals(OrderType.NON_PAY.value(), backend.orderStatus(order));
        // The confirm total is the pop's amount with the total label in front of it, so both
        // screens must agree on the charge.
        assertEquals("合计：" + text(pay, R.id.tv_money), total);
        assertEquals(yuan(backend.orderAmount(order)), text(pay, R.id.tv_money));
    }

    @Test
    public void balanceThatCoversTheOrderPaysItAndEndsOnPaySuccess() throws Exception {
        signIn(USER);
        double balance = backend.balance(USER);
        OrderConfirmActivity confirm = buyNow("手剥山核桃", "¥39.9");
        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        int order = backend.lastOrderId(USER);
        // With enough balance, the pop starts with the balance switch on and the WeChat choice
        // unmarked, so confirming pays from the balance alone.
        assertTrue(((SwitchButton) pay.findViewById(R.id.sw_balance)).isChecked());
        assertFalse(pay.findViewById(R.id.img_wechat_selected).isShown());
        tap(pay.findViewById(R.id.btn_confirm_pay));

        PaySuccessActivity success = startedActivity();
        assertTrue(confirm.isFinishing());
        assertEquals(OrderType.PAYED.value(), backend.orderStatus(order));
        // The balance falls by exactly the order amount; 0.001 absorbs double rounding.
        assertEquals(balance - backend.orderAmount(order), backend.balance(USER), 0.001);
        // The recommendations are the last part of the success screen to load, so its texts are
        // read only after they appear.
        waitUntil("the recommended goods", () -> texts(success).contains("为你推荐"));
        assertTrue(texts(success).containsAll(Arrays.asList("支付成功", yuan(backend.orderAmount(order)))));
        // The cached signed-in user must carry the new balance too, not only the backend.
        assertEquals(backend.balance(USER), Cookie.getInstance().get().getBalance(), 0.001);

        tap(success.findViewById(R.id.btn_go_order_list));
        OrderListActivity list = startedActivity();
        // A paid order opens the list on page 0, while the failure and cancel paths below open
        // page 1.
        assertEquals(0, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        waitUntil("the paid order on the list", () -> texts(list).containsAll(Arrays.asList("手剥山核桃", "待发货")));
    }

    @Test
    public void alipayAnswersUnpaidSoTheOrderWaitsOnTheUnpaidList() throws Exception {
        signIn(USER);
        // the app started again since the login: the user it knew comes from the preferences
        ReflectionHelpers.setField(Cookie.getInstance(), "user", null);
        double balance = backend.balance(USER);
        OrderConfirmActivity confirm = checkOutCart();
        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        int order = backend.lastOrderId(USER);
        // Checking out the cart submits two consecutive orders, order and order - 1, and the pop
        // charges their sum.
        double total = backend.orderAmount(order) + backend.orderAmount(order - 1);
        // The balance is smaller than the total, so the pop shows it as available and the
        // difference, total - balance, as still due.
        assertTrue(visibleTexts(pay).toString(), visibleTexts(pay).containsAll(Arrays.asList(yuan(total),
                "余额支付（可用¥" + NumberFormatUtils.formatNumber(balance) + "）", "还需支付¥" + NumberFormatUtils.formatNumber(total - balance))));
        // Alipay replaces WeChat for the remainder, and the reply it gives here makes the payment
        // fail.
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.btn_confirm_pay));

        OrderListActivity list = startedActivity();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(OrderType.NON_PAY.value(), backend.orderStatus(order));
        // A failed payment must leave the balance untouched, even though the balance switch
        // covered part of the total.
        assertEquals(balance, backend.balance(USER), 0.001);
        waitUntil("the unpaid orders", () -> texts(list).containsAll(Arrays.asList("赣南脐橙", "待付款", "去支付")));
    }

    @Test
    public void leavingThePayPopAsksFirstThenLeavesTheOrderUnpaid() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = buyNow("流心蛋黄酥", "¥25.8");
        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        // Closing the pop asks first; dismissing that question must keep the pop open and the
        // order payable.
        tap(pay.findViewById(R.id.img_close));
        View exit = window(R.id.btn_dismiss);
        assertTrue(visibleTexts(exit).contains("订单还未支付，确定要离开吗？"));
        tap(exit.findViewById(R.id.btn_dismiss));
        assertFalse(exit.isShown());
        assertTrue(pay.isShown());

        // Back on the confirm screen raises a dialog with a leave button; leaving cancels the
        // payment and opens the unpaid page.
        confirm.onBackPressed();
        tap(window(R.id.btn_leave).findViewById(R.id.btn_leave));
        OrderListActivity list = startedActivity();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(OrderType.NON_PAY.value(), backend.orderStatus(backend.lastOrderId(USER)));
        waitUntil("the unpaid order on the list", () -> texts(list).containsAll(Arrays.asList("流心蛋黄酥", "待付款")));
    }
}
