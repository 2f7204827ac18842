/*
 * Takes prizes through the screens. The coupon test ends and opens draw 1 on the backend before
 * the winner opens it, takes the coupon and finds it under my coupons. The goods test takes a won
 * goods prize from my draws, confirms it to the default address and checks that the order screen
 * opens the backend's latest order.
 */
package com.fenrofen.bcwmall.lot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LotDetailActivity;
import com.fenrofen.bcwmall.ui.activity.LotListActivity;
import com.fenrofen.bcwmall.ui.activity.ObjectPrizeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A winner takes a coupon prize, and a goods prize to an address as an order.
 */
public class LotPrizeTest extends LotScreens {

    @Test
    public void aWinnerTakesTheCouponIntoMyCoupons() throws Exception {
        // Both backend steps must run before openDraw, so that the detail loads with the result
        // and shows the win pop at once.
        backend.endDraw(1);
        backend.openingOver(1);
        LotDetailActivity detail = openDraw("13700000003", "抽奖专享满30减10券");
        tap(popShowing("恭喜您抽中优惠券").getContentView(), "立即领取");
        waitUntil("taken", () -> "优惠券已领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the prize is taken, the bottom button's text changes to the use-now label.
        waitUntil("use it", () -> "立即使用".contentEquals(((TextView) detail.findViewById(R.id.btn_bottom)).getText()));

        Activity coupons = fromProfile(R.id.rl_coupon);
        // Gives the coupon screen a moment on the main looper before its first page is read.
        idle(100);
        tabPage(coupons, R.id.view_pager, 0, "抽奖专享满30减10");
    }

    @Test
    public void aGoodsPrizeGoesToMyAddressAsAnOrder() throws Exception {
        LotListActivity list = openList("13800000001");
        View mine = page(list, 1, "立即领取");
        tap(mine, "立即领取");
        tap(popShowing("恭喜您中奖了").getContentView(), "立即领取");
        ObjectPrizeActivity prize = startedActivity();
        waitUntil("default address", () -> visibleTexts(prize.findViewById(R.id.ll_has_address)).contains("小白"));
        assertTrue(visibleTexts(prize.getWindow().getDecorView()).contains("赣南脐橙"));

        prize.findViewById(R.id.btn_confirm).performClick();
        waitUntil("taken", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity order = startedActivity();
        // The order screen's id extra must equal the order that the backend recorded last for this
        // user, so the prize became that order.
        assertEquals(backend.lastOrderId("13800000001"), order.getIntent().getIntExtra("id", 0));
        waitUntil("order", () -> visibleTexts(order.getWindow().getDecorView()).contains("赣南脐橙"));
        // The my-draws page held from earlier updates its button in place once the prize is taken.
        waitUntil("my draws", () -> visibleTexts(mine).contains("立即查看"));
    }
}
