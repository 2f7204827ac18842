/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, reading the address from the
 * fragment arguments. Every load goes through loadUrl, whether it is started by initData, a
 * pull-down, a tap on the loading layout, or a login or logout event. loadUrl tells a parent
 * fragment that implements LoadingInterface when loading starts, and the chrome client tells it
 * when the page reaches 100%. Navigation is split: matching URLs stay in this WebView, and others
 * go to ActionUtil.go. Main-frame errors replace the page with about:blank.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.Unbinder;

import com.miverio.tools.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.event.LogoutEvent;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.widget.ScrollConflictWebView;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebFragment extends BaseAdapterFragment {
    @BindView(R.id.child_loading_layout)
    LoadingLayout childLoadingLayout;
    @BindView(R.id.web_view)
    ScrollConflictWebView webView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private String url;

    /**
     * The url is stored under the key "url" and read back with getString in initViews.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        initWebViewSetting();
        // Registration is paired with unregister in onDestroyView, so the subscriber methods below
        // only fire while the view exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Starts a refresh after a 500 ms delay; the refresh listener set in initListener then
        // calls loadUrl, so the page reloads with the new login state.
        refreshLayout.autoRefresh(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshLayout.autoRefresh(500);
    }

    @Override
    public void initListener() {
        // Tapping the loading layout's state view, for example an error state, retries the load.
        childLoadingLayout.setStateClickListener(view -> loadUrl());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded at all.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If "&break=bcw" or "auth.php" appears anywhere in the URL, it loads inside this
                // WebView. Any other URL goes to ActionUtil.go, whose result is returned: true
                // stops the WebView from loading the URL itself.
                if (Pattern.compile("(&break=bcw|auth.php)").matcher(url).find()) {
                    view.loadUrl(url);
                    return true;
                }
                return ActionUtil.go(getContext(), url);
            }

            // Newer Android versions call this request-based overload and older ones call the
            // String overload, so the routing rule must be kept the same in both.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (Pattern.compile("(&break=bcw|auth.php)").matcher(url).find()) {
                    view.loadUrl(url);
                    return true;
                }
                return ActionUtil.go(getContext(), url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                int code = errorResponse.getStatusCode();
                // Only the main frame counts. A 404 for an image or script leaves the page alone,
                // while a 404 or 500 for the page itself blanks it.
                if (request.isForMainFrame() && (404 == code || 500 == code)) {
                    webView.loadUrl("about:blank");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Negative codes are WebViewClient's ERROR_* values for load failures such as a
                // failed host lookup; the page is blanked instead of showing the built-in error
                // page.
                if(errorCode < 0) {
                	webView.loadUrl("about:blank");
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a finished load stops the pull-down spinner, shows the content and ends the
                // parent's loading indicator. Without a parent fragment nothing is updated.
                if (newProgress == 100) {
                    if (getParentFragment() == null) {
                        return;
                    }
                    refreshLayout.finishRefresh();
                    childLoadingLayout.showContentView();
                    if (getParentFragment() instanceof LoadingInterface) {
                        ((LoadingInterface) getParentFragment()).endLoadingForActivity();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Before Android M there is no onReceivedHttpError, so an error page is guessed
                // from its title; a title such as "404 Not Found" blanks the page.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                        webView.loadUrl("about:blank");
                    }
                }

            }
        });
        // The cast picks the OnRefreshListener overload for the lambda.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> loadUrl());
    }

    @Override
    public void initData() {
        loadUrl();
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_web;
    }

    @Override
    public void onDestroyView() {
        // Teardown order: the WebView is emptied, its history cleared and it is detached from its
        // parent before destroy is called. It is then nulled, so the null check skips this block
        // if no view was bound.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    private void loadUrl() {
        if (getParentFragment() == null) {
            return;
        }
        // During a pull-down the refresh header already shows progress, so the parent is asked to
        // show its loading indicator only for loads that were not started by the header.
        if (!refreshLayout.getState().isHeader) {
            if (getParentFragment() instanceof LoadingInterface) {
                ((LoadingInterface) getParentFragment()).startLoadingForActivity();
            }
        }
        if (Pattern.compile("^(http://|https://)").matcher(url).find()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(RegexUtil.discoverRedirection(url));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        webView.setBackgroundColor(0); // 设置背景色
        webView.getSettings().setJavaScriptEnabled(true);
        // The wide viewport together with overview mode scales the page to fit the view's width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.requestFocus();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

}
