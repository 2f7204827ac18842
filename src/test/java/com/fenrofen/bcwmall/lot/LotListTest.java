/*
 * Opens the draw list from the home page and one draw's detail by way of LotScreens, then checks
 * the visible texts against the backend's data. The list test switches between page 0 (all draws)
 * and page 1 (my draws), waiting each time on a known text. The detail test waits for the
 * recommended goods row before it reads the detail texts, the web view's page and the add-to-cart
 * toast.
 */
package com.fenrofen.bcwmall.lot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LotDetailActivity;
import com.fenrofen.bcwmall.ui.activity.LotListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The draw list with the banner and "my draws", and a draw's detail.
 */
public class LotListTest extends LotScreens {

    @Test
    public void homeLinkOpensAllDrawsWithTheBannerAndMyDraws() throws Exception {
        LotListActivity list = openList("13800000001");
        View all = page(list, 0, "赣南脐橙 5斤装");
        List<String> texts = visibleTexts(all);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("麦饭石不粘炒锅 32cm", "抽奖专享满30减10券", "5元红包", "立即参与", "已结束")));
        // The banner gets its own wait, since the rows can show before the banner turns visible.
        waitUntil("banner", () -> all.findViewById(R.id.niv_banner).getVisibility() == View.VISIBLE);

        List<String> mine = visibleTexts(page(list, 1, "赣南脐橙 5斤装"));
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("立即领取", "恭喜获得赣南脐橙 5斤装，请尽快领取")));
        // A draw listed on page 0 must be absent from this user's own page.
        assertFalse(mine.contains("5元红包"));
    }

    @Test
    public void detailShowsEntrantsCommentsOtherDrawsTheGoodsPageAndAddsGoodsToTheCart() throws Exception {
        LotDetailActivity detail = openDraw("13600000078", "赣南脐橙 5斤装");
        View page = detail.getWindow().getDecorView();
        waitUntil("goods", () -> visibleTexts(page).contains("加购"));
        List<String> texts = visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1人已参与", "奖品共1份", "晒单评价(1)", "橙子很甜，谢谢百味！",
                "抽奖专享满30减10券", "5元红包", "赣南脐橙", "海南贵妃芒", "¥35.8")));
        // loadPage returns the content of the web view nested in fl_web.
        assertTrue(loadPage(detail.findViewById(R.id.fl_web).findViewById(R.id.webView)).contains("果园现摘 酸甜多汁"));

        tap(detail.findViewById(R.id.fl_recommend), "加购");
        waitUntil("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
