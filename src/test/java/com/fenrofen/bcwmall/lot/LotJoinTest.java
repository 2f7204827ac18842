/*
 * Drives the draw detail screen through the LotScreens helpers. Each test logs in as a user by way
 * of openDraw, opens a draw from the list, taps its join button and reads the pops and texts that
 * follow. The base class's backend is queried and moved on (drawWinners, openingOver) so that the
 * screen can be checked against the server's state. popShowing waits for the next pop that differs
 * from the last one it returned, so each test asks for its pops in the order they come up.
 */
package com.fenrofen.bcwmall.lot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageInfo;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LotDetailActivity;
import com.fenrofen.bcwmall.utils.Cookie;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Joining a draw (codes, rules, the members-only rule, the result once it opens),
 * and sharing it for one more code or saving its poster.
 */
public class LotJoinTest extends LotScreens {

    /**
     * Joins once and reads the new code from the success pop. It then checks that the detail
     * reloads with one code, the entrant count and the invite prompt, and that the codes and rules
     * pops open.
     */
    @Test
    public void joiningGivesACodeThatMyCodesListAndTheRulesShow() throws Exception {
        LotDetailActivity detail = openDraw("13600000079", "抽奖专享满30减10券");
        detail.findViewById(R.id.btn_part).performClick();
        PopupWindow parted = popShowing("参与成功");
        // The code is the rest of the line after the prefix; get() throws, and the test fails, if
        // the pop shows no such line.
        String code = visibleTexts(parted.getContentView()).stream().filter(text -> text.startsWith("您的抽奖码："))
                .findFirst().get().substring("您的抽奖码：".length());
        // the reload after joining shows the codes first, then the reviews
        waitUntil("joined", () -> visibleTexts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("我的抽奖码：1个", "上次中了一张券，直接下单用掉了。")));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("3人已参与") && texts.contains("邀请好友 提高中奖率"));
        // A frequency of exactly 1 checks that the reload left the review showing once rather than
        // twice.
        assertEquals(1, Collections.frequency(texts, "上次中了一张券，直接下单用掉了。"));
        assertEquals("邀请1位好友参与，中奖率再提升", text(detail, R.id.tv_up_percent1));

        detail.findViewById(R.id.ll_lot_code).performClick();
        // The codes pop is found by the code read earlier, so it must list that same code.
        assertTrue(visibleTexts(popShowing(code).getContentView()).contains("参与获得"));
        detail.findViewById(R.id.ll_rule).performClick();
        popShowing("抽奖规则");
    }

    @Test
    public void aMembersOnlyDrawRefusesAPlainUserAndTakesAMember() throws Exception {
        LotDetailActivity plain = openDraw("13600000080", "麦饭石不粘炒锅 32cm");
        plain.findViewById(R.id.btn_part).performClick();
        PopupWindow upgrade = popShowing("本场抽奖为会员专享，还不是会员？赶紧去升级会员吧~");
        // The join button keeps its text, which shows the refused tap did not join.
        assertEquals("0元参与抽奖", text(plain, R.id.btn_part));
        tap(upgrade.getContentView(), "去升级");
        assertEquals("com.fenrofen.bcwmall.ui.activity.NormalActivity", startedActivity().getClass().getName());

        LotDetailActivity member = openDraw("13700000005", "麦饭石不粘炒锅 32cm");
        member.findViewById(R.id.btn_part).performClick();
        popShowing("参与成功");
        waitUntil("joined", () -> visibleTexts(member.getWindow().getDecorView()).contains("1人已参与"));
    }

    @Test
    public void aDrawOpensAtItsEntrantCountAndTellsEachEntrantTheResult() throws Exception {
        LotDetailActivity joiner = openDraw("13600000081", "5元红包");
        joiner.findViewById(R.id.btn_part).performClick();
        waitUntil("opening", () -> joiner.findViewById(R.id.rl_loted).isShown());
        popShowing("正在开奖，请稍后查看结果");
        assertEquals(0, backend.drawWinners(3).size());
        // The id is read from Cookie while this user is still logged in, before the later openDraw
        // logs in as someone else.
        int joinerId = Cookie.getInstance().get().getUser_id();
        backend.openingOver(3);
        List<Integer> winners = backend.drawWinners(3);
        assertEquals(1, winners.size());
        // Opening the draw again starts a fresh launcher, so the detail reloads and shows the
        // result.
        showsResult(openDraw("13600000081", "5元红包"), winners.contains(joinerId));

        showsResult(openDraw("13700000003", "5元红包"), winners.contains(3));
    }

    /**
     * Picks both the expected pop text and the bottom button text from won, so one helper covers
     * winner and loser.
     */
    private static void showsResult(LotDetailActivity detail, boolean won) {
        popShowing(won ? "恭喜您抽中红包" : "很遗憾，本次未中奖");
        assertEquals(won ? "立即领取" : "去参加其他抽奖", text(detail, R.id.btn_bottom));
    }

    @Test
    public void sharingToWeChatGivesOneMoreCodeOnceAndThePosterSaves() throws Exception {
        LotDetailActivity detail = openDraw("13700000004", "抽奖专享满30减10券");
        assertEquals("我的抽奖码：1个", text(detail, R.id.tv_lot_code));
        share(detail);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        share(detail);
        waitUntil("one more code", () -> "我的抽奖码：2个".equals(text(detail, R.id.tv_lot_code)));
        share(detail);
        waitUntil("refused", () -> "已领取过分享奖励".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any late reload run, so the assertion after it would catch a second increase in
        // codes.
        idle(1000);
        assertEquals("我的抽奖码：2个", text(detail, R.id.tv_lot_code));

        // the album: Robolectric has no media provider, the poster's bytes land here
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // Inserts are given id 1, so the poster's insert resolves to the same uri that the album
        // stream is registered under.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        // Without these grants, saving would stop at a permission request instead of writing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.btn_part).performClick();
        popShowing("保存图片").getContentView().findViewById(R.id.ll_save).performClick();
        waitUntil("saved", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(album.size() > 0);
    }

    /** Opens the poster of the joined draw and shares it to WeChat. */
    private static void share(LotDetailActivity detail) {
        // Clears earlier toasts, so a caller's toast check sees only what this share produced.
        ShadowToast.reset();
        detail.findViewById(R.id.btn_part).performClick();
        popShowing("微信好友").getContentView().findViewById(R.id.ll_wechat).performClick();
        // Gives the share flow half a second of main-looper time to run before the caller checks
        // its result.
        idle(500);
    }
}
