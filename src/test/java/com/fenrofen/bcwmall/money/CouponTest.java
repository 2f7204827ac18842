/*
 * Covers my coupons by status, redeeming a code, and collecting from the coupon centre, each test
 * as a separate user. Checks run on tab counts, page texts and toasts. redeem resets the toast and
 * waits for the next one as the screen's answer. receiveButtons counts the rows that still offer
 * collection, which is how the centre test sees one row change after collecting.
 */
package com.fenrofen.bcwmall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.CouponCenterActivity;
import com.fenrofen.bcwmall.ui.activity.CouponsActivity;
import com.fenrofen.bcwmall.ui.activity.ExchangeCouponActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * My coupons by status, redeeming a code, the coupon centre.
 */
public class CouponTest extends AppTest {

    @Test
    public void myCouponsShowEachStatusWithItsCount() throws Exception {
        loginAs("13800000001");
        CouponsActivity coupons = fromProfile(R.id.rl_coupon);
        View tabs = coupons.findViewById(R.id.sliding_tab);
        waitUntil("counts", () -> visibleTexts(tabs).equals(Arrays.asList("未使用(3)", "快过期(1)", "已失效(2)")));

        List<String> unused = tabPage(coupons, R.id.view_pager, 0, "无门槛3元券");
        assertTrue(unused.toString(), unused.containsAll(Arrays.asList("百味优选满49减5", "满49元可用，限百味优选自营", "满99减10")));
        // The row is taken while page 0 shows, before the tabs move on, and is clicked at the end.
        View shopCoupon = rowShowing(coupons.findViewById(R.id.prc_list), "百味优选满49减5");
        List<String> near = tabPage(coupons, R.id.view_pager, 1, "无门槛3元券");
        assertFalse(near.toString(), near.contains("满99减10"));
        List<String> done = tabPage(coupons, R.id.view_pager, 2, "满59减8");
        assertTrue(done.toString(), done.contains("山野鲜果满99减15"));
        assertFalse(done.contains("满99减10"));

        shopCoupon.findViewById(R.id.img_type).performClick();
        assertEquals("百味优选自营", startedActivity().getIntent().getStringExtra("word"));
    }

    @Test
    public void aCodeRedeemsOnceIntoMyCoupons() throws Exception {
        loginAs("13600000063");
        CouponsActivity coupons = fromProfile(R.id.rl_coupon);
        coupons.findViewById(R.id.tv_right).performClick();
        ExchangeCouponActivity exchange = startedActivity();
        String code = backend.unusedCouponCode();

        assertEquals("兑换成功", redeem(exchange, " " + code + " "));
        // A successful redemption finishes the exchange screen; the following checks still use its
        // views.
        waitUntil("back to the list", exchange::isFinishing);
        assertEquals("该兑换码已被使用", redeem(exchange, code));
        assertEquals("兑换码不存在，请检查后重新输入", redeem(exchange, "NOSUCHCODE"));
        assertEquals(exchange.getString(R.string.pelase_input_exchange_coupons_code), redeem(exchange, "   "));

        CouponsActivity again = fromProfile(R.id.rl_coupon);
        // The new user ends with exactly one unused coupon, the one the code gave.
        waitUntil("one unused coupon", () -> visibleTexts(again.findViewById(R.id.sliding_tab)).contains("未使用(1)"));
    }

    @Test
    public void collectedCouponsMoveToMyCoupons() throws Exception {
        loginAs("13600000064");
        CouponCenterActivity centre = fromHome(startLauncher(), "领券中心");
        RecyclerView list = centre.findViewById(R.id.rc_list);
        waitUntil("centre coupons", () -> visibleTexts(list).contains("满99减10"));
        // receiveButtons counts only rows that are laid out, so this equality holds only when all
        // items fit on screen.
        assertEquals(list.getAdapter().getItemCount(), receiveButtons(list));

        View row = rowShowing(list, "满99减10");
        row.findViewById(R.id.tv_receive_coupon).performClick();
        waitUntil("collected", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("list reloaded", () -> receiveButtons(list) == list.getAdapter().getItemCount() - 1);
        assertEquals(View.GONE, rowShowing(list, "满99减10").findViewById(R.id.tv_receive_coupon).getVisibility());

        CouponsActivity coupons = fromProfile(R.id.rl_coupon);
        tabPage(coupons, R.id.view_pager, 0, "满99减10");
    }

    /**
     * Resets the toast, enters the code, submits, and returns the first toast that answers,
     * whichever message it is.
     */
    private static String redeem(ExchangeCouponActivity exchange, String code) {
        ShadowToast.reset();
        ((EditText) exchange.findViewById(R.id.et_code)).setText(code);
        exchange.findViewById(R.id.btn_get).performClick();
        waitUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Walks the laid-out children and counts the rows whose receive button is VISIBLE. Each child
     * must contain tv_receive_coupon. For example, 5 rows with one button GONE gives 4.
     */
    private static int receiveButtons(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown += list.getChildAt(i).findViewById(R.id.tv_receive_coupon).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }
}
