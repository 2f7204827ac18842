/*
 * Follows a web page opened in HtmlActivity. The first test finds the 新人专享 text among the home
 * modules, opens and loads its page, and hands addresses taken from the loaded HTML to the page's
 * WebViewClient. A goods link must start GoodsDetailActivity, and a login link must lead through
 * the login screen and reload the page with the new token. The second test gives a shop address to
 * ActionUtil.go and checks the exact address loaded. link pulls an href out of the HTML by its
 * anchor text, and find searches a view tree for a shown TextView.
 */
package com.fenrofen.bcwmall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.HtmlActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A web page in the app, opened from a home page link: shop links open app screens, and a
 * login from the page reloads it with the user's token.
 */
public class HtmlPageTest extends AppTest {

    @Test
    public void webPageOpensShopLinksInTheAppAndReloadsWithTheTokenAfterLogin() throws Exception {
        MainActivity main = startLauncher();
        RecyclerView modules = main.getSupportFragmentManager().findFragmentByTag("mall_fragment").getView().findViewById(R.id.rc_list);
        waitUntil("home modules", () -> modules.getAdapter().getItemCount() > 0);
        // Scrolls to each row of view type 20007 so that the row holding the news text is laid out
        // and find can reach it.
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            if (modules.getAdapter().getItemViewType(i) == 20007) {
                modules.scrollToPosition(i);
            }
        }
        // One-element arrays let the wait's lambda hand back what it found, since a lambda can't
        // assign a local.
        TextView[] news = new TextView[1];
        waitUntil("top news", () -> (news[0] = find(modules, "新人专享")) != null);
        tap(news[0]);
        HtmlActivity page = startedActivity();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0);
        String html = loadPage(web);
        assertEquals("新人专享", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Before login the token parameter is empty, so the address holds &token=& with nothing
        // between.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&token=&"));

        // true means the WebView does not load the link itself; the app opens its own screen
        // instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(html, "每日坚果 375g")));
        Intent[] started = new Intent[1];
        // The started intent is read from the application's queue of started activities.
        waitUntil("goods screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent goods = started[0];
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id, 102, comes from the link's address.
        assertEquals(102, goods.getIntExtra("id", 0));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(html, "登录领新人券")));
        Activity login = startedActivity();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13600000086");
        tap(login.findViewById(R.id.btn_get_code));
        waitUntil("code sent", () -> backend.lastSmsCode("13600000086") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastSmsCode("13600000086"));
        tap(login.findViewById(R.id.img_protocol_check));
        tap(login.findViewById(R.id.btn_login));
        waitUntil("logged in", login::isFinishing);
        String token = App.getInstance().getToken();
        // After login the page is loaded again with the token set; the trailing & shows more
        // parameters follow it.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&token=" + token + "&"));
        assertNotNull(loadPage(web));
        assertEquals("新人专享", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shopPageFromAServerLinkIsOpenedWithTheAppMarksAndTheToken() throws Exception {
        loginAs("13800000001");
        MainActivity main = startLauncher();
        ActionUtil.go(main, "https://m.shop.example/act/activity/index?id=139");
        HtmlActivity page = startedActivity();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0);
        // The app's parameters business, is_act and token are appended after the original query,
        // in that order.
        assertEquals("https://m.shop.example/act/activity/index?id=139&business=baseApp&is_act=1&token="
                + App.getInstance().getToken(), shadowOf(web).getLastLoadedUrl());
    }

    /** The address of the page's link that reads text. */
    private static String link(String html, String text) {
        // Matches only an anchor of exactly this form with href as its sole attribute; the text is
        // quoted so characters such as ( or + match literally.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(html);
        // The link text is the assertion message, so a failure names the missing link.
        assertTrue(text, link.find());
        return link.group(1);
    }

    private static TextView find(View view, String text) {
        // Depth-first: the first shown TextView whose text equals the given text wins;
        // contentEquals compares styled text by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition makes non-group views end the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
