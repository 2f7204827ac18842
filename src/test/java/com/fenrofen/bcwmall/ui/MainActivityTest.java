/*
 * Starts the app from its launcher and checks MainActivity's tabs. The tabs are fragments found by
 * the tags mall_fragment, cart_fragment and profile_fragment. The first test checks that the home
 * tab is visible and loads its modules without a login. The second logs in so the cart badge has a
 * count, then clicks each tab in turn. It checks that the chosen tab's fragment is shown and the
 * one left is not.
 */
package com.fenrofen.bcwmall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The app starts on the home tab; the tab bar switches tabs and shows the cart count.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensTheHomeTabFilledFromTheBackend() throws Exception {
        MainActivity activity = startLauncher();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("mall_fragment").isVisible());
        assertTrue(visibleTexts(activity.findViewById(R.id.ll_bottom_container)).containsAll(
                java.util.Arrays.asList("首页", "购物车", "我的")));
        RecyclerView modules = fm.findFragmentByTag("mall_fragment").getView().findViewById(R.id.rc_list);
        waitUntil("home modules", () -> modules.getAdapter().getItemCount() > 0);
    }

    @Test
    public void tabBarSwitchesTabsAndShowsTheCartCount() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startLauncher();
        TextView badge = activity.findViewById(R.id.badge_cart);
        waitUntil("cart badge", () -> badge.getVisibility() == View.VISIBLE);
        // The badge must show a positive number for the logged-in user's cart.
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);

        FragmentManager fm = activity.getSupportFragmentManager();
        activity.findViewById(R.id.ll_cart).performClick();
        waitUntil("cart tab", () -> shown(fm, "cart_fragment"));
        assertFalse(shown(fm, "mall_fragment"));
        assertTrue(activity.findViewById(R.id.ll_cart).isSelected());

        activity.findViewById(R.id.ll_profile).performClick();
        waitUntil("profile tab", () -> shown(fm, "profile_fragment"));
        assertFalse(shown(fm, "cart_fragment"));

        activity.findViewById(R.id.ll_home).performClick();
        waitUntil("home tab", () -> shown(fm, "mall_fragment"));
        // Returning to home must reuse the first home fragment, not add a second one under the
        // same tag.
        assertEquals(1, count(fm, "mall_fragment"));
    }

    /**
     * A tab never opened has no fragment yet, so a null counts as not shown.
     */
    private static boolean shown(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        return f != null && f.isVisible();
    }

    /**
     * Counts every fragment with the tag, because findFragmentByTag returns only one even when
     * several share it.
     */
    private static int count(FragmentManager fm, String tag) {
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) n++;
        }
        return n;
    }
}
