/*
 * Drives the app from its launcher against the backend and checks what start-up does: the update
 * pop with its download through the service, a failed download, the "me" banner cached in shared
 * preferences, and the hidden server switch. popup() reads the newest popup window, so a change of
 * content view marks one pop replacing another. Download services are built and started by hand
 * from the intent the app sent.
 */
package com.fenrofen.bcwmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.ProfileBannerEntry;
import com.fenrofen.bcwmall.entity.UpdateEntry;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.widget.service.DownloadPackgetService;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The update check and the "me" banner at start, the hidden server switch.
 */
public class AppStartTest extends AccountTest {

    @Test
    public void startOffersTheNewerVersionAndDownloadsIt() throws Exception {
        startLauncher();
        waitUntil("update pop", () -> popup() != null && popup().isShowing());
        View update = popup().getContentView();
        RecyclerView notes = update.findViewById(R.id.rc_list);
        // Rows bind after the adapter gets its data, so the count is waited for instead of read
        // once.
        waitUntil("release notes", () -> notes.getChildCount() == 3);
        assertTrue(visibleTexts(notes).contains("2. 购物车支持N元任选"));

        tap(update.findViewById(R.id.btn_update));
        waitUntil("download pop", () -> popup().getContentView() != update);
        View download = popup().getContentView();
        Application app = RuntimeEnvironment.getApplication();
        // The update tap only records the service intent; building the service here runs the
        // download the pop reports.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadPackgetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadPackgetService.class, started).create().startCommand(0, 1);

        TextView percent = download.findViewById(R.id.tv_download);
        waitUntil("download done", () -> "100%".equals(percent.getText().toString()));
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.pb_download)).getProgress());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "update.apk");
        // The saved file goes to the external cache when there is one, otherwise to the app cache,
        // and must hold all 256 KiB.
        assertEquals(256 * 1024, apk.length());
    }

    @Test
    public void aFailedDownloadSaysSoInsteadOfWaiting() throws Exception {
        startLauncher();
        waitUntil("update pop", () -> popup() != null && popup().isShowing());
        View update = popup().getContentView();
        tap(update.findViewById(R.id.btn_update));
        waitUntil("download pop", () -> popup().getContentView() != update);
        TextView percent = popup().getContentView().findViewById(R.id.tv_download);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        UpdateEntry entry = (UpdateEntry) started.getSerializableExtra("entry");
        // Points the entry at a file the backend does not serve, then puts it back under the same
        // key so the service reads the changed url.
        ReflectionHelpers.setField(entry, "url", backend.url() + "files/gone.apk");
        started.putExtra("entry", entry);
        Robolectric.buildService(DownloadPackgetService.class, started).create().startCommand(0, 1);
        // The percent text must turn into the failure message rather than stay at a percentage.
        waitUntil("failure shown", () -> "下载失败".equals(percent.getText().toString()));
    }

    @Test
    public void startCachesTheProfileBannerThatTheMePageShows() throws Exception {
        MainActivity activity = startLauncher();
        // The banner request runs at start, before the me tab is opened, so the cache is checked
        // first.
        waitUntil("banner cached", () -> App.mSharePref.getObjectFromString("profile_banner") != null);
        ProfileBannerEntry cached = (ProfileBannerEntry) App.mSharePref.getObjectFromString("profile_banner");
        assertEquals(2, cached.getBanner().size());

        RecyclerView banner = openMeTab(activity).findViewById(R.id.rc_banner);
        waitUntil("me page banner", () -> banner.getVisibility() == View.VISIBLE && banner.getAdapter().getItemCount() == 2);
    }

    @Test
    public void hiddenServerSwitchWritesTheRootsLogsOutAndExits() throws Exception {
        // Logging in first makes the switch's logout visible.
        loginAs("13800000001");
        MainActivity activity = startLauncher();
        View tools = openMeTab(activity).findViewById(R.id.host_tools_view);
        assertEquals(View.GONE, tools.getVisibility());
        // The switch starts hidden, so the test shows it by hand to tap it.
        tools.setVisibility(View.VISIBLE);
        tap(tools);

        RecyclerView servers = popup().getContentView().findViewById(R.id.rc_list);
        waitUntil("server rows", () -> servers.getChildCount() == 2);
        assertEquals("测试环境", ((TextView) servers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(servers.getChildAt(1));
        // Row 1 must leave the login alone; only row 0, "测试环境", switches the server.
        assertTrue("the selected server changes nothing", App.getInstance().isLogin());
        tap(servers.getChildAt(0));

        assertEquals("https://php-test.example/", App.mSharePref.getSharePrefString("env_php_url", null));
        assertEquals("https://java-test.example/", App.mSharePref.getSharePrefString("env_java_url", null));
        assertFalse(App.getInstance().isLogin());
        assertEquals(activity.getString(R.string.msg_change_env), ShadowToast.getTextOfLatestToast());
        // The exit is waited for rather than asserted at once, since it may follow later on the
        // looper.
        waitUntil("exit", () -> ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The newest popup window the app opened; the update and download pops are told apart by their
     * content views.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
