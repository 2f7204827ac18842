/*
 * Walks the category screen reached from the home list. It waits for the first category's goods,
 * switches the left category and then a sub-category, and checks which goods the right-hand list
 * shows. It then adds one goods to the cart and follows the screen's cart icon back to the main
 * screen's cart tab. Each wait polls until the asynchronous load has redrawn the lists.
 */
package com.fenrofen.bcwmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.CategoryActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * The category tree and the goods of a (sub)category, reached by the home's "all
 * categories" link.
 */
public class CategoryTest extends ShopScreens {

    @Test
    public void categoryTreeShowsTheGoodsOfTheChosenCategory() throws Exception {
        // A logged-in user is set up before the screens open, so that the add to cart further down
        // is counted on the badge.
        loginAs("13700000003");
        MainActivity main = startLauncher();
        waitUntil("home modules", () -> find(homeList(main), "全部分类") != null);
        tap(homeList(main), "全部分类");
        CategoryActivity screen = startedActivity();
        View left = screen.findViewById(R.id.rc_left);
        View subs = screen.findViewById(R.id.rc_sublist);
        View goods = screen.findViewById(R.id.rc_right);
        waitUntil("first category's goods", () -> find(goods, "流心蛋黄酥") != null);
        // The top categories come in server order. The first category's goods and sub-categories
        // are shown without any tap.
        assertEquals(Arrays.asList("休闲零食", "生鲜水果", "家居日用"), visibleTexts(left));
        assertEquals(Arrays.asList("全部", "坚果炒货", "饼干糕点"), visibleTexts(subs));

        tap(left, "生鲜水果");
        // Both conditions are needed: the new category's goods are present and the previous
        // category's goods are gone. Otherwise the wait could pass on a list that is only partly
        // updated.
        waitUntil("fruit", () -> find(goods, "赣南脐橙") != null && find(goods, "流心蛋黄酥") == null);
        assertEquals(Arrays.asList("全部", "时令水果"), visibleTexts(subs));
        // A goods that is off sale in this category is not listed.
        assertNull("off sale", find(goods, "阿克苏冰糖心苹果"));
        tap(left, "家居日用");
        waitUntil("home goods' sub-categories", () -> find(subs, "厨房用品") != null);
        tap(subs, "厨房用品");
        waitUntil("kitchen goods", () -> find(goods, "麦饭石不粘炒锅") != null && find(goods, "植物洗衣液") == null);

        item(goods, "竹纤维抹布").findViewById(R.id.img_cart).performClick();
        TextView badge = screen.findViewById(R.id.badge_cart);
        waitUntil("cart badge", () -> badge.isShown() && "1".contentEquals(badge.getText()));

        // The screen's own cart icon returns to the main screen with its cart tab selected; it
        // does not open a separate cart screen.
        screen.findViewById(R.id.img_cart).performClick();
        waitUntil("cart tab", () -> tabShown(main, "cart_fragment"));
        assertTrue(main.findViewById(R.id.ll_cart).isSelected());
    }
}
