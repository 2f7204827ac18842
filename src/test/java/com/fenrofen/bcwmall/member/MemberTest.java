/*
 * Covers the member screens: friends by level, gift goods for upgrading, a gift package,
 * experience, the VIP centre and invitations. Most tests call loginAs, start the launcher and
 * reach a screen by a home link or a profile row, then wait for texts from the backend.
 * userInfoLoaded opens the me tab first for screens that need the loaded user, and page reads a
 * pager's fragment view through its adapter. The VIP centre test hosts VipFragment in a bare
 * FragmentActivity, because no app screen shows it.
 */
package com.fenrofen.bcwmall.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.ExprienceDetailActivity;
import com.fenrofen.bcwmall.ui.activity.FriendActivity;
import com.fenrofen.bcwmall.ui.activity.InviteAwardActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.NormalActivity;
import com.fenrofen.bcwmall.ui.activity.OtherPackageActivity;
import com.fenrofen.bcwmall.ui.fragment.VipFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Friends, upgrading by gift goods, gift packages, experience, the VIP centre, invitations.
 */
public class MemberTest extends AppTest {
    /**
     * The logged-in user for most tests here; the VIP centre test switches to a second user part
     * way through.
     */
    private static final String USER = "13800000001";

    @Test
    public void friendsByLevelOfferTheUpgrade() throws Exception {
        loginAs(USER);
        FriendActivity friends = fromProfile(R.id.ll_friends);
        View tabs = friends.findViewById(R.id.sliding_tab);
        waitUntil("counts", () -> visibleTexts(tabs).equals(Arrays.asList("全部(3)", "普通用户(1)", "VIP(1)", "SVIP(1)")));
        assertTrue(tabPage(friends, R.id.view_pager, 0, "小橙").contains("阿果"));
        assertFalse(tabPage(friends, R.id.view_pager, 3, "大米").contains("阿果"));
        assertEquals(View.GONE, rowShowing(page(friends, 3).findViewById(R.id.prc_list), "大米").findViewById(R.id.btn_upgrade).getVisibility());

        assertFalse(tabPage(friends, R.id.view_pager, 1, "小橙").contains("大米"));
        rowShowing(page(friends, 1).findViewById(R.id.prc_list), "小橙").findViewById(R.id.btn_upgrade).performClick();
        NormalActivity upgrade = startedActivity();
        // -1 as the default makes a missing type extra fail the check instead of passing as 0.
        assertEquals(0, upgrade.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void giftGoodsUpgradeByLevelAndTheOfferIsShared() throws Exception {
        NormalActivity upgrade = fromHome(startLauncher(), "超级会员");
        RecyclerView vip = page(upgrade, 0).findViewById(R.id.rc_list);
        waitUntil("VIP gifts", () -> visibleTexts(vip).contains("VIP开卡礼盒"));
        assertFalse(visibleTexts(vip).contains("SVIP尊享礼盒"));

        upgrade.findViewById(R.id.rl_svip).performClick();
        RecyclerView svip = page(upgrade, 1).findViewById(R.id.rc_list);
        waitUntil("SVIP gifts", () -> visibleTexts(svip).contains("SVIP尊享礼盒"));
        tap(svip, "SVIP尊享礼盒");
        assertEquals(402, startedActivity().getIntent().getIntExtra("id", 0));

        View share = upgrade.findViewById(R.id.img_window);
        waitUntil("share button", share::isShown);
        share.performClick();
        // With no WeChat package installed, the share button only toasts the not-installed
        // message.
        assertEquals(upgrade.getString(R.string.msg_wechat_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftPackageGoodsGoToTheCartAndItsCouponsAreClaimedOnce() throws Exception {
        loginAs(USER);
        OtherPackageActivity packages = fromHome(userInfoLoaded(), "会员礼包");
        RecyclerView list = packages.findViewById(R.id.rc_other_package);
        waitUntil("package", () -> visibleTexts(list).contains("每日坚果"));
        assertTrue(visibleTexts(list).contains("专享优惠券共¥25"));

        rowShowing(list.findViewById(R.id.ll_tehui_product), "每日坚果").findViewById(R.id.tv_cart).performClick();
        waitUntil("added", () -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        View coupon = rowShowing(list.findViewById(R.id.ll_coupon), "VIP礼包无门槛5元");
        assertEquals(View.GONE, coupon.findViewById(R.id.tv_has_lingqu).getVisibility());
        coupon.findViewById(R.id.ll_content).performClick();
        waitUntil("claimed", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up afresh on each poll rather than reusing coupon, so a row that was
        // rebound after the claim is still found.
        waitUntil("claimed shown", () -> rowShowing(list.findViewById(R.id.ll_coupon), "VIP礼包无门槛5元")
                .findViewById(R.id.tv_has_lingqu).isShown());
        // After the reset, a null toast shows that the second tap on the claimed coupon produced
        // no answer.
        ShadowToast.reset();
        rowShowing(list.findViewById(R.id.ll_coupon), "VIP礼包无门槛5元").findViewById(R.id.ll_content).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void experienceShowsItsValueRecordsAndHowToEarnMore() throws Exception {
        loginAs(USER);
        ExprienceDetailActivity experience = fromHome(startLauncher(), "成长值");
        View list = experience.findViewById(R.id.prc_list);
        waitUntil("records", () -> visibleTexts(list).contains("购物获得成长值-BW202404280002"));
        assertEquals("409", text(experience, R.id.tv_exprience_number));
        assertTrue(visibleTexts(rowShowing(list, "购物获得成长值-BW202404280002")).contains("+79"));

        experience.findViewById(R.id.tv_exprience_description).performClick();
        assertTrue(visibleTexts(popup().getContentView()).contains(experience.getString(R.string.exprience_rule_title)));
        // Runs the pending main-looper tasks left by the pop before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        experience.findViewById(R.id.btn_earn_exprience).performClick();
        assertTrue(startedActivity() instanceof NormalActivity);
    }

    /** VipFragment has no host in the app: it is started the way a host would start it. */
    @Test
    public void vipCentreShowsTheMembersRightsAndGifts() throws Exception {
        loginAs(USER);
        // Loads the user info through the me tab before the fragment is created, because the
        // fragment shows the user's nick and level.
        userInfoLoaded();

        // setup() takes the host activity through its lifecycle and commitNow attaches the
        // fragment at once, so getView is not null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipFragment vip = new VipFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vip).commitNow();
        View root = vip.getView();
        waitUntil("member", () -> "小白".equals(((TextView) root.findViewById(R.id.tv_nick)).getText().toString()));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("SVIP享9折", "经验值：409",
                "还差591经验值升级为SVIP", "会员专享价", "SVIP尊享礼盒")));
        assertEquals(View.GONE, root.findViewById(R.id.rl_open_vip).getVisibility());

        root.findViewById(R.id.rl_open_svip).performClick();
        assertEquals(1, startedActivity().getIntent().getIntExtra("type", -1));
        // For this user the gift image is shown and opens OtherPackageActivity.
        assertTrue(root.findViewById(R.id.img_gift).isShown());
        root.findViewById(R.id.img_gift).performClick();
        assertTrue(startedActivity() instanceof OtherPackageActivity);

        // an SVIP's next level is the black-gold one
        loginAs("13700000005");
        // A new fragment in a new host reads the second user's data; the remaining-experience text
        // then names the black-gold level.
        VipFragment svip = new VipFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, svip).commitNow();
        waitUntil("SVIP", () -> "大米".equals(((TextView) svip.getView().findViewById(R.id.tv_nick)).getText().toString()));
        String left = ((TextView) svip.getView().findViewById(R.id.tv_exprience_left)).getText().toString();
        assertTrue(left, left.endsWith("升级为黑金会员"));
    }

    @Test
    public void inviteShowsRecordsBarrageNewUserGoodsAndShares() throws Exception {
        // the invite button pulses without end: frames then come only as waitUntil moves the clock
        ShadowChoreographer.setPaused(true);
        loginAs(USER);
        InviteAwardActivity invite = fromHome(startLauncher(), "邀请有礼");
        View barrage = invite.findViewById(R.id.marquee_view);
        waitUntil("barrage", () -> visibleTexts(barrage).contains("小* 已邀请3位好友，获得40元奖励"));
        assertEquals(Arrays.asList("3", "40", "20"), Arrays.asList(text(invite, R.id.tv_number), text(invite, R.id.tv_money),
                text(invite, R.id.tv_award)));
        List<String> goods = visibleTexts(invite.findViewById(R.id.rc_list));
        assertTrue(goods.toString(), goods.containsAll(Arrays.asList("每日坚果", "¥39.9", "流心蛋黄酥")));

        invite.findViewById(R.id.tv_invite).performClick();
        assertEquals(invite.getString(R.string.msg_wechat_not_install), ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ShadowToast.reset();
        // Lets the earlier toast and click finish before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        invite.findViewById(R.id.tv_invite).performClick();
        // The button is disabled while the share is being requested and is enabled again once it
        // is handed on. No toast appears.
        assertFalse("asking for the share", invite.findViewById(R.id.tv_invite).isEnabled());
        waitUntil("share handed to WeChat", () -> invite.findViewById(R.id.tv_invite).isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The launcher after a look at the "me" tab, which loads the user info that some screens read. */
    private MainActivity userInfoLoaded() throws Exception {
        MainActivity main = startLauncher();
        main.findViewById(R.id.ll_profile).performClick();
        // The null check covers the time before the me tab's view, which holds tv_nick, has been
        // inflated.
        waitUntil("user info", () -> main.findViewById(R.id.tv_nick) != null && "小白".equals(text(main, R.id.tv_nick)));
        main.findViewById(R.id.ll_home).performClick();
        return main;
    }

    /**
     * Depends on the adapter's getItem returning the fragment the pager already shows. The result
     * is null while that fragment has no view.
     */
    private static View page(Activity screen, int index) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Returns whatever pop came up last, even one shown earlier, with no wait and no text check.
     */
    private static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
