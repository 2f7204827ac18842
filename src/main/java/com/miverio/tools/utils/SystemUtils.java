/*
 * Reads facts about the running app and device: the version name, the bottom edge of the window's
 * visible frame, and whether the SDK level is at least Android N.
 */
package com.miverio.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;

/**
 * 系统与应用信息
 */
public class SystemUtils {

    private SystemUtils() {
    }

    /**
     * 当前应用的版本名，取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 窗口可用区域底边的屏幕纵坐标，即去掉导航栏后的可用高度
     */
    public static int getUsableHeight(Activity activity) {
        Rect rect = new Rect();
        // The visible frame leaves out system bars, and the soft keyboard too while it is showing,
        // so the returned value drops while the keyboard is open.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
