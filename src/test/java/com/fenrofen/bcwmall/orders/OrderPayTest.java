/*
 * Pays unpaid orders from the first row of the unpaid tab. The first test creates two merchants'
 * orders in one request and reads their amounts and the balance from the backend. It then goes
 * through the split pop and the pay pop, and checks that both orders are paid and the balance fell
 * by their total. The second test turns the balance off, chooses Alipay and expects the order to
 * stay unpaid.
 */
package com.fenrofen.bcwmall.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.OrderListActivity;
import com.fenrofen.bcwmall.ui.activity.PaySuccessActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Paying an unpaid order from the list; orders that share a platform coupon are paid together.
 */
public class OrderPayTest extends OrderScreens {

    @Test
    public void ordersSharingACouponArePaidTogetherFromTheBalance() throws Exception {
        loginAs(USER);
        Shop.post(backend, "java/s3/cart/checkAll", "{\"isChecked\":1}");
        Shop.post(backend, "php/goods/cart", "{\"goods_id\":106,\"count\":1}");
        Shop.post(backend, "php/goods/cart", "{\"goods_id\":303,\"count\":1}");
        // the 3 yuan platform coupon and the red bag make the two orders cost less than the balance
        Shop.post(backend, "java/s3/order/v1/addOrder", "{\"addressId\":1,\"platUserformCouponId\":4,\"isUseRedbag\":1}");
        // The two orders are taken as the last id and the one before it.
        int order = backend.lastOrderId(USER);
        double total = backend.orderAmount(order) + backend.orderAmount(order - 1);
        double balance = backend.balance(USER);

        OrderListActivity list = openOrders(R.id.ll_order0);
        rows(list, 1).getChildAt(0).findViewById(R.id.btn_order_action).performClick();
        View split = popup().getContentView();
        RecyclerView merchants = split.findViewById(R.id.rc_list);
        // The split pop lists one row per merchant.
        waitUntil("the split", () -> merchants.getChildCount() == 2);
        List<String> shops = visibleTexts(merchants);
        assertTrue(shops.toString(), shops.containsAll(Arrays.asList("百味优选自营（共1件）", "家居好物馆（共1件）")));
        // tap lets earlier posted work run first, because ButterKnife ignores a second tap that
        // comes too soon after the first.
        tap(split.findViewById(R.id.tv_ok));

        waitUntil("pay pop", () -> popup().getContentView().findViewById(R.id.btn_confirm_pay) != null);
        View pay = popup().getContentView();
        // Rounds to cents and prints the result as a double: a total of 12.345 becomes 1235 cents
        // and shows as ¥12.35, while 12.5 stays ¥12.5.
        String money = "¥" + Math.round(total * 100) / 100.0;
        assertEquals(money, ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        tap(pay.findViewById(R.id.btn_confirm_pay));
        PaySuccessActivity success = startedActivity();
        // Both orders move from 0, the status the unpaid Alipay test keeps, to 1.
        assertEquals(1, backend.orderStatus(order));
        assertEquals(1, backend.orderStatus(order - 1));
        // The 0.001 delta absorbs rounding in the double sums.
        assertEquals(balance - total, backend.balance(USER), 0.001);
        assertEquals(money, ((TextView) success.findViewById(R.id.tv_total_amount)).getText().toString());
    }

    @Test
    public void alipayThatIsNotCompletedLeavesTheOrderUnpaid() throws Exception {
        loginAs(USER);
        int order = Shop.order(backend, USER, 303);
        OrderListActivity list = openOrders(R.id.ll_order0);
        rows(list, 1).getChildAt(0).findViewById(R.id.btn_order_action).performClick();
        waitUntil("pay pop", () -> popup().getContentView().findViewById(R.id.btn_confirm_pay) != null);
        View pay = popup().getContentView();
        ((SwitchButton) pay.findViewById(R.id.sw_balance)).setChecked(false);
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.btn_confirm_pay));
        // No Alipay payment completes here, so the screen shows a failure toast.
        waitUntil("payment failed", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.orderStatus(order));
    }
}
