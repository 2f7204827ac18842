/*
 * Covers the wallet screens opened from profile rows: red bags, balance, withdrawal, commission
 * income and the gift card page. Each test logs in as USER, waits for a known figure from the
 * backend, then reads tab pages and rule pops. withdraw picks an amount and returns the answering
 * toast. clickable searches the banner for the view that holds its click listener.
 */
package com.fenrofen.bcwmall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.BalanceActivity;
import com.fenrofen.bcwmall.ui.activity.HtmlActivity;
import com.fenrofen.bcwmall.ui.activity.IncomeActivity;
import com.fenrofen.bcwmall.ui.activity.RedBagActivity;
import com.fenrofen.bcwmall.ui.activity.WithDrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Red bags, balance, withdrawing to Alipay, commission income, the gift card page.
 */
public class WalletTest extends AppTest {
    /**
     * One user for every test here; its balance of 56.5 decides the withdrawal outcomes.
     */
    private static final String USER = "13800000001";

    @Test
    public void redBagsShowSumsRecordsRulesAndBanner() throws Exception {
        loginAs(USER);
        RedBagActivity redBag = fromProfile(R.id.rl_red_bag);
        waitUntil("sums", () -> "12".equals(text(redBag, R.id.tv_red_bag_balance)));
        assertEquals("6", text(redBag, R.id.tv_non_effect_balance));
        assertEquals("2", text(redBag, R.id.tv_disable_balance));

        List<String> income = tabPage(redBag, R.id.pagers, 0, "新人红包");
        assertTrue(income.toString(), income.contains("订单返红包"));
        assertFalse(tabPage(redBag, R.id.pagers, 1, "下单抵扣").contains("新人红包"));

        redBag.findViewById(R.id.tv_rule).performClick();
        assertTrue(visibleTexts(popup().getContentView()).contains(redBag.getString(R.string.red_bag_rule_title)));

        View banner = redBag.findViewById(R.id.banner_view);
        waitUntil("banner", banner::isShown);
        // The banner view may not hold the listener itself, so the first descendant that does is
        // clicked.
        clickable(banner).performClick();
        assertEquals("act/registration/index", ((HtmlActivity) startedActivity()).getIntent().getStringExtra("url"));
    }

    @Test
    public void balanceShowsItsIncomeAndSpending() throws Exception {
        loginAs(USER);
        BalanceActivity balance = fromProfile(R.id.rl_balance);
        waitUntil("balance", () -> "56.5".equals(text(balance, R.id.tv_balance_money)));
        assertTrue(tabPage(balance, R.id.view_pager, 0, "余额充值").contains("+200"));
        assertTrue(tabPage(balance, R.id.view_pager, 1, "订单支付 BW202404280002").contains("-79.9"));
        balance.findViewById(R.id.tv_rule).performClick();
        assertTrue(visibleTexts(popup().getContentView()).contains(balance.getString(R.string.balance_rule_title)));
    }

    /**
     * More than the balance is refused at once. Otherwise the backend wants an Alipay account
     * bound first; the Alipay stand-in authorises none, so nothing is bound and nothing taken.
     */
    @Test
    public void withdrawalNeedsTheBalanceAndABoundAlipayAccount() throws Exception {
        loginAs(USER);
        BalanceActivity balance = fromProfile(R.id.rl_balance);
        balance.findViewById(R.id.tv_take_money).performClick();
        WithDrawActivity withdraw = startedActivity();
        waitUntil("amounts", () -> ((RecyclerView) withdraw.findViewById(R.id.rc_list)).getChildCount() > 0);
        assertEquals("56.5", text(withdraw, R.id.tv_cash_balance));
        // 100 is more than the 56.5 balance, so it is refused before any account step. 20 passes
        // that check and then fails authorisation.
        assertEquals("可提现余额不足", withdraw(withdraw, "100元"));
        assertEquals("授权失败", withdraw(withdraw, "20元"));
        // The backend balance stays at 56.5, within 0.001, and no screen is started, so nothing
        // was taken.
        assertEquals(56.5, backend.balance(USER), 0.001);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void incomeShowsExpectedMoneyAndRecordsByStatus() throws Exception {
        loginAs(USER);
        IncomeActivity income = fromProfile(R.id.ll_income);
        waitUntil("expected money", () -> "5.5".equals(text(income, R.id.tv_income_money)));
        List<String> waiting = tabPage(income, R.id.view_pager, 0, "好友小橙下单");
        assertTrue(waiting.contains("+3.5"));
        assertFalse(waiting.contains("好友阿果开通VIP"));
        assertTrue(tabPage(income, R.id.view_pager, 1, "好友阿果开通VIP").contains("+60"));
    }

    @Test
    public void giftCardRowOpensItsPage() throws Exception {
        loginAs(USER);
        HtmlActivity page = fromProfile(R.id.ll_gift_card);
        // The web view is the first child of fl_web; its page is loaded before the title is read.
        loadPage((android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0));
        assertEquals("礼品卡", text(page, R.id.tv_title));
    }

    /** Picks the amount, submits, and returns the toast that answers. */
    private static String withdraw(WithDrawActivity withdraw, String amount) {
        // The reset and the idle clear earlier toasts and pending tasks, so the toast waited for
        // is this submission's answer.
        ShadowToast.reset();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(withdraw.findViewById(R.id.rc_list), amount);
        withdraw.findViewById(R.id.btn_with_draw).performClick();
        waitUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Searches depth first: returns the view itself if it has click listeners, otherwise the first
     * such view in its children's subtrees, in order, or null if there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the most recent pop with no wait, so a caller reads it right after the click that
     * shows it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
