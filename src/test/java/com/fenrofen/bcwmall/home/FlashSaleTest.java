/*
 * Opens the flash-sale screen from the home list after the backend has set three sessions: one
 * ended, one running and one still to come. It checks that the pager opens on the running session.
 * It then adds that session's goods to the cart and follows the sale price through the cart, the
 * goods detail and the order confirmation. Finally it sets a reminder on the later session twice,
 * and checks the ended session's original-price offer and its hidden countdown. Toast texts and
 * shown view texts are polled because each action finishes asynchronously.
 */
package com.fenrofen.bcwmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.SceneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The flash-sale sessions and their goods, reached by the home's flash-sale link; adding a
 * running session's goods to the cart and "remind me" for a later session.
 */
public class FlashSaleTest extends ShopScreens {

    /**
     * Returns the view of the session fragment that the pager's adapter holds at that index. The
     * tests call it only after tabPage has shown that page.
     */
    private static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void sessionsShowTheirGoodsSellAndRemind() throws Exception {
        // Session 2 spans from -60 to 60, so it covers the present and is the running one. Session
        // 1 lies wholly before it and session 3 wholly after it, which matches the ended, running
        // and upcoming pages checked below.
        backend.spikeTime(1, -180, -120);
        backend.spikeTime(2, -60, 60);
        backend.spikeTime(3, 120, 180);
        loginAs("13600000014");
        MainActivity main = startLauncher();
        waitUntil("home modules", () -> find(homeList(main), "限时秒杀") != null);
        tap(homeList(main), "限时秒杀");
        SceneActivity screen = startedActivity();
        waitUntil("sessions", () -> visibleTexts(screen.findViewById(R.id.sliding_tab)).size() == 3);
        ViewPager pager = screen.findViewById(R.id.pager);
        // The pager opens on the running session, at index 1 of the three.
        assertEquals("the running session", 1, pager.getCurrentItem());

        assertTrue(tabPage(screen, R.id.pager, 1, "流心蛋黄酥").contains("距离本场结束还剩"));
        item(page(pager, 1), "流心蛋黄酥").findViewById(R.id.tv_goods_ready).performClick();
        waitUntil("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // the cart line, the detail and the order take the session price (19.9, normally 25.8)
        main.findViewById(R.id.ll_cart).performClick();
        waitUntil("the cart tab", () -> main.getSupportFragmentManager().findFragmentByTag("cart_fragment") != null);
        View cart = main.getSupportFragmentManager().findFragmentByTag("cart_fragment").getView();
        waitUntil("the sale priced line", () -> visibleTexts(cart).containsAll(Arrays.asList("流心蛋黄酥", "¥19.9", "合计：¥19.9")));
        // Tapping the cart line opens the goods detail, which shows the session price and the
        // regular price together.
        tap(cart.findViewById(R.id.rc_list), "流心蛋黄酥");
        View detail = startedActivity().getWindow().getDecorView();
        waitUntil("the detail at the session price", () -> visibleTexts(detail).containsAll(Arrays.asList("¥19.9", "¥25.8")));
        // Paying from the cart opens the order confirmation, whose goods total must also be the
        // session price.
        cart.findViewById(R.id.btn_pay).performClick();
        View confirm = startedActivity().findViewById(R.id.tv_total_goods_money);
        waitUntil("the order at the session price", () -> "¥19.9".contentEquals(((android.widget.TextView) confirm).getText()));

        assertTrue(tabPage(screen, R.id.pager, 2, "赣南脐橙").contains("距离本场开始还剩"));
        View remind = item(page(pager, 2), "赣南脐橙").findViewById(R.id.img_scene_remind);
        remind.performClick();
        waitUntil("reminder set", () -> "设置成功，开抢前3分钟提醒您哦~".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same reminder is refused with its own message, so the reminder is
        // not set twice.
        remind.performClick();
        waitUntil("set once only", () -> "已设置过提醒".equals(ShadowToast.getTextOfLatestToast()));

        List<String> ended = tabPage(screen, R.id.pager, 0, "每日坚果");
        assertTrue(ended.contains("本场已结束"));
        assertTrue(ended.contains("原价购买¥49.9"));
        // The ended session offers purchase at the original price and hides its countdown.
        assertFalse(page(pager, 0).findViewById(R.id.count_down).isShown());
    }
}
