/*
 * Robolectric tests of the cart tab. openCart starts the launcher, selects the cart tab and stores
 * the activity and the cart fragment's view in main and cart. Every helper reads those fields, so
 * openCart or cartOf must run first in each test. cartOf also logs in and seeds the backend cart
 * with one piece of each listed goods. RecyclerView rows exist only once bound, so rows and row
 * scroll to each position and idle before reading a row's visible texts. Sums and counts are
 * checked on the bottom bar's pay button and total text, which change asynchronously after each
 * action.
 */
package com.fenrofen.bcwmall.cart;

import static com.fenrofen.bcwmall.goods.GoodsPages.clickableWith;
import static com.fenrofen.bcwmall.goods.GoodsPages.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.CategoryActivity;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.LoginActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;
import com.fenrofen.bcwmall.ui.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cart tab, its rows and actions, and checking out.
 */
public class CartTest extends AppTest {
    /**
     * Set by openCart and replaced on each call. Tests and helpers read them for the rest of the
     * test.
     */
    private MainActivity main;
    private View cart;

    @Test
    public void cartGroupsGoodsByMerchantWithPromotionsNChoiceAndInvalidGoods() throws Exception {
        cartOf("13800000001");
        // Each inner list holds one adapter row's visible texts in order: merchant header,
        // promotion, goods, invalid-goods header and invalid goods. The final row shows no text.
        assertEquals(Arrays.asList(
                Arrays.asList("百味优选自营", "进店 >", "已包邮"),
                Arrays.asList("满减", "满99减10，还差9.1元"),
                Arrays.asList("每日坚果", "原味,750g", "¥89.9", "-", "1", "+", "删除"),
                Arrays.asList("山野鲜果旗舰店", "进店 >", "满99元包邮，还差39元"),
                Arrays.asList("N元任选", "60元任选2件，已优惠19.8元", "去凑单 >"),
                Arrays.asList("赣南脐橙", "¥39.9", "-", "2", "+", "删除"),
                Arrays.asList("失效商品", "清空失效商品"),
                Arrays.asList("阿克苏冰糖心苹果", "¥45", "1", "删除"),
                Arrays.asList()), rows());
        assertEquals(Arrays.asList("全选", "去结算(3)", "合计：¥149.9", "已优惠：¥19.8"), visibleTexts(cart.findViewById(R.id.rl_bottom)));
        // Adds walnuts on the backend side while the cart is on screen. They appear only after a
        // refresh.
        backend.addToCart("13800000001", 103, 1);
        ((RecyclerView) cart.findViewById(R.id.rc_list)).scrollToPosition(0);
        idle();
        pull(cart.findViewById(R.id.refresh_layout));
        waitUntil("the goods added elsewhere", () -> row("手剥山核桃") != null);
    }

    @Test
    public void loggedOutCartAsksToLoginAndAnEmptyOneLeadsHome() throws Exception {
        // Not logged in, so the cart shows its login view instead of rows.
        openCart();
        waitUntil("the login view", () -> cart.findViewById(R.id.btn_go_login) != null && cart.findViewById(R.id.btn_go_login).isShown());
        cart.findViewById(R.id.btn_go_login).performClick();
        assertTrue(startedActivity() instanceof LoginActivity);

        // A new user with an empty cart. openCart starts a second launcher, and main and cart now
        // point to it.
        loginAs("13600000024");
        openCart();
        waitUntil("the empty view", () -> cart.findViewById(R.id.btn_go_home_page) != null && cart.findViewById(R.id.btn_go_home_page).isShown());
        // With nothing in the cart, the bottom bar is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.rl_bottom).getVisibility());
        cart.findViewById(R.id.btn_go_home_page).performClick();
        waitUntil("the home tab", () -> main.getSupportFragmentManager().findFragmentByTag("mall_fragment").isVisible());
    }

    @Test
    public void checkingAGoodsAndChangingItsNumberUpdatesTheSums() throws Exception {
        // Walnuts ¥39.9 plus pastry ¥25.8 gives the ¥65.7 total, with both checked at the start.
        cartOf("13600000025", 103, 106);
        assertEquals("合计：¥65.7", total());
        row("手剥山核桃").findViewById(R.id.checkbox).performClick();
        // Unchecking the walnuts leaves the pastry alone: count 1, total ¥25.8.
        waitUntil("one checked", () -> pay().equals("去结算(1)") && total().equals("合计：¥25.8"));
        row("流心蛋黄酥").findViewById(R.id.tv_add).performClick();
        // The pay count counts pieces, not rows. Two pastries give (2) and ¥51.6 = 2 × ¥25.8.
        waitUntil("two pastries", () -> pay().equals("去结算(2)") && total().equals("合计：¥51.6"));
        row("流心蛋黄酥").findViewById(R.id.tv_reduce).performClick();
        waitUntil("one pastry", () -> pay().equals("去结算(1)"));
        // Reducing below one piece is refused with a toast.
        row("流心蛋黄酥").findViewById(R.id.tv_reduce).performClick();
        waitUntil("the refusal", () -> "受不了了，宝贝不能再减少了哦".equals(ShadowToast.getTextOfLatestToast()));
        // With stock set to 1, raising the pastry from 1 to 2 is refused, and the shown quantity
        // stays 1.
        backend.stock(106, 1);
        row("流心蛋黄酥").findViewById(R.id.tv_add).performClick();
        waitUntil("the stock refusal", () -> "库存不足，仅剩1件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) row("流心蛋黄酥").findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void checkingAMerchantOrAllChecksTheirGoods() throws Exception {
        cartOf("13600000026", 103, 203);
        // The merchant checkbox toggles that merchant's goods. It unchecks the walnuts and leaves
        // only the mango at ¥35.8.
        row("百味优选自营").findViewById(R.id.checkbox).performClick();
        waitUntil("the mango only", () -> pay().equals("去结算(1)") && total().equals("合计：¥35.8"));
        // Check-all is tapped twice: first it checks both goods, then it unchecks everything,
        // giving (0) and ¥0.
        cart.findViewById(R.id.ll_check_all).performClick();
        waitUntil("all checked", () -> pay().equals("去结算(2)"));
        cart.findViewById(R.id.ll_check_all).performClick();
        waitUntil("none checked", () -> pay().equals("去结算(0)") && total().equals("合计：¥0"));
    }

    @Test
    public void deletingOneTheCheckedAndTheInvalidGoods() throws Exception {
        cartOf("13600000027", 103, 106, 303, 302);
        // Goods 302 is sold out after the cart opened. After the walnut delete reloads the cart,
        // only 106 and 303 count, so the pay count is (2) although three goods remain.
        backend.stock(302, 0);
        row("手剥山核桃").findViewById(R.id.btn_delete).performClick();
        waitUntil("the walnut gone", () -> pay().equals("去结算(2)"));
        assertTrue(row("手剥山核桃") == null);
        // Deletes the checked goods after the confirmation dialog. The invalid goods remain and
        // are cleared next.
        cart.findViewById(R.id.img_delete).performClick();
        confirm("确定删除已勾选的商品？");
        waitUntil("the checked gone", () -> row("流心蛋黄酥") == null && row("竹纤维抹布") == null);
        row("失效商品").findViewById(R.id.tv_clear).performClick();
        confirm("确定删除所有的失效商品？");
        // Once the invalid goods are cleared, the cart is empty and shows its go-home view.
        waitUntil("the empty view", () -> cart.findViewById(R.id.btn_go_home_page) != null && cart.findViewById(R.id.btn_go_home_page).isShown());
    }

    @Test
    public void changingTheSpecOfACartGoodsMovesItToThatSku() throws Exception {
        cartOf("13600000028", 101);
        // Tapping the spec text opens the spec pop, where the button reads 确认 instead of add to
        // cart.
        row("每日坚果").findViewById(R.id.tv_sku).performClick();
        View pop = window(R.id.rv_sku);
        RecyclerView skus = pop.findViewById(R.id.rv_sku);
        waitUntil("the specs", () -> skus.getAdapter().getItemCount() > 0);
        // Idling binds the spec rows, so clickableWith can find the 375g option.
        idle();
        clickableWith(skus, "375g").performClick();
        assertEquals("确认", ((TextView) pop.findViewById(R.id.btn_add_cart)).getText().toString());
        pop.findViewById(R.id.btn_add_cart).performClick();
        waitUntil("the 375g goods", () -> row("原味,375g") != null);
        // The row now shows the 375g spec, and the total becomes that goods' ¥49.9.
        assertEquals("合计：¥49.9", total());
    }

    @Test
    public void rowLinksOpenTheGoodsTheMerchantAndThePromotion() throws Exception {
        cartOf("13800000001");
        // Each link opens a page: the goods name opens its detail, the merchant's "go" opens its
        // goods list, and the N-choice "go" opens a category.
        row("每日坚果").findViewById(R.id.tv_name).performClick();
        GoodsDetailActivity detail = startedActivity();
        waitUntil("the goods", () -> "¥89.9".equals(((TextView) detail.findViewById(R.id.tv_shop_price)).getText().toString()));
        row("山野鲜果旗舰店").findViewById(R.id.tv_go).performClick();
        SearchResultActivity merchant = startedActivity();
        waitUntil("the merchant's goods", () -> visibleTexts(merchant.findViewById(R.id.prc_list)).contains("海南贵妃芒"));
        row("N元任选").findViewById(R.id.tv_go).performClick();
        assertTrue(startedActivity() instanceof CategoryActivity);
    }

    @Test
    public void checkoutOpensOrderConfirmAndNothingCheckedIsRefused() throws Exception {
        cartOf("13600000030", 103);
        cart.findViewById(R.id.btn_pay).performClick();
        OrderConfirmActivity confirm = startedActivity();
        waitUntil("the order goods", () -> visibleTexts(confirm.getWindow().getDecorView()).contains("手剥山核桃"));

        // After returning from order confirm, unchecking the only goods leaves nothing to pay for.
        row("手剥山核桃").findViewById(R.id.checkbox).performClick();
        waitUntil("none checked", () -> pay().equals("去结算(0)"));
        cart.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // The refusal starts no new activity.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs the user in, puts one of each goods in the cart and opens the cart tab. */
    private void cartOf(String mobile, int... goodsIds) throws Exception {
        loginAs(mobile);
        for (int goodsId : goodsIds) {
            // One piece of each goods, added on the backend before the cart loads.
            backend.addToCart(mobile, goodsId, 1);
        }
        openCart();
        // The cart loads asynchronously, and helpers need at least one row.
        waitUntil("the cart", () -> ((RecyclerView) cart.findViewById(R.id.rc_list)).getAdapter().getItemCount() > 0);
    }

    private void openCart() throws Exception {
        main = startLauncher();
        main.findViewById(R.id.ll_cart).performClick();
        // The fragment is looked up by tag and may not exist yet, hence the null check.
        waitUntil("the cart tab", () -> {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("cart_fragment");
            return fragment != null && fragment.isVisible();
        });
        // Taken only after the fragment is visible, so getView is set.
        cart = main.getSupportFragmentManager().findFragmentByTag("cart_fragment").getView();
    }

    /** Drags a finger down over the view and lifts it. */
    private static void pull(View view) {
        // The drag goes down at (10,10), then makes ten 60px moves 16ms apart to y=610, then lifts
        // at +200ms: a 600px pull.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, 10, 10 + step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 610, 0));
    }

    private String pay() {
        return ((TextView) cart.findViewById(R.id.btn_pay)).getText().toString();
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.tv_total)).getText().toString();
    }

    private void confirm(String question) throws Exception {
        // Finds the window that holds a confirm button, checks it asks the given question, then
        // confirms.
        View dialog = window(R.id.tv_confirm);
        assertTrue(visibleTexts(dialog).contains(question));
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The texts of the cart's rows. */
    private List<List<String>> rows() {
        RecyclerView list = cart.findViewById(R.id.rc_list);
        List<List<String>> rows = new ArrayList<>();
        // Each position is scrolled to and idled so its holder is bound. Otherwise
        // findViewHolderForAdapterPosition could return null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            rows.add(visibleTexts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** The cart row showing text, null when none. */
    private View row(String text) {
        // Matches when a row shows exactly this text as one element, not as a substring. "原味,375g"
        // must equal a shown text. Returns the first match and leaves the list scrolled to it.
        RecyclerView list = cart.findViewById(R.id.rc_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && visibleTexts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }
}
