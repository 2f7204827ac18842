/*
 * Robolectric tests of the detail page's extra actions: the promotion and coupon pop, all reviews,
 * the share poster, customer service, and links to the merchant, cart, home and coupon centre.
 * Pages come from GoodsPages' openGoods and window. Most checks wait on asynchronous loads or
 * toasts. Customer service is checked through the consult source last handed to Unicorn, with
 * private product fields read by reflection.
 */
package com.fenrofen.bcwmall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.CouponCenterActivity;
import com.fenrofen.bcwmall.ui.activity.GoodsCommentsActivity;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.SearchResultActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * On the goods detail: promotions and coupons, all reviews, share, customer service
 * and the ways out of the page.
 */
public class GoodsExtrasTest extends GoodsPages {

    @Test
    public void actPopShowsPromotionsAndReceivesACoupon() throws Exception {
        loginAs("13600000019");
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        detail.findViewById(R.id.ll_act).performClick();
        View pop = window(R.id.rc_coupon);
        RecyclerView coupons = pop.findViewById(R.id.rc_coupon);
        // The pop lists exactly three coupons once loaded, and idling then binds their rows.
        waitUntil("the coupons", () -> coupons.getAdapter().getItemCount() == 3);
        idle();
        assertTrue(visibleTexts(pop).containsAll(Arrays.asList("满减", "满99减10", "百味优选满49减5")));
        View first = coupons.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.tv_coupon_click).performClick();
        waitUntil("the toast", () -> "领取成功，祝您购物愉快～".equals(ShadowToast.getTextOfLatestToast()));
        // The holder is fetched again inside the wait because the row can be rebound after
        // receiving. The taken mark becomes visible on the first coupon.
        waitUntil("the coupon taken", () -> coupons.findViewHolderForAdapterPosition(0) != null
                && coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_coupon_geted).getVisibility() == View.VISIBLE);
    }

    @Test
    public void praiseRateOpensAllReviews() throws Exception {
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        // The praise rate opens the page of all reviews.
        detail.findViewById(R.id.tv_praise_rate).performClick();
        GoodsCommentsActivity comments = startedActivity();
        RecyclerView list = comments.findViewById(R.id.prc_list);
        waitUntil("the reviews", () -> visibleTexts(list).containsAll(
                Arrays.asList("第二次回购了，孩子很喜欢。", "坚果很新鲜，独立包装方便带着吃。")));
    }

    @Test
    public void sharePosterNeedsWeChatToShareAndSavesWithPermission() throws Exception {
        loginAs("13800000001");
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        detail.findViewById(R.id.tv_goods_share).performClick();
        View pop = window(R.id.ll_save_pic);
        assertTrue(visibleTexts(pop).containsAll(Arrays.asList("每日坚果", "¥89.9")));
        // No WeChat is present in the test environment, so sharing shows a toast and closes the
        // pop.
        pop.findViewById(R.id.ll_wechat_mini).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        waitUntil("the pop closed", () -> !pop.isShown());

        // With storage permissions granted, saving the poster needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tv_goods_share).performClick();
        // A new share pop opens, so its window is looked up again.
        window(R.id.ll_save_pic).findViewById(R.id.ll_save_pic).performClick();
        waitUntil("the saved toast", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerServiceGetsAConsultAboutThisGoods() throws Exception {
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        detail.findViewById(R.id.ll_goods_service).performClick();
        ConsultSource consult = Unicorn.getLastSource();
        assertEquals("商品咨询", consult.sourceTitle);
        // The source URI ends with this goods' id, 101.
        assertTrue(consult.sourceUri.endsWith("detail-goods?id=101"));
        assertEquals("每日坚果", ReflectionHelpers.getField(consult.productDetail, "title"));
        assertEquals("¥89.9", ReflectionHelpers.getField(consult.productDetail, "note"));
    }

    @Test
    public void merchantCartHomeAndBannerLeadOn() throws Exception {
        loginAs("13800000001");
        GoodsDetailActivity detail = openGoods("每日坚果", "¥89.9");
        detail.findViewById(R.id.rl_merchant).performClick();
        SearchResultActivity merchant = startedActivity();
        waitUntil("the merchant's goods", () -> visibleTexts(merchant.findViewById(R.id.prc_list)).contains("流心蛋黄酥"));

        // The cart icon brings MainActivity back with the cart tab shown, and the home icon does
        // the same with the mall tab.
        detail.findViewById(R.id.ll_goods_cart).performClick();
        assertTrue(startedActivity() instanceof MainActivity);
        waitUntil("the cart tab", () -> main.getSupportFragmentManager().findFragmentByTag("cart_fragment").isVisible());
        detail.findViewById(R.id.ll_goods_home).performClick();
        assertTrue(startedActivity() instanceof MainActivity);
        waitUntil("the home tab", () -> main.getSupportFragmentManager().findFragmentByTag("mall_fragment").isVisible());

        // The banner opens the coupon centre.
        detail.findViewById(R.id.img_banner).performClick();
        assertTrue(startedActivity() instanceof CouponCenterActivity);
    }
}
