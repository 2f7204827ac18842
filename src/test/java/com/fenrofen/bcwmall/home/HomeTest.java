/*
 * Drives the home tab's module list. It checks the links, loads more goods with an upward drag,
 * refreshes with a downward pull, and checks that a module with no data leaves the others shown.
 * It also opens screens from an icon link and from a goods card, and tries the quick add, which
 * asks for a login when nobody is logged in. When logged in, the quick add flies an icon into an
 * overlay layer and raises the cart badge. The helpers treat the last adapter item as the paged
 * goods block and measure loading by the size of its list.
 */
package com.fenrofen.bcwmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelParentEntry;
import com.fenrofen.bcwmall.ui.activity.CouponCenterActivity;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.LoginActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.adapter.MainModelAdapter;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab's modules, their links and goods, and the quick add to cart.
 */
public class HomeTest extends ShopScreens {

    /** The goods of the paged block at the end of the home list, 0 while it is missing. */
    private static int pagedGoods(MainModelAdapter modules) {
        // The paged block counts only when it is the last item and has view type 10004; its
        // data_list holds the goods loaded so far. An empty adapter gives last = -1, so the result
        // is 0.
        int last = modules.getItemCount() - 1;
        return last < 0 || modules.getItemViewType(last) != 10004 ? 0 : modules.getItem(last).getData_list().size();
    }

    private static MainModelAdapter loadedHome(MainActivity activity) {
        MainModelAdapter modules = (MainModelAdapter) homeList(activity).getAdapter();
        // Waits until the paged block has goods, which means both the modules and the first goods
        // page have arrived.
        waitUntil("home modules and goods", () -> pagedGoods(modules) > 0);
        return modules;
    }

    @Test
    public void homeShowsModulesRefreshesAndLoadsMoreGoods() throws Exception {
        MainActivity activity = startLauncher();
        MainModelAdapter modules = loadedHome(activity);
        RecyclerView list = homeList(activity);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("全部分类", "领券中心", "限时秒杀")));
        assertEquals(6, pagedGoods(modules));

        list.scrollBy(0, 100000);
        waitUntil("goods shown", () -> find(list, "赣南脐橙") != null);
        pull(activity.findViewById(R.id.refresh_layout), -600);
        // A 600-pixel upward drag at the bottom loads the next page: the block grows from 6 to 11
        // goods, so page 2 adds 5.
        waitUntil("second page", () -> pagedGoods(modules) == 11);
        list.scrollBy(0, 100000);
        waitUntil("page 2 shown", () -> find(list, "麦饭石不粘炒锅") != null);

        list.scrollBy(0, -100000);
        pull(activity.findViewById(R.id.refresh_layout), 600);
        // A downward pull at the top refreshes the list back to the first page's 6 goods.
        waitUntil("refreshed to the first page", () -> pagedGoods(modules) == 6);
        // The adapter holds 8 items again, so the refresh replaced the modules instead of
        // appending a second copy.
        waitUntil("each module once", () -> modules.getItemCount() == 8);
    }

    @Test
    public void emptyIconModuleLeavesTheOtherModulesShown() throws Exception {
        MainActivity activity = startLauncher();
        MainModelAdapter modules = loadedHome(activity);
        // Inserts at position 0 a module of type_id 2 whose data_list is empty. The other modules
        // must still render around it.
        modules.addItem(0, new Gson().fromJson("{\"type_id\":2,\"type_show\":0,\"data_list\":[]}", MainModelParentEntry.class));
        modules.notifyDataSetChanged();
        idle();
        assertTrue(visibleTexts(homeList(activity)).contains("全部分类"));
    }

    @Test
    public void iconLinkOpensItsScreen() throws Exception {
        // Logged in here, so the coupon-centre link opens the centre itself and not the login
        // screen.
        loginAs("13800000001");
        MainActivity activity = startLauncher();
        loadedHome(activity);
        tap(homeList(activity), "领券中心");
        CouponCenterActivity centre = startedActivity();
        waitUntil("the centre's coupons", () -> find(centre.getWindow().getDecorView(), "满99减10") != null);
    }

    @Test
    public void goodsOfTheHomeOpenTheirDetail() throws Exception {
        MainActivity activity = startLauncher();
        loadedHome(activity);
        RecyclerView list = homeList(activity);
        list.scrollBy(0, 100000);
        waitUntil("goods shown", () -> find(list, "流心蛋黄酥") != null);
        tap(list, "流心蛋黄酥");
        GoodsDetailActivity detail = startedActivity();
        // The tapped goods' id, 106 here, reaches the detail as the int extra "id".
        assertEquals(106, detail.getIntent().getIntExtra("id", 0));
        waitUntil("detail", () -> find(detail.getWindow().getDecorView(), "咸蛋黄 红豆沙 现烤现发") != null);
    }

    @Test
    public void quickAddFliesTheGoodsToTheCartTab() throws Exception {
        MainActivity activity = startLauncher();
        loadedHome(activity);
        RecyclerView list = homeList(activity);
        // Scrolling to position 5 binds the module that holds "每日坚果".
        list.scrollToPosition(5);
        waitUntil("today's picks", () -> find(list, "每日坚果") != null);
        item(list, "每日坚果").findViewById(R.id.img_cart).performClick();
        // With nobody logged in, the quick add opens the login screen and does not add the goods.
        assertTrue(startedActivity() instanceof LoginActivity);

        // the layer over the screen that the goods icon flies in, right under the window's root
        View content = activity.findViewById(android.R.id.content);
        // The loop stops at the decor view's direct child. That child holds the content view and
        // anything added over it.
        while (content.getParent() != activity.getWindow().getDecorView()) {
            content = (View) content.getParent();
        }
        ViewGroup layer = (ViewGroup) content;
        List<View> flown = new ArrayList<>();
        // Each child added to the layer is recorded, so the flying icon is counted even though it
        // is gone again once it lands.
        layer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        loginAs("13900000002");
        item(list, "每日坚果").findViewById(R.id.img_cart).performClick();
        TextView badge = activity.findViewById(R.id.badge_cart);
        waitUntil("cart badge", () -> "1".contentEquals(badge.getText()) && badge.isShown());
        assertEquals(1, flown.size());
        assertTrue(((ImageView) flown.get(0)).getDrawable().getIntrinsicWidth() > 0);
        // Exactly one icon flew, it carried a drawn image, and the layer is back to its single
        // child, so the icon was removed after landing.
        assertEquals("landed", 1, layer.getChildCount());
    }
}
