/*
 * Shows a goods item's picture-and-text detail in a WebView, either by loading a URL or by
 * rendering an HTML fragment passed in. Both strings come from the arguments read in onCreate.
 * onViewCreated configures the WebView before loading, so the settings apply to the first page.
 * The URL takes precedence, and the HTML content is used only when the URL is null or empty.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.bcwmall.R;

/**
 * Description: 图文详情
 */
public class GoodsWebFragment extends Fragment {

    @BindView(R.id.webView)
    WebView webView;
    Unbinder unbinder;
    /**
     * Both strings are read in onCreate and stay null when the fragment has no arguments.
     */
    private String graphicDetailUrl;
    private String content;

    public static GoodsWebFragment newInstance(String url, String content) {
        GoodsWebFragment fragment = new GoodsWebFragment();
        Bundle args = new Bundle();
        args.putString("graphicDetailUrl", url);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            graphicDetailUrl = getArguments().getString("graphicDetailUrl");
            content = getArguments().getString("content");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_web, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWevView();

        // Settings are applied first, so they take effect for the very first load.
        loadUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWevView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets the page lay out at its own declared
        // width and open zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(webView.getSettings().LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * A null or empty URL falls back to wrapping content in a minimal HTML page.
     */
    private void loadUrl() {
        if (!TextUtils.isEmpty(graphicDetailUrl)) {
            webView.loadUrl(graphicDetailUrl);
        } else {
            // The style removes the body's border, padding and margins and stretches every image
            // to full width; top alignment removes the gap below inline images.
            String css = "<html><head><style>body{border:0;padding:0;margin:0}img{width:100%;vertical-align: top;}</style></head><body>";
            String end = "</body></html>";
            String html = css + content + end;
            // With a null base URL, relative links in the content have no base to resolve against.
            // The content is concatenated as is, so a null content renders as the text "null".
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }

    }
}
