/*
 * Drives each order action through the real screens against the test backend. A test signs in,
 * seeds an order in the needed state with Shop's requests, opens a list tab or a detail from the
 * me page, taps the action and accepts the confirm pop. It then waits for the success toast before
 * reading the order's status back from the backend. Signing in comes first because Shop's requests
 * carry the stored token.
 */
package com.fenrofen.bcwmall.orders;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.OrderDetailActivity;
import com.fenrofen.bcwmall.ui.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Cancel, confirm receipt, extend receipt, delete and buy again, from the list or
 * the detail; the backend refuses what the order's state does not allow.
 */
public class OrderActionsTest extends OrderScreens {

    @Test
    public void cancelAnUnpaidOrderFromTheList() throws Exception {
        loginAs(USER);
        // Seeded before the list opens, so the new unpaid order is the first row of tab 1, the tab
        // that the ll_order0 row selects.
        int order = Shop.order(backend, USER, 303);
        OrderListActivity list = openOrders(R.id.ll_order0);
        // On an unpaid row the express-action button is the one that cancels.
        rows(list, 1).getChildAt(0).findViewById(R.id.btn_express_action).performClick();
        confirm();
        waitUntil("cancelled", () -> list.getString(R.string.cancel_order_success).equals(ShadowToast.getTextOfLatestToast()));
        // Read after the toast, which appears only once the cancel request has answered; the
        // refusal test below expects the same 5 after a cancel.
        assertEquals(5, backend.orderStatus(order));
        // The row goes only after the tab reloads, so this waits rather than asserts.
        waitUntil("gone from the unpaid tab", () -> !visibleTexts(rows(list, 1)).contains("竹纤维抹布"));
    }

    @Test
    public void confirmReceiptInTheDetail() throws Exception {
        loginAs(USER);
        int order = Shop.shippedOrder(backend, USER, 303);
        // Tab 3 is the one the ll_order2 row opens, and its first row is the shipped order just
        // seeded.
        OrderDetailActivity detail = openDetail(R.id.ll_order2, 3);
        detail.findViewById(R.id.btn_confirm_receive).performClick();
        confirm();
        waitUntil("received", () -> detail.getString(R.string.confirm_receive_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, backend.orderStatus(order));
        // A successful confirmation closes the detail.
        waitUntil("detail closed", detail::isFinishing);
    }

    @Test
    public void extendReceiptOnceFromTheList() throws Exception {
        loginAs(USER);
        int order = Shop.shippedOrder(backend, USER, 303);
        OrderListActivity list = openOrders(R.id.ll_order2);
        View row = rows(list, 3).getChildAt(0);
        row.findViewById(R.id.btn_extend_action).performClick();
        confirm();
        waitUntil("extended", () -> list.getString(R.string.extend_receive_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, backend.orderStatus(order));
        // The row is looked up again on every poll because the tab rebinds it after the extension;
        // the hidden button means a receipt can be extended only once.
        waitUntil("no second extension", () -> rows(list, 3).getChildAt(0).findViewById(R.id.btn_extend_action).getVisibility() == View.GONE);
    }

    @Test
    public void deleteACancelledOrderInTheDetail() throws Exception {
        loginAs(USER);
        int order = Shop.cancelledOrder(backend, USER, 303);
        // The cancelled order is reached through tab 0, opened by tv_all_order, where the
        // extra-action button deletes it.
        OrderDetailActivity detail = openDetail(R.id.tv_all_order, 0);
        detail.findViewById(R.id.btn_extra_action).performClick();
        confirm();
        waitUntil("deleted", () -> detail.getString(R.string.delete_receive_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the backend reports -1 for this order.
        assertEquals(-1, backend.orderStatus(order));
    }

    @Test
    public void buyACancelledOrderAgain() throws Exception {
        loginAs(USER);
        Shop.cancelledOrder(backend, USER, 303);
        OrderListActivity list = openOrders(R.id.tv_all_order);
        // On a cancelled row the order-action button is buy again.
        rows(list, 0).getChildAt(0).findViewById(R.id.btn_order_action).performClick();
        // the app goes back to its main screen and shows the cart tab
        startedActivity();
        waitUntil("cart tab", () -> main.getSupportFragmentManager().findFragmentByTag("cart_fragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("cart_fragment").isVisible());
        RecyclerView cart = main.getSupportFragmentManager().findFragmentByTag("cart_fragment").getView().findViewById(R.id.rc_list);
        waitUntil("cart rows", () -> cart.getAdapter().getItemCount() > 0);
        // RecyclerView lays out only the rows on screen, so the cart is scrolled to its last row
        // before its texts are read.
        cart.scrollToPosition(cart.getAdapter().getItemCount() - 1);
        waitUntil("bought again", () -> visibleTexts(cart).contains("竹纤维抹布"));
    }

    @Test
    public void anActionTheOrderNoLongerAllowsShowsTheBackendsMessage() throws Exception {
        loginAs(USER);
        int order = Shop.order(backend, USER, 303);
        OrderListActivity list = openOrders(R.id.ll_order0);
        RecyclerView rows = rows(list, 1);
        // The order is cancelled behind the list that is already loaded, so its row still offers
        // cancel when tapped.
        Shop.post(backend, "php/order/cancle", "{\"order_id\":" + order + "}");
        rows.getChildAt(0).findViewById(R.id.btn_express_action).performClick();
        confirm();
        // The toast carries the backend's refusal text, and the status stays at what the earlier
        // cancel left.
        waitUntil("refused", () -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, backend.orderStatus(order));
    }
}
