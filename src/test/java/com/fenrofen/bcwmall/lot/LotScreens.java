package com.fenrofen.bcwmall.lot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LotDetailActivity;
import com.fenrofen.bcwmall.ui.activity.LotListActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.utils.Cookie;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * What the draw tests share: the draw list from the home page's link, a draw's detail from it,
 * the pop that shows a text.
 */
abstract class LotScreens extends AppTest {

    /** Frames come with the clock, not at once: the detail's join button pulses without end. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The draw list from the home page's "天天抽奖" link, as the user of mobile with the user info
     * loaded (the "me" tab loads it, as the login screen does) in a new process, the update offer
     * closed.
     */
    LotListActivity openList(String mobile) throws Exception {
        Cookie.getInstance().set(null);
        loginAs(mobile);
        MainActivity main = startLauncher();
        popShowing("立即更新").getContentView().findViewById(R.id.img_close).performClick();
        idle(100);
        main.findViewById(R.id.ll_profile).performClick();
        waitUntil("user info", () -> Cookie.getInstance().get() != null);
        idle(100);
        main.findViewById(R.id.ll_home).performClick();
        RecyclerView modules = main.findViewById(R.id.rc_list);
        waitUntil("home icons", () -> modules.isShown() && visibleTexts(modules).contains("天天抽奖"));
        tap(modules, "天天抽奖");
        LotListActivity list = startedActivity();
        idle(100);
        return list;
    }

    /** The shown page (0 all draws, 1 my draws) of the list once it shows text. */
    static View page(LotListActivity list, int index, String text) {
        tap(list.findViewById(R.id.sliding_tab), index == 0 ? "全部抽奖" : "我的抽奖");
        ViewPager pager = list.findViewById(R.id.view_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        waitUntil("draws showing " + text, () -> visibleTexts(page).contains(text));
        return page;
    }

    /** The detail of the draw named name, tapped in the list of all draws, once loaded. */
    LotDetailActivity openDraw(String mobile, String name) throws Exception {
        tap(page(openList(mobile), 0, name), name);
        LotDetailActivity detail = startedActivity();
        waitUntil("detail of " + name, () -> name.contentEquals(((TextView) detail.findViewById(R.id.tv_main_title)).getText()));
        idle(300);
        return detail;
    }

    private static PopupWindow lastPop;

    /**
     * The next pop that comes up showing text, laid out (a pop fading out under Robolectric stays
     * up, as nothing draws its animation to the end).
     */
    static PopupWindow popShowing(String text) {
        PopupWindow[] pop = new PopupWindow[1];
        waitUntil("a pop showing " + text, () -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && pop[0] != lastPop && pop[0].isShowing() && visibleTexts(pop[0].getContentView()).contains(text));
        idle(100);
        return lastPop = pop[0];
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
