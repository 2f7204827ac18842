/*
 * Returns true for a null or zero-length string.
 */
package com.fenrofen.bcwmall.util;

import android.text.TextUtils;

public class TextCheckUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
