/*
 * Hosts a single web page fragment under a custom toolbar. onCreate inflates the layout and calls
 * initView. initView reads the title, URL and order flag from the launching intent, shows or hides
 * the navigation bar depending on whether a title was given, and passes the URL to one of the two
 * loadUrl overloads. Each overload replaces any fragment tagged WEB_TAG with a new WebFragment in
 * one transaction on content_frame.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.fragment.WebFragment;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class WebActivity extends BaseCustomBarActivity {
    /**
     * The three public keys name the intent extras that initView reads; WEB_TAG only labels the
     * hosted fragment so later loads can find it.
     */
    public static final String WEB_URL = "web_url";
    public static final String KEY_ORDER = "key_order";
    public static final String WEB_TITLE = "web_title";
    private static final String WEB_TAG = "web_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initView();
    }

    private void loadUrl(String url) {
        WebFragment webFragment = WebFragment.newInstance(url);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The old tagged fragment is removed in the same transaction as the new one is added, so
        // loading again replaces the page instead of stacking fragments in content_frame.
        Fragment fragment = fragmentManager.findFragmentByTag(WEB_TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.add(R.id.content_frame, webFragment, WEB_TAG).commit();
    }

    private void loadUrl(String url,String title,boolean isShowTitle) {
        WebFragment webFragment = WebFragment.newInstance(url);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(WEB_TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.add(R.id.content_frame, webFragment, WEB_TAG).commit();
    }



    private void initView() {
        String url;
        String title;

        if (getIntent() != null) {
            //web title --- start
            title = getIntent().getStringExtra(WEB_TITLE);
            // When TextCheckUtils.isEmpty reports the title empty, the whole navigation bar is
            // hidden rather than showing a toolbar with no text.
            if (!TextCheckUtils.isEmpty(title)) {
                findViewById(R.id.navbar).setVisibility(View.VISIBLE);
                setToolbarTitle(title);
            } else {
                findViewById(R.id.navbar).setVisibility(View.GONE);
            }
            //web title --- end
            url = getIntent().getStringExtra(WEB_URL);
            boolean isOrder = getIntent().getBooleanExtra(KEY_ORDER, false);
            // KEY_ORDER defaults to false, so intents without it take the first branch; when the
            // URL counts as empty, neither branch runs and nothing is loaded into the frame.
            if (!TextCheckUtils.isEmpty(url) && !isOrder) {
                loadUrl(url);
            }else if (!TextCheckUtils.isEmpty(url) && isOrder){
                loadUrl(url,title,isOrder);
            }
        }
    }
}
