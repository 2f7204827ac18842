/*
 * Stores strings and longs under string keys in the private "bcwmall" preferences file. Each call
 * opens that file again through the App instance.
 */
package com.fenrofen.bcwmall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrofen.bcwmall.App;

/**
 * Values of the old screens, kept in the app's preferences file.
 */
public class DataUtils {

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("bcwmall", Context.MODE_PRIVATE);
    }

    public static void putPreferences(String key, String value) {
        // apply writes to disk in the background and returns at once, and a read right after it
        // already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static void putPreferences(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static String getPreferences(String key, String defValue) {
        // A missing key returns defValue, while a key stored as a long makes this string read
        // throw ClassCastException.
        return preferences().getString(key, defValue);
    }

    public static long getPreferences(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }
}
