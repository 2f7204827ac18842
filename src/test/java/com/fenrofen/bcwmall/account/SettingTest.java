/*
 * Tests of the logout flow in settings, reached from the "me" page. Logging out asks for
 * confirmation in a dialog. Confirming closes settings, shows a success toast and clears both the
 * login state and the cookie. Returning to the "me" tab afterwards shows the logged-out page.
 * Without a login, settings hide the logout button.
 */
package com.fenrofen.bcwmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.SettingActivity;
import com.fenrofen.bcwmall.utils.Cookie;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log out from the settings reached from the "me" page.
 */
public class SettingTest extends AccountTest {

    @Test
    public void logsOutFromSettings() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startLauncher();
        View me = openMeTab(activity);
        // Waits until the logged-in section is shown, so the login has been picked up before
        // settings open.
        waitUntil("user", () -> me.findViewById(R.id.ll_has_login).getVisibility() == View.VISIBLE);
        tap(me.findViewById(R.id.ll_settings));
        SettingActivity settings = startedActivity();

        tap(settings.findViewById(R.id.btn_logout));
        // The confirmation appears as the most recent dialog, and its message and confirm button
        // are looked up inside it.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        tap(ask.findViewById(R.id.tv_confirm));
        assertTrue(settings.isFinishing());
        assertEquals(settings.getString(R.string.login_out_success), ShadowToast.getTextOfLatestToast());
        assertFalse(App.getInstance().isLogin());
        assertNull(Cookie.getInstance().get());

        // Switching away and back reloads the "me" tab, which must now show the login entry.
        tap(activity.findViewById(R.id.ll_home));
        openMeTab(activity);
        waitUntil("logged-out page", () -> me.findViewById(R.id.tv_to_login).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsOfferNoLogoutWhenLoggedOut() throws Exception {
        // No loginAs here, so the launcher starts logged out.
        tap(openMeTab(startLauncher()).findViewById(R.id.ll_settings));
        SettingActivity settings = startedActivity();
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
    }
}
