/*
 * Covers WeChat login and the agreement pages. Before each test the WeChat API base address is
 * pointed at the backend, so requests the app makes with an auth code go to it. Tests reach the
 * login screen with openLogin and then play the WeChat app's reply with deliverAuth, which sends a
 * SendAuth response through the SDK channel and expects the entry activity to start and finish at
 * once. What follows depends on the backend: an unknown WeChat account leads to BindPhoneActivity,
 * while one bound before logs straight in and finishes the login screen.
 */
package com.fenrofen.bcwmall.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.ui.activity.BindPhoneActivity;
import com.fenrofen.bcwmall.ui.activity.HtmlActivity;
import com.fenrofen.bcwmall.ui.activity.LoginActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.utils.Cookie;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login with a phone bound to a new WeChat account; the agreement pages.
 */
public class WeChatLoginTest extends AppTest {

    @Before
    public void pointWeChatAtBackend() {
        // Constants.WXAPI is static and set again before each test, since backend.url() belongs to
        // the running backend.
        Constants.WXAPI = backend.url();
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhone() throws Exception {
        LoginActivity login = openLogin();
        // The agreement box is ticked first; the WeChat tap then only gives the not-installed
        // toast, so the reply is delivered by hand.
        tap(login.findViewById(R.id.img_protocol_check));
        tap(login.findViewById(R.id.btn_wechat));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // The code belongs to a new WeChat account with this nick, and that nick is what the bound
        // user carries afterwards.
        deliverAuth(backend.wechatAuthCode("微信小青"));
        BindPhoneActivity bind = startedActivity();
        EditText mobile = bind.findViewById(R.id.et_mobile);
        mobile.setText("13600000066");
        tap(bind.findViewById(R.id.btn_get_code));
        waitUntil("code sent", () -> "已成功发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(backend.lastSmsCode("13600000066"));
        tap(bind.findViewById(R.id.btn_liaison));
        waitUntil("bound and logged in", bind::isFinishing);
        // Binding ends the bind screen with RESULT_OK and a logged-in user.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13600000066", Cookie.getInstance().get().getMobile());
        assertEquals("微信小青", Cookie.getInstance().get().getNick());
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void weChatAccountBoundBeforeLogsStraightInAndItsPhoneTakesNoOther() throws Exception {
        // The first account's code is taken before the login screen opens; a later code for the
        // same nick reaches the same account.
        String first = backend.wechatAuthCode("微信老用户");
        LoginActivity login = openLogin();
        deliverAuth(first);
        BindPhoneActivity bind = startedActivity();
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13700000003");
        tap(bind.findViewById(R.id.btn_get_code));
        waitUntil("code sent", () -> backend.lastSmsCode("13700000003") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(backend.lastSmsCode("13700000003"));
        tap(bind.findViewById(R.id.btn_liaison));
        waitUntil("bound", bind::isFinishing);
        // Clearing the cached user and the stored token logs out, so the next reply starts a fresh
        // login.
        Cookie.getInstance().set(null);
        App.mSharePref.removeKey("token");

        deliverAuth(backend.wechatAuthCode("微信新朋友"));
        BindPhoneActivity other = startedActivity();
        ((EditText) other.findViewById(R.id.et_mobile)).setText("13700000003");
        tap(other.findViewById(R.id.btn_get_code));
        // A second WeChat account asking a code for the already-bound phone is refused when the
        // code is requested.
        waitUntil("refused", () -> "该手机号已绑定其他微信账号".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the code button is enabled again so another phone can be tried.
        assertTrue(other.findViewById(R.id.btn_get_code).isEnabled());

        // A fresh code for the first nick reaches the account bound above, so no bind screen opens
        // and the login screen finishes.
        deliverAuth(backend.wechatAuthCode("微信老用户"));
        waitUntil("logged in", login::isFinishing);
        assertEquals("13700000003", Cookie.getInstance().get().getMobile());
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void agreementPrivacyAndAboutPagesShowTheServedPages() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.tv_protocol1));
        assertEquals("用户注册协议", title(startedActivity()));
        tap(login.findViewById(R.id.tv_protocol2));
        assertEquals("隐私政策", title(startedActivity()));

        // The login screen is closed so the launcher started next is the one in front.
        login.finish();
        MainActivity main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        waitUntil("profile", () -> main.findViewById(R.id.ll_settings) != null);
        tap(main.findViewById(R.id.ll_settings));
        Activity settings = startedActivity();
        tap(settings.findViewById(R.id.ll_about_us));
        assertEquals("关于我们", title(startedActivity()));
    }

    private String title(HtmlActivity page) throws Exception {
        // The page's WebView is the first child of fl_web; the served page must hold paragraph
        // text, not just load.
        String html = loadPage((WebView) ((ViewGroup) page.findViewById(R.id.fl_web)).getChildAt(0));
        assertTrue(html.contains("</p>"));
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    private LoginActivity openLogin() throws Exception {
        MainActivity main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        waitUntil("profile", () -> main.findViewById(R.id.tv_to_login) != null && main.findViewById(R.id.tv_to_login).isShown());
        tap(main.findViewById(R.id.tv_to_login));
        return startedActivity();
    }

    /**
     * What the WeChat app does once the user allows the login: it starts the app's
     * wxapi.WXEntryActivity with the SendAuth response, through the SDK's message channel.
     */
    private void deliverAuth(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send returns true only when the message was passed on; the entry activity started by it
        // is checked next.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Activity entry = startedActivity();
        // The entry activity handles the response and finishes itself straight away.
        assertTrue(entry.isFinishing());
    }
}
