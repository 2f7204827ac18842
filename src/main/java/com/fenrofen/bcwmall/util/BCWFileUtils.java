package com.fenrofen.bcwmall.util;

import com.fenrofen.bcwmall.App;

import java.io.File;

public class BCWFileUtils {

    /**
     * The app's cache folder on shared storage (so the camera can write there), else its own.
     */
    public static String getCachePath() {
        File dir = App.getInstance().getExternalCacheDir();
        return (dir != null ? dir : App.getInstance().getCacheDir()).getAbsolutePath();
    }
}
