package com.fenrofen.bcwmall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.router.RouterUrl;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Opens a link that comes from the server: an app route path such as "data-list/detail-goods?id=1"
 * (alone or on the shop's web host), "home/index" and "user-event/list-cart" for the main tabs,
 * "superVip", and web pages ("act/..." and other sites) in HtmlActivity.
 */
public class ActionUtil {

    public static boolean go(Context context, String url) {
        return go(context, url, false);
    }

    /**
     * fromWeb: the link was tapped in a page that HtmlActivity shows; links that are no app
     * screen then return false, so the page loads them itself.
     *
     * @return whether the link was opened
     */
    public static boolean go(Context context, String url, boolean fromWeb) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        if (scheme.startsWith("http")) {
            String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
            if (!host.equals("shop.example") && !host.endsWith(".shop.example")) {
                return !fromWeb && goWeb(url);
            }
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.startsWith(RouterUrl.SCHEME.substring(1))) {
            path = path.substring(RouterUrl.SCHEME.length() - 1);
        }
        if (path.equals("home/index")) {
            return showTab(context, "mall_fragment");
        } else if (path.equals("user-event/list-cart")) {
            return showTab(context, "cart_fragment");
        } else if (path.equals("superVip")) {
            ARouter.getInstance().build(RouterUrl.NORMAL).navigation(context);
            return true;
        } else if (path.startsWith("act/")) {
            return !fromWeb && goWeb(scheme.startsWith("http") ? url : url.trim().replaceFirst("^/+", ""));
        }
        final boolean[] lost = {false};
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        ARouter.getInstance().build(Uri.parse(RouterUrl.SCHEME + path + query)).navigation(context, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                lost[0] = true;
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        });
        if (lost[0] && !fromWeb) {
            // Not a screen of the app: the web page of the same link.
            return goWeb(url);
        }
        return !lost[0];
    }

    /**
     * Opens a web page: a full URL, or a path that the server resolves (see HtmlActivity).
     */
    public static boolean goWeb(String url) {
        ARouter.getInstance().build(RouterUrl.HTML).withString("url", url).navigation();
        return true;
    }

    private static boolean showTab(Context context, String tag) {
        EventBus.getDefault().post(new PageSwitchEvent(tag));
        ARouter.getInstance().build(RouterUrl.HOME)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
        return true;
    }
}
