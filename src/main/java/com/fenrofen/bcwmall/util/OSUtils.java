package com.fenrofen.bcwmall.util;

import android.os.Build;

public class OSUtils {

    /**
     * Whether the system is Marshmallow or later, where permissions are asked at run time.
     */
    public static boolean hasMMR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
