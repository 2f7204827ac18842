/*
 * Robolectric tests of phone and SMS-code login, opened from the logged-out "me" tab entry. The
 * test backend remembers the last code sent to each phone, so a test can type the right code or a
 * deliberately wrong one. openLogin reaches the screen through the launcher. requestCode must run
 * before a code is typed, because it waits until the code has been sent and the countdown has
 * started. Results are checked through toasts, the login screen finishing, and the app's login
 * state and cookie.
 */
package com.fenrofen.bcwmall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LoginActivity;
import com.fenrofen.bcwmall.utils.Cookie;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with phone and SMS code from the "me" tab's login entry.
 */
public class LoginTest extends AccountTest {

    @Test
    public void newPhoneLogsInWithTheSmsCodeItGot() throws Exception {
        LoginActivity login = openLogin();
        // requestCode waits for the "sent" toast, so the backend already holds a code for this
        // phone when lastSmsCode reads it.
        requestCode(login, "13600000006");
        // While the 60-second countdown runs, the code button stays disabled.
        assertFalse(login.findViewById(R.id.btn_get_code).isEnabled());
        typeCode(login, backend.lastSmsCode("13600000006"));
        tap(login.findViewById(R.id.img_protocol_check));
        tap(login.findViewById(R.id.btn_login));

        // The login request completes asynchronously, and the screen finishes only when it
        // succeeds, so finishing marks success.
        waitUntil("login done", login::isFinishing);
        assertTrue(App.getInstance().isLogin());
        assertEquals("13600000006", Cookie.getInstance().get().getMobile());
    }

    @Test
    public void refusesBadPhoneMissingAgreementAndEmptyOrWrongCode() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1360000");
        // A seven-digit number is refused on the client with a format toast, before any code is
        // requested.
        tap(login.findViewById(R.id.btn_get_code));
        assertEquals("手机格式错误，请重新输入", ShadowToast.getTextOfLatestToast());

        requestCode(login, "13600000007");
        // With a code requested but the agreement unticked and no code typed, the agreement toast
        // comes first, so the agreement is checked before the code.
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.img_protocol_check));
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = backend.lastSmsCode("13600000007");
        // Adds one modulo 10000 and pads to four digits, so the typed code always differs from the
        // real one: "1234" becomes "1235", and "9999" becomes "0000".
        typeCode(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tap(login.findViewById(R.id.btn_login));
        // The wrong code is refused by the backend, so the toast arrives asynchronously.
        // Afterwards the screen stays open and no one is logged in.
        waitUntil("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(App.getInstance().isLogin());
    }

    private LoginActivity openLogin() throws Exception {
        // Each call starts a fresh launcher, opens the "me" tab and taps its login entry.
        // startedActivity hands back the login screen that tap launched.
        tap(openMeTab(startLauncher()).findViewById(R.id.tv_to_login));
        return startedActivity();
    }

    private static void requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        tap(login.findViewById(R.id.btn_get_code));
        waitUntil("code sent", () -> "已成功发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code button's text switches to the remaining-time format filled with 60, which shows
        // the countdown has started at 60.
        assertEquals(login.getString(R.string.remain_time_format, 60),
                ((TextView) login.findViewById(R.id.btn_get_code)).getText().toString());
    }

    private static void typeCode(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
    }
}
