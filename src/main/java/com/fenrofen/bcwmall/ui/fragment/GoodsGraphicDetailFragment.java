/*
 * Shows a goods item's graphic description in a DragWebView, taken from the "goods_info_url" or
 * "goods_info" arguments. A non-empty URL is loaded directly. Otherwise the goods_info HTML is
 * wrapped in a page whose CSS stretches paragraphs, images and tables to full width. The instance
 * is retained, and initWebPage runs on every onCreateView, so the settings and content are applied
 * again to each new view. onDestroyView drops both the view and the web view reference.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.draglayout.DragWebView;

@SuppressLint("ValidFragment")
public class GoodsGraphicDetailFragment extends BaseFragment {
    private View contentView;
    @BindView(R.id.dragWebView)
    DragWebView dragWebView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and bound once per view. onDestroyView drops the view, so it is rebuilt with
        // the current activity's context.
        if (contentView == null) {
            // With a null root, the layout's own root layout_ attributes are not applied, and the
            // container decides the size.
            contentView = inflater.inflate(R.layout.fragment_goods_graphic_details, null);
            ButterKnife.bind(this, contentView);
        }
        initWebPage();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWebPage() {
        // getArguments must be non-null here. Either key may be absent and read as null. If both
        // are absent, string concatenation puts the text null into the page body.
        String goods_info = getArguments().getString("goods_info");
        String goods_info_url = getArguments().getString("goods_info_url");
        // Pinch zoom is enabled while the zoom buttons stay hidden. The wide viewport with
        // overview mode scales a wide page down to the screen width.
        dragWebView.getSettings().setJavaScriptEnabled(true);
        dragWebView.getSettings().setSupportZoom(true);
        dragWebView.getSettings().setBuiltInZoomControls(true);
        dragWebView.getSettings().setDisplayZoomControls(false);
        dragWebView.getSettings().setUseWideViewPort(true);
        dragWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        dragWebView.getSettings().setLoadWithOverviewMode(true);
        if(!TextCheckUtils.isEmpty(goods_info_url)){
            dragWebView.loadUrl(goods_info_url);
        }else{
            String htmlString = "<html>\n";
            htmlString += "<head>\n";
            // Paragraphs, images and tables fill the width, and images keep their proportions
            // through height auto. Elements with class desc_anchor collapse to zero size.
            htmlString += "<style type=\"text/css\">\n" +
                    "\t\tp {\n" +
                    "\t\t\twidth: 100%;\n" +
                    "\t\t\tpadding: 0;\n" +
                    "\t\t\tmargin: 0;\n" +
                    "\t\t}\n" +
                    "\t\timg {\n" +
                    "\t\t\twidth: 100%;\n" +
                    "\t\t\theight: auto;\n" +
                    "\t\t}\n" +
                    "\t\ttable {\n" +
                    "\t\t\twidth: 100%\n" +
                    "\t\t}\n" +
                    "\t\t.desc_anchor {\n" +
                    "\t\t\twidth: 0;\n" +
                    "\t\t\theight: 0;\n" +
                    "\t\t}\n" +
                    "\n" +
                    "\t</style>";
            htmlString +="</head>\n";
            htmlString += "<body>\n";
            htmlString += goods_info+ "\n";
            htmlString += "</body>\n";
            htmlString += "</html>\n";
            // With a null base URL and history URL, the string is shown as UTF-8 HTML.
            dragWebView.loadDataWithBaseURL(null,htmlString, "text/html", "UTF-8", null);
            // Setting any WebViewClient keeps link taps inside this WebView instead of handing
            // them to another app. This runs only on the HTML branch.
            dragWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are cleared because binding happens only inside the null check in onCreateView. A
        // new view is inflated and bound only when contentView is null.
        contentView = null;
        dragWebView = null;
    }
}
