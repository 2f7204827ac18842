/*
 * ARouter hook that rewrites every string path before lookup, so bare route names resolve under
 * the app's "/bcwmall/" prefix. URI-based navigation passes through unchanged.
 */
package com.fenrofen.bcwmall.router.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.fenrofen.bcwmall.router.RouterUrl;

@Route(path = RouterUrl.SERVICE_PATH_REPLACE)
public class PathReplaceServiceImpl implements PathReplaceService {

    @Override
    public void init(Context context) {

    }

    /**
     * 非本应用及 ARouter 系统的路径统一加上 /bcwmall/ 前缀
     */
    @Override
    public String forString(String path) {
        if (path.startsWith(RouterUrl.SCHEME) || path.startsWith(RouterUrl.SYSTEM)){
            return path;
        } else if (path.startsWith("/")){
            // The leading slash is dropped before prefixing, so "/home" becomes "/bcwmall/home"
            // and not "/bcwmall//home". A path without a slash, such as "home", gets the same
            // result from the branch below.
            return RouterUrl.SCHEME + path.substring(1);
        } else {
            return RouterUrl.SCHEME + path;

        }
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }
}
