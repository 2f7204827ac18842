package com.fenrofen.bcwmall.util;

import android.text.TextUtils;

public class QiniuUtils {

    /**
     * The Qiniu image at the given size: the image is scaled and cut to width x height by Qiniu's
     * imageView2 processing.
     */
    public static String getQiniuUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView2/1/w/" + width + "/h/" + height;
    }
}
