/*
 * Tests the search screen reached from the home list. It covers hot words, the hint used when the
 * box is empty, and the history that records each search, newest first, and can be cleared after a
 * confirmation pop. It also covers the results list with its sorting by sales and price, loading a
 * second page, and the empty state. The quick add on a result first asks for a spec when a pop of
 * specs opens, and the cart then sums the chosen prices. The helpers open the search from the home
 * tab, type a word and press the keyboard's search key, and read the goods names from the result
 * rows.
 */
package com.fenrofen.bcwmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LoginActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.SearchActivity;
import com.fenrofen.bcwmall.ui.activity.SearchResultActivity;
import com.miverio.tools.recyclerview.PageRecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search words and history, the results with their sorting and paging, and adding
 * results to the cart; the search screen is reached by the home's "search" link.
 */
public class SearchTest extends ShopScreens {

    private SearchActivity openSearch(MainActivity main) throws Exception {
        // Waits for the home's "搜索好物" entry before tapping it, because the modules load
        // asynchronously.
        waitUntil("home modules", () -> find(homeList(main), "搜索好物") != null);
        tap(homeList(main), "搜索好物");
        return startedActivity();
    }

    /** Types the word (none: leaves the box empty) and presses the keyboard's search key. */
    private SearchResultActivity search(SearchActivity screen, String word) throws Exception {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(word);
        // onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search key on
        // the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return startedActivity();
    }

    /** The goods names of the results, once the list shows at least one. */
    private static List<String> names(SearchResultActivity results) {
        RecyclerView list = results.findViewById(R.id.prc_list);
        // Only the first child has to be a goods card for the wait to end. Rows without a
        // tv_main_title are then skipped, so they add no name.
        waitUntil("results", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_main_title) != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_main_title);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void hotWordsAndHistoryLeadToSearches() throws Exception {
        MainActivity main = startLauncher();
        SearchActivity screen = openSearch(main);
        View hot = screen.findViewById(R.id.flow_hot);
        waitUntil("hot words", () -> find(hot, "洗衣液") != null);
        assertEquals(Arrays.asList("每日坚果", "脐橙", "领券中心", "洗衣液"), visibleTexts(hot));
        // Hot words come in server order, and the recent-search block stays hidden while the
        // history is empty.
        assertFalse(screen.findViewById(R.id.ll_recent_search).isShown());
        // The box's hint is "每日坚果", the word that an empty search uses.
        assertEquals("每日坚果", ((EditText) screen.findViewById(R.id.et_search)).getHint().toString());

        assertEquals("核桃", ((TextView) search(screen, "核桃").findViewById(R.id.tv_title)).getText().toString());
        SearchResultActivity byHint = search(screen, "");
        // The empty box searches by the hint, so the results title is the hint's word.
        assertEquals("每日坚果", ((TextView) byHint.findViewById(R.id.tv_title)).getText().toString());
        tap(hot, "脐橙");
        assertEquals(Arrays.asList("赣南脐橙"), names(startedActivity()));
        tap(hot, "领券中心");
        // A hot word can carry a link. This one leads to a screen behind the login, so the login
        // screen opens.
        assertTrue("the word's link, behind the login", startedActivity() instanceof LoginActivity);

        SearchActivity again = openSearch(main);
        View history = again.findViewById(R.id.flow_history);
        // History lists the newest first and includes the tapped hot words, even the linked one.
        // The search made by the hint was not recorded.
        assertEquals(Arrays.asList("领券中心", "脐橙", "核桃"), visibleTexts(history));
        tap(history, "核桃");
        assertEquals(Arrays.asList("手剥山核桃"), names(startedActivity()));

        again.findViewById(R.id.img_trash).performClick();
        // The trash icon asks for confirmation in a PopupWindow. The main looper is idled so the
        // pop is shown before its "确定" is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(popup(), "确定");
        assertFalse(again.findViewById(R.id.ll_recent_search).isShown());
    }

    /** The name of the first goods card the results show, "" while none. */
    private static String first(SearchResultActivity results) {
        RecyclerView list = results.findViewById(R.id.prc_list);
        View name = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.tv_main_title);
        // Returns "" when the list has no children or the first child has no title view.
        return name == null ? "" : ((TextView) name).getText().toString();
    }

    @Test
    public void resultsSortBySalesAndPriceAndLoadTheNextPage() throws Exception {
        // Five more goods match the word "自营". With the matches already there, the search fills a
        // first page of 10 and leaves one goods for the second page.
        for (int i = 1; i <= 5; i++) {
            backend.addGoods(1, 12, "自营苏打饼干" + i, 5 + i, i);
        }
        SearchResultActivity results = search(openSearch(startLauncher()), "自营");
        PageRecyclerView list = results.findViewById(R.id.prc_list);
        waitUntil("first page", () -> first(results).equals("每日坚果"));
        assertEquals(10, list.getInnerAdapter().getItemCount());
        // A 3000-pixel upward drag over the list loads the next page, which adds the eleventh
        // goods.
        pull(list, -3000);
        waitUntil("second page", () -> list.getInnerAdapter().getItemCount() == 11);

        results.findViewById(R.id.tv_sort_sales).performClick();
        waitUntil("best sellers first", () -> first(results).equals("流心蛋黄酥"));
        // Changing the sort reloads from the first page, so the list is back to 10.
        assertEquals(10, list.getInnerAdapter().getItemCount());
        results.findViewById(R.id.ll_price).performClick();
        waitUntil("cheapest first", () -> first(results).equals("自营苏打饼干1"));
        // The first tap on price sorts cheapest first and the second tap sorts dearest first. In
        // that second state img_price is selected.
        results.findViewById(R.id.ll_price).performClick();
        waitUntil("dearest first", () -> first(results).equals("SVIP尊享礼盒"));
        assertTrue(results.findViewById(R.id.img_price).isSelected());
    }

    @Test
    public void resultsGoToTheCartWithTheChosenSpec() throws Exception {
        loginAs("13900000002");
        MainActivity main = startLauncher();
        SearchResultActivity results = search(openSearch(main), "坚果");
        assertEquals(Arrays.asList("每日坚果", "手剥山核桃"), names(results));
        View list = results.findViewById(R.id.prc_list);
        item(list, "每日坚果").findViewById(R.id.img_cart).performClick();
        View pop = popup();
        waitUntil("specs", () -> find(pop, "375g") != null);
        tap(pop, "375g");
        // Choosing the 375g spec sets the sale price shown in the pop.
        assertEquals("¥49.9", ((TextView) pop.findViewById(R.id.tv_sale_price)).getText().toString());
        pop.findViewById(R.id.btn_add_cart).performClick();
        TextView badge = results.findViewById(R.id.badge_cart);
        waitUntil("one in the cart", () -> badge.isShown() && "1".contentEquals(badge.getText()));

        // The walnuts are added without choosing any spec, and the badge rises to 2.
        item(list, "手剥山核桃").findViewById(R.id.img_cart).performClick();
        waitUntil("two in the cart", () -> "2".contentEquals(badge.getText()));
        results.findViewById(R.id.img_cart).performClick();
        waitUntil("cart tab", () -> tabShown(main, "cart_fragment"));
        View cart = main.getSupportFragmentManager().findFragmentByTag("cart_fragment").getView();
        // 49.9 of the chosen 375g and 39.9 of the walnuts
        waitUntil("the cart's sum", () -> visibleTexts(cart).contains("合计：¥89.8"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyState() throws Exception {
        SearchResultActivity results = search(openSearch(startLauncher()), "榴莲");
        // With no match, the loading layout shows "暂无数据" and the refresh layout is hidden.
        waitUntil("empty state", () -> find(results.findViewById(R.id.loading_layout), "暂无数据") != null);
        assertFalse(results.findViewById(R.id.refresh_layout).isShown());
    }
}
