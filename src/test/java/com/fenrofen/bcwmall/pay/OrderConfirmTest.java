/*
 * Reaches the order confirm screen through the cart's check-out or a goods' buy now, and checks
 * how the address and discounts feed into the total. Each change is made on the screen that picks
 * it. That screen's result is handed back with returnResult, and then the test waits for the new
 * total. Every total starts from the seeded cart's ¥132.9 and moves by the discount that a step
 * drops or swaps.
 */
package com.fenrofen.bcwmall.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.AddressEditActivity;
import com.fenrofen.bcwmall.ui.activity.AddressListActivity;
import com.fenrofen.bcwmall.ui.activity.HtmlActivity;
import com.fenrofen.bcwmall.ui.activity.MerchantCouponsActivity;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;
import com.fenrofen.bcwmall.ui.activity.PlatformCouponsActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The order to confirm, its address, merchant and platform coupons and red bag.
 * The seed user's cart: 每日坚果 89.9 (百味优选自营) and 2 x 赣南脐橙 39.9 (山野鲜果, 10 postage
 * under 99), 19.8 off by promotion, the best coupons (5 shop, 10 platform) and 12 of red bag.
 */
public class OrderConfirmTest extends PayScreens {

    /**
     * Worked total: 89.9 + 2 x 39.9 = 169.7 for the goods; minus 5, 10, 19.8 and 12, plus 10
     * postage, gives 132.9. The 1 + 2 items make 共3件.
     */
    @Test
    public void cartCheckOutShowsTheOrderByMerchantWithCouponsPostageAndTotals() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = checkOutCart();
        // One adapter item per merchant.
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.rc_merchant)).getAdapter().getItemCount());
        List<String> texts = texts(confirm);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小白", "浙江省杭州市西湖区文三路100号", "百味优选自营",
                "每日坚果", "x1", "百味优选满49减5", "满99减10", "红包抵扣 ¥12", "¥169.7", "-¥5", "-¥10", "-¥19.8", "-¥12",
                "+¥10", "共3件", "合计：¥132.9")));
    }

    @Test
    public void addressPickedFromTheListReplacesTheDefaultOne() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = checkOutCart();
        tap(confirm.findViewById(R.id.ll_has_address));
        AddressListActivity list = startedActivity();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitUntil("the addresses", () -> rows.getChildCount() == 2);
        // The address list finishes on the pick, and the confirm screen then shows the picked
        // address.
        tap(clickableWith(rows, "李四"));
        assertTrue(list.isFinishing());
        assertTrue(texts(confirm).containsAll(Arrays.asList("李四", "13900000009", "广东省深圳市南山区科技园南区8栋")));
        // The picked address shows no default badge.
        assertFalse(confirm.findViewById(R.id.tv_is_default).isShown());
    }

    @Test
    public void withoutAnAddressPayIsRefusedUntilOneIsAdded() throws Exception {
        // This user has no address, so the loaded screen shows the add-address row.
        signIn("13600000701");
        OrderConfirmActivity confirm = buyNow("手剥山核桃", "¥39.9");
        tap(confirm.findViewById(R.id.tv_pay_now));
        // Paying without an address is refused on the screen with a toast.
        assertEquals("请添加收件人信息", ShadowToast.getTextOfLatestToast());

        tap(confirm.findViewById(R.id.ll_add_address));
        AddressEditActivity edit = startedActivity();
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13600000701");
        ((EditText) edit.findViewById(R.id.et_address)).setText("天目山路1号");
        // The region is chosen in a pop window and accepted with its OK button.
        tap(edit.findViewById(R.id.pcd_layout));
        tap(window(R.id.tv_ok).findViewById(R.id.tv_ok));
        tap(edit.findViewById(R.id.btn_save));
        // After saving, the confirm screen swaps the add row for the new address.
        waitUntil("the new address", () -> texts(confirm).contains("王五"));
        assertTrue(confirm.findViewById(R.id.ll_has_address).isShown());
        assertFalse(confirm.findViewById(R.id.ll_add_address).isShown());
    }

    @Test
    public void choosingNoShopCouponRaisesTheTotal() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = checkOutCart();
        RecyclerView merchants = confirm.findViewById(R.id.rc_merchant);
        tap(merchants.getChildAt(0).findViewById(R.id.ll_discount));
        MerchantCouponsActivity coupons = startedActivity();
        RecyclerView rows = coupons.findViewById(R.id.rc_list);
        waitUntil("the shop's coupons", () -> rows.getChildCount() == 2);
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).contains("百味优选满49减5"));
        // The first row is the no-coupon choice, which the merchant row then shows as 不使用优惠券.
        tap(rows.getChildAt(0));
        returnResult(coupons, confirm);
        // Without the 5 shop coupon: 132.9 + 5 = 137.9.
        waitUntil("the order without shop coupon", () -> texts(confirm).contains("合计：¥137.9"));
        assertTrue(visibleTexts(merchants).contains("不使用优惠券"));
    }

    @Test
    public void anotherPlatformCouponChangesTheDiscount() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = checkOutCart();
        tap(confirm.findViewById(R.id.ll_platform_coupons));
        PlatformCouponsActivity coupons = startedActivity();
        RecyclerView rows = coupons.findViewById(R.id.rc_list);
        waitUntil("the platform coupons", () -> visibleTexts(rows).contains("无门槛3元券"));
        tap(clickableWith(rows, "无门槛3元券"));
        returnResult(coupons, confirm);
        // Swapping the 10 platform coupon for the 3 one: 132.9 + 10 - 3 = 139.9.
        waitUntil("the order with the 3 yuan coupon", () -> texts(confirm).contains("合计：¥139.9"));
        assertEquals("无门槛3元券", text(confirm, R.id.tv_platform_discount));
        assertEquals("-¥3", text(confirm, R.id.tv_platform_coupon_money));
    }

    @Test
    public void redBagSwitchedOffIsNoLongerTakenAndItsLinkOpensThePromotion() throws Exception {
        signIn(USER);
        OrderConfirmActivity confirm = checkOutCart();
        SwitchButton redBag = confirm.findViewById(R.id.sw_red_bag);
        assertTrue(redBag.isChecked());
        // Uses touch rather than tap, because the switch reacts to touch events.
        touch(redBag);
        // Without the 12 red bag: 132.9 + 12 = 144.9, and the red bag deduction row hides.
        waitUntil("the order without red bag", () -> texts(confirm).contains("合计：¥144.9"));
        assertFalse(redBag.isChecked());
        assertFalse(confirm.findViewById(R.id.ll_red_bag).isShown());

        // The red bag limit text opens the promotion page in the HTML screen, passing the page's
        // URL as an extra.
        tap(confirm.findViewById(R.id.tv_red_bag_max));
        HtmlActivity page = startedActivity();
        assertTrue(page.getIntent().getStringExtra("url"), page.getIntent().getStringExtra("url").contains("act/registration/index"));
    }
}
