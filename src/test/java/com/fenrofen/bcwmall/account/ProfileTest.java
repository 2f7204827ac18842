/*
 * Tests of the "me" tab for a logged-in user: nickname, balance, red packet, coupons, member type
 * and the five order-status badges, all filled from the test backend. The page loads
 * asynchronously, so each test waits for one sign of the data before asserting the rest. Badge
 * numbers are read by reflection from each badge view's badgeText field, which is null when no
 * number is set. The second test also swaps in a token the server no longer accepts and checks
 * that revisiting the tab shows the logged-out page.
 */
package com.fenrofen.bcwmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The "me" page with the logged-in user's data and the order badges.
 */
public class ProfileTest extends AccountTest {
    /**
     * Order-status badge view ids, in the order badge() indexes them: 0 to 4.
     */
    private static final int[] BADGES = {R.id.badgeimg_order_status0, R.id.badgeimg_order_status1,
            R.id.badgeimg_order_status2, R.id.badgeimg_order_status3, R.id.badgeimg_order_status4};

    @Test
    public void mePageShowsTheUserAndTheOrderBadges() throws Exception {
        loginAs("13800000001");
        View me = openMeTab(startLauncher());
        // The last badge turning "1" is the sign the profile and order counts have loaded, after
        // which the other fields are asserted directly.
        waitUntil("order badges", () -> "1".equals(badge(me, 4)));
        assertEquals("小白", text(me, R.id.tv_nick));
        assertEquals("56.5", text(me, R.id.tv_balance_money));
        assertEquals("12", text(me, R.id.tv_red_bag_money));
        assertEquals("3", text(me, R.id.tv_coupon_count));
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_vip_type).getVisibility());
        assertTrue(text(me, R.id.tv_description).startsWith("有效期至"));
        for (int i = 0; i < 4; i++) {
            assertEquals("1", badge(me, i));
        }
    }

    @Test
    public void normalMemberHasNoVipRowAndAnExpiredLoginShowsTheLoggedOutPage() throws Exception {
        // This user is a normal member. The test expects the normal-member label, no VIP row and
        // no tools row.
        loginAs("13900000002");
        MainActivity activity = startLauncher();
        View me = openMeTab(activity);
        waitUntil("user", () -> me.findViewById(R.id.ll_has_login).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_normal_type).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.img_vip_type).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_tools).getVisibility());

        // Overwrites the stored session token with one the backend rejects, so the next profile
        // load fails as an expired login.
        App.mSharePref.putSharePrefString("token", "a-session-the-server-ended");
        // Leaving for the home tab and coming back makes the "me" tab load again with the bad
        // token.
        tap(activity.findViewById(R.id.ll_home));
        openMeTab(activity);
        waitUntil("logged-out page", () -> me.findViewById(R.id.tv_to_login).getVisibility() == View.VISIBLE);
        assertEquals("0", text(me, R.id.tv_balance_money));
        // When logged out, the badge has no number, so badgeText reads null.
        assertNull(badge(me, 0));
    }

    private static String badge(View root, int index) {
        // Reads the private badgeText field of the badge view at BADGES[index].
        return ReflectionHelpers.getField(root.findViewById(BADGES[index]), "badgeText");
    }
}
