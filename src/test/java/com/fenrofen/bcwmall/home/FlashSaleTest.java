package com.fenrofen.bcwmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.SceneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 14: the flash-sale sessions and their goods, reached by the home's flash-sale link; adding a
 * running session's goods to the cart and "remind me" for a later session.
 */
public class FlashSaleTest extends ShopScreens {

    @Test
    public void sessionsShowTheirGoodsSellAndRemind() throws Exception {
        backend.spikeTime(1, -60, 60);
        backend.spikeTime(2, 120, 180);
        backend.spikeTime(3, 240, 300);
        loginAs("13800000001");
        MainActivity main = startLauncher();
        waitUntil("home modules", () -> find(homeList(main), "限时秒杀") != null);
        tap(homeList(main), "限时秒杀");
        SceneActivity screen = startedActivity();
        waitUntil("sessions", () -> visibleTexts(screen.findViewById(R.id.sliding_tab)).size() == 3);
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals("the running session", 0, pager.getCurrentItem());

        List<String> running = tabPage(screen, R.id.pager, 0, "每日坚果");
        assertTrue(running.contains("距离本场结束还剩"));
        item(page(pager, 0), "每日坚果").findViewById(R.id.tv_goods_ready).performClick();
        waitUntil("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        List<String> later = tabPage(screen, R.id.pager, 1, "流心蛋黄酥");
        assertTrue(later.contains("距离本场开始还剩"));
        View remind = item(page(pager, 1), "流心蛋黄酥").findViewById(R.id.img_scene_remind);
        remind.performClick();
        waitUntil("reminder set", () -> "设置成功，开抢前3分钟提醒您哦~".equals(ShadowToast.getTextOfLatestToast()));
        remind.performClick();
        waitUntil("set once only", () -> "已设置过提醒".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
