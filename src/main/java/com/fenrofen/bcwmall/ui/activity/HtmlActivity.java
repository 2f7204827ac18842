/*
 * Shows a web page in an AgentWeb view inside the fl_web container, with the page title mirrored
 * in the title bar. The target URL comes from the "url" route parameter. url() decorates shop-host
 * URLs with business, is_act and login token query parameters, and routes shop-host navigations
 * out through ActionUtil. The activity registers on EventBus in onCreate and reloads the page on a
 * LoginEvent, so a token can be added after the user signs in. Back presses walk the web history
 * before closing the screen.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.RegexUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at the "/bcwmall/appHtml" path; the "url" parameter becomes htmlUrl.
 */
@Route(path = "/bcwmall/appHtml", extras = RouterExtras.EXTRA_COMMON)
public class HtmlActivity extends BaseImmersionBarActivity {
    /**
     * Filled by the ARouter injector from the "url" intent extra. url() rewrites it in place.
     */
    @Autowired(name = "url")
    String htmlUrl;
    @BindView(R.id.fl_web)
    FrameLayout flWeb;
    /**
     * Created in initView. It stays null if setup did not run, which is why onDestroy and
     * onKeyDown check it.
     */
    private AgentWeb agentWeb;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);
        // Registered before the web view exists and unregistered in onDestroy, so onLogin can
        // receive events for the whole life of the screen.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops a late LoginEvent from reaching a web view that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        // Builds the web view inside fl_web at full size, with a red progress indicator, a title
        // callback, an error layout and the URL-routing client below, then loads url().
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWeb, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.color_red), 1)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Shows each page's title in the custom title bar.
                        tvTitle.setText(title);
                    }
                })
                .setMainFrameErrorView(R.layout.layout_error_webview, -1)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null) {
            // Lets AgentWeb consume the key, such as back with web history. Only unhandled keys
            // reach the activity.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Goes back one page while the web view has history. Otherwise it closes the screen as a
        // normal back press.
        if (agentWeb != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.back();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the String overload of shouldOverrideUrlLoading adds behaviour. The others defer to the
     * base class, whose request-based overload passes the URL string on to the String overload.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shop-host links are handed to ActionUtil.go. If it reports them handled, the web
            // view does not load them. Other links, or ones ActionUtil declines, fall back to the
            // default loading.
            return isShopUrl(url) && ActionUtil.go(null, url, true) || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    };

    private static boolean isShopUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Relative strings and strings without a scheme parse with a null scheme or host and are
        // rejected here.
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("shop.example") || host.endsWith(".shop.example");
    }

    private String url() {
        if (isShopUrl(htmlUrl)) {
            if (!htmlUrl.contains("business=")) {
                if (htmlUrl.contains("?")) {
                    htmlUrl += "&business=baseApp";
                } else {
                    htmlUrl += "?business=baseApp";
                }
            }
            // Uses "&" because the business step above has just made sure the URL carries a query
            // string.
            if (!htmlUrl.contains("is_act=")){
                htmlUrl += "&is_act=1";
            }
            // The token is added only once the app reports a login, which is why onLogin reloads
            // through this method.
            if (!htmlUrl.contains("token=") && App.getInstance().isLogin()){
                htmlUrl += "&token="+App.getInstance().getToken();
            }
            return htmlUrl;
        } else {
            // Non-shop strings that do not start with "http" are passed to
            // RegexUtil.discoverRedirection with index 1 rather than loaded as is.
            if (!htmlUrl.startsWith("http")) {
                return RegexUtil.discoverRedirection(htmlUrl,1);
            }
            return htmlUrl;
        }
    }

    /**
     * Delivered on the main thread. It reloads the page through url(), so a shop page picks up the
     * token after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent login) {
        agentWeb.getUrlLoader().loadUrl(url());
    }

}
