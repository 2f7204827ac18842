/*
 * Robolectric tests of the goods detail page. openGoods, window and clickableWith come from
 * GoodsPages. Each test opens a goods by name and expected price, then drives the spec pop, add to
 * cart or buy now, and checks toasts, started activities or page text. Backend state such as stock
 * and flash-sale times is changed through the test backend, sometimes after the page has opened,
 * so the refusal comes from the tap rather than the first load.
 */
package com.fenrofen.bcwmall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.LoginActivity;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The goods detail opened from the home page's goods, its spec pop, add to cart and
 * buy now.
 */
public class GoodsDetailTest extends GoodsPages {

    @Test
    public void detailShowsPricesPromotionsReviewsRecommendsAndGraphicDetail() throws Exception {
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        List<String> texts = visibleTexts(detail.findViewById(R.id.scroll_view));
        // The texts are passed as the failure message, so a missing entry shows what the page did
        // show.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("6种坚果果干 独立小包装", "¥89.9", "¥85.9", "已售1520件",
                "原味 750g", "满99减10", "满减", "百味优选自营", "商品评价(2)", "坚果很新鲜，独立包装方便带着吃。", "手剥山核桃", "图文详情")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_web).getVisibility());
        detail.findViewById(R.id.ll_add_cart).performClick();
        // Adding to cart while logged out opens login instead of the spec pop.
        assertTrue(startedActivity() instanceof LoginActivity);
    }

    @Test
    public void loggingInFromTheDetailShowsEachSectionOnce() throws Exception {
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        detail.findViewById(R.id.ll_add_cart).performClick();
        LoginActivity login = startedActivity();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13600000017");
        tap(login.findViewById(R.id.btn_get_code));
        waitUntil("code sent", () -> "已成功发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastSmsCode("13600000017"));
        tap(login.findViewById(R.id.img_protocol_check));
        tap(login.findViewById(R.id.btn_login));
        waitUntil("login done", login::isFinishing);
        // Lets the detail reload triggered by the login finish. Each section container must then
        // hold exactly one child, not a copy per load.
        idle();
        for (int section : new int[]{R.id.fl_comment, R.id.fl_recommend, R.id.fl_web}) {
            assertEquals(1, ((ViewGroup) detail.findViewById(section)).getChildCount());
        }
    }

    @Test
    public void goodsOfAComingFlashSaleCountsDownToItsStart() throws Exception {
        // Sets the test backend so the mango's flash sale has not started yet.
        backend.spikeTime(1, 60, 120);
        GoodsDetailActivity detail = openGoods("海南贵妃芒", "¥35.8");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_yugao).getVisibility());
        TextView minutes = detail.findViewById(R.id.count_minus_scene).findViewById(R.id.tv_min);
        // Only a non-empty minute field other than "00" shows a running countdown with time left.
        waitUntil("the countdown to the start", () -> minutes.length() > 0 && !"00".contentEquals(minutes.getText()));
    }

    @Test
    public void choosingAnotherSpecInCartPopShowsThatGoods() throws Exception {
        loginAs("13600000016");
        GoodsDetailActivity detail = openGoods("植物洗衣液", "¥39.9");
        // The spec row opens the spec pop.
        detail.findViewById(R.id.ll_property).performClick();
        View pop = window(R.id.rv_sku);
        RecyclerView skus = pop.findViewById(R.id.rv_sku);
        waitUntil("the specs", () -> skus.getAdapter().getItemCount() > 0);
        // Idling binds the spec rows before clickableWith searches them.
        idle();
        clickableWith(skus, "3kg").performClick();
        assertTrue(visibleTexts(pop).containsAll(Arrays.asList("¥52.9", "已选 3kg")));
        // Closing the pop switches the detail to the chosen spec: price ¥52.9 and spec text 3kg.
        pop.findViewById(R.id.img_close).performClick();
        TextView price = detail.findViewById(R.id.tv_shop_price);
        waitUntil("the 3kg detail", () -> price.getText().toString().equals("¥52.9"));
        assertEquals("3kg", ((TextView) detail.findViewById(R.id.tv_sku_property)).getText().toString());
    }

    @Test
    public void addToCartConfirmsAndRaisesTheCartBadge() throws Exception {
        loginAs("13600000017");
        GoodsDetailActivity detail = openGoods("植物洗衣液", "¥39.9");
        detail.findViewById(R.id.ll_add_cart).performClick();
        View pop = window(R.id.rv_sku);
        RecyclerView skus = pop.findViewById(R.id.rv_sku);
        waitUntil("the specs", () -> skus.getAdapter().getItemCount() > 0);
        // Confirms with the spec already selected in the pop.
        pop.findViewById(R.id.btn_add_cart).performClick();
        waitUntil("the toast", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView badge = detail.findViewById(R.id.tv_cart_number);
        waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));
    }

    @Test
    public void soldOutGoodsIsRefusedOnAddAndBuy() throws Exception {
        loginAs("13800000001");
        GoodsDetailActivity detail = openGoods("流心蛋黄酥", "¥25.8");
        // Set after the page loaded as in stock, so both refusals come at tap time.
        backend.stock(106, 0);
        detail.findViewById(R.id.ll_add_cart).performClick();
        waitUntil("the add refusal", () -> "商品已售罄".equals(ShadowToast.getTextOfLatestToast()));
        // The first refusal already left the same text as the latest toast. Waiting on the toast
        // count makes sure the buy tap showed a new one.
        int shown = ShadowToast.shownToastCount();
        detail.findViewById(R.id.ll_direct_buy).performClick();
        waitUntil("the buy refusal", () -> ShadowToast.shownToastCount() > shown);
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast());
        // The refused buy starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void buyNowChecksTheGoodsThenOpensOrderConfirm() throws Exception {
        loginAs("13800000001");
        GoodsDetailActivity detail = openGoods("手剥山核桃", "¥39.9");
        detail.findViewById(R.id.ll_direct_buy).performClick();
        OrderConfirmActivity confirm = startedActivity();
        waitUntil("the order goods", () -> visibleTexts(confirm.getWindow().getDecorView()).contains("手剥山核桃"));
    }
}
