/*
 * Checks how ActionUtil.go turns a link string into the screen it starts. Each test starts the
 * launcher, calls go with a tab path, a web link or a route with query parameters, and then reads
 * the intent that Robolectric recorded for the next started activity. The opened helpers take
 * those recorded intents one at a time, so each started screen must be read in the order its go
 * call started it. The three-argument go, used for links tapped inside a web page, returns false
 * when it leaves the link to the page and true when it starts an app screen.
 */
package com.fenrofen.bcwmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.HtmlActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.SearchResultActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules by which server links become screens (utils.ActionUtil).
 */
public class ActionUtilTest extends ShopScreens {

    /** The intent of the next screen the app started. */
    private static Intent opened() {
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so each call takes one started screen, and the wait
        // repeats until one has appeared.
        Intent[] next = new Intent[1];
        waitUntil("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Fails the test unless the intent it took names exactly that activity class, compared by full
     * class name.
     */
    private static Intent opened(Class<?> screen) {
        Intent intent = opened();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tabLinksBringTheMainScreenBackOnThatTab() throws Exception {
        MainActivity activity = startLauncher();
        assertTrue(ActionUtil.go(activity, "user-event/list-cart"));
        Intent main = opened(MainActivity.class);
        // The main screen is brought back with CLEAR_TOP instead of being stacked again. The
        // checks below read the launcher instance started above, so the tab switch has to reach
        // that instance.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.findViewById(R.id.ll_cart).isSelected());
        assertTrue(tabShown(activity, "cart_fragment"));

        // A path under the "/bcwmall" prefix also maps to a tab, here the home tab, again by
        // restarting MainActivity.
        assertTrue(ActionUtil.go(activity, "/bcwmall/home/index"));
        opened(MainActivity.class);
        assertTrue(tabShown(activity, "mall_fragment"));
    }

    @Test
    public void webLinksOpenInTheWebScreen() throws Exception {
        MainActivity activity = startLauncher();
        ActionUtil.go(activity, "act/newPeople");
        assertEquals("act/newPeople", opened(HtmlActivity.class).getStringExtra("url"));
        ActionUtil.go(activity, "/act/registration/index");
        // The leading slash is dropped from the url passed on, while the full http links below
        // arrive unchanged.
        assertEquals("act/registration/index", opened(HtmlActivity.class).getStringExtra("url"));
        ActionUtil.go(activity, "https://m.shop.example/act/activity/index?id=139");
        assertEquals("https://m.shop.example/act/activity/index?id=139", opened(HtmlActivity.class).getStringExtra("url"));
        ActionUtil.go(activity, "https://news.example.org/story?id=5");
        assertEquals("https://news.example.org/story?id=5", opened(HtmlActivity.class).getStringExtra("url"));

        // tapped inside a web page: only app screens are taken over, the page loads the rest
        assertFalse(ActionUtil.go(activity, "https://news.example.org/story?id=5", true));
        // A link on the shop's own host still returns false when its path is a web page, so only
        // the goods route below is taken over.
        assertFalse(ActionUtil.go(activity, "https://m.shop.example/act/newPeople", true));
        assertTrue(ActionUtil.go(activity, "https://m.shop.example/data-list/detail-goods?id=101", true));
        assertEquals(101, opened(GoodsDetailActivity.class).getIntExtra("id", 0));
        // Only the goods screen was recorded, so the calls that returned false started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void routeLinksCarryTheirQueryParameters() throws Exception {
        MainActivity activity = startLauncher();
        ActionUtil.go(activity, "data-list/detail-goods?id=104");
        // The query value id=104 reaches the goods detail as the int extra "id". The prefixed path
        // below does the same with 201.
        assertEquals(104, opened(GoodsDetailActivity.class).getIntExtra("id", 0));
        ActionUtil.go(activity, "/bcwmall/data-list/detail-goods?id=201");
        assertEquals(201, opened(GoodsDetailActivity.class).getIntExtra("id", 0));

        ActionUtil.go(activity, "https://shop.example/data-list/list-goods?id=11&name=%E5%9D%9A%E6%9E%9C%E7%82%92%E8%B4%A7");
        // The recorded intent does not create the screen, so the results activity is built from it
        // and set up here in order to check what it shows.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, opened(SearchResultActivity.class)).setup().get();
        // The percent-encoded name parameter reaches the screen decoded, as its title.
        assertEquals("坚果炒货", ((TextView) results.findViewById(R.id.tv_title)).getText().toString());
        waitUntil("the category's goods", () -> find(results.findViewById(R.id.prc_list), "每日坚果") != null);
    }
}
