/*
 * Checks the settings and help screens reached from the "me" tab: the version label and the cache
 * size, clearing Glide's photo cache through a confirm dialog, help topics opening titled web
 * pages, the customer-service chat opened through Unicorn from both the help centre and the "me"
 * tab, and the hotline dialer. openSettings keeps the launcher in main and returns the settings
 * activity. The help test keeps that settings screen so it can open the about page after the help
 * centre.
 */
package com.fenrofen.bcwmall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Settings (version, clearing the cache), the help centre and the customer-service
 * chat of the "me" page.
 */
public class SettingsHelpTest extends AppTest {
    private MainActivity main;

    @Test
    public void settingsShowTheVersionAndClearTheImageCache() throws Exception {
        // A 2048-byte file in Glide's photo cache directory gives the cache a size to show and a
        // file whose removal can be seen.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        Files.write(cached.toPath(), new byte[2048]);
        Activity settings = openSettings();
        assertEquals("当前版本 1.0.0", text(settings, R.id.tv_version));
        // Only the KB suffix is checked, not the exact size text.
        assertTrue(text(settings, R.id.tv_kb).endsWith("KB"));

        tap(settings.findViewById(R.id.ll_clear));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        tap(ask.findViewById(R.id.tv_confirm));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // the disk cache is cleared on a worker thread, within the 200 ms the screen waits on a device
        for (int i = 0; i < 100 && cached.exists(); i++) {
            Thread.sleep(20);
        }
        // The loop gives up after 100 waits of 20 ms, about two seconds, so a file still present
        // fails here.
        assertFalse(cached.exists());
        // The size label is read again after clearing and shows 0B, with no space.
        waitUntil("cache size read again", () -> "0B".equals(text(settings, R.id.tv_kb)));
    }

    @Test
    public void helpCentreOpensTopicsChatAndHotline() throws Exception {
        Activity settings = openSettings();
        tap(settings.findViewById(R.id.ll_service_center));
        Activity help = startedActivity();
        assertEquals("帮助中心", text(help, R.id.tv_title));

        tap(help.findViewById(R.id.rl_pay_question));
        Activity page = startedActivity();
        String html = loadPage((WebView) ((ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0));
        assertEquals("支付问题", text(page, R.id.tv_title));
        assertEquals(true, html.contains("余额不足时可与微信或支付宝组合支付"));

        // each topic's page is titled as its row
        int[] rows = {R.id.rl_help_account, R.id.rl_invoice};
        for (int row : rows) {
            tap(help.findViewById(row));
            Activity topic = startedActivity();
            loadPage((WebView) ((ViewGroup) topic.findViewById(R.id.fl_web)).getChildAt(0));
            // Each row's own text is compared with its page's title.
            assertEquals(text(help, row), text(topic, R.id.tv_title));
        }

        ConsultSource before = Unicorn.getLastSource();
        tap(help.findViewById(R.id.rl_online_service));
        // Each chat opening hands Unicorn a new source, so identity tells this tap apart from any
        // earlier one.
        assertNotSame(before, Unicorn.getLastSource());
        assertEquals("在线客服", Unicorn.getLastSource().sourceTitle);

        tap(help.findViewById(R.id.rl_call_service));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; the app does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // the about page gives the same hotline
        tap(settings.findViewById(R.id.ll_about_us));
        Activity about = startedActivity();
        assertTrue(loadPage((WebView) ((ViewGroup) about.findViewById(R.id.fl_web)).getChildAt(0)).contains("客服热线 4000000000"));
    }

    @Test
    public void meTabOpensTheCustomerServiceChat() throws Exception {
        loginAs("13800000001");
        main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        // The chat icon is only tapped once the logged-in "me" tab shows it.
        waitUntil("profile", () -> main.findViewById(R.id.img_qiyu).isShown());
        ConsultSource before = Unicorn.getLastSource();
        tap(main.findViewById(R.id.img_qiyu));
        assertNotSame(before, Unicorn.getLastSource());
        assertEquals("在线客服", Unicorn.getLastSource().sourceTitle);
    }

    private Activity openSettings() throws Exception {
        main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        waitUntil("profile", () -> main.findViewById(R.id.ll_settings).isShown());
        tap(main.findViewById(R.id.ll_settings));
        return startedActivity();
    }
}
