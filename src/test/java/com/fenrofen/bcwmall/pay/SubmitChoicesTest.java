/*
 * Checks that coupon and red-bag choices made on the confirm screen decide what the backend
 * charges. The test picks the first row of the first shop's coupons, which leaves that shop
 * without a coupon. It then turns the red bag off. After each step it waits for the shown total to
 * update, first to 137.9 and then to 149.9. After submit, the two new orders must add up to 149.9,
 * and the red-bag balance must be unchanged.
 */
package com.fenrofen.bcwmall.pay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MerchantCouponsActivity;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;

import org.junit.Test;

/**
 * What is submitted is what the confirm screen showed after the
 * user's choices (its own backend, as the submit empties the seed user's cart).
 */
public class SubmitChoicesTest extends PayScreens {

    @Test
    public void theSubmittedOrdersCostWhatTheConfirmedChoicesShowed() throws Exception {
        signIn(USER);
        double redBag = backend.redbag(USER);
        OrderConfirmActivity confirm = checkOutCart();
        tap(((RecyclerView) confirm.findViewById(R.id.rc_merchant)).getChildAt(0).findViewById(R.id.ll_discount));
        MerchantCouponsActivity coupons = startedActivity();
        RecyclerView rows = coupons.findViewById(R.id.rc_list);
        // Waiting for both rows keeps the tap from landing on an unloaded list.
        waitUntil("the shop's coupons", () -> rows.getChildCount() == 2);
        tap(rows.getChildAt(0));
        // The choice reaches the confirm screen only as the coupon screen's returned result.
        returnResult(coupons, confirm);
        waitUntil("the order without shop coupon", () -> texts(confirm).contains("合计：¥137.9"));
        touch(confirm.findViewById(R.id.sw_red_bag));
        waitUntil("the order without red bag either", () -> texts(confirm).contains("合计：¥149.9"));

        tap(confirm.findViewById(R.id.tv_pay_now));
        View pay = window(R.id.btn_confirm_pay);
        int last = backend.lastOrderId(USER);
        // The cart checkout makes two orders; together they must cost the last total the screen
        // showed.
        assertEquals(149.9, backend.orderAmount(last) + backend.orderAmount(last - 1), 0.001);
        // With the red bag off, none of it is spent.
        assertEquals(redBag, backend.redbag(USER), 0.001);
    }
}
