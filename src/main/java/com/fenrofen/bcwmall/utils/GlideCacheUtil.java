/*
 * Measures Glide's disk cache folder and clears Glide's caches through one shared instance.
 * getCacheSize adds up file sizes recursively and formats the total; clearImageAllCache works
 * independently of it.
 */
package com.fenrofen.bcwmall.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of Glide's image caches.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Size of Glide's disk cache, e.g. "1.2MB".
     */
    public String getCacheSize(Context context) {
        return formatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Clears the memory cache at once and the disk cache on a worker thread (Glide requires both).
     */
    public void clearImageAllCache(Context context) {
        // The application context keeps the worker thread from holding an activity.
        Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        // A size read right after this call may still count files that are not yet deleted.
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file counts as its own length.
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error; that folder then counts as 0.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private String formatSize(long size) {
        // "0.#" keeps at most one decimal and drops a trailing zero: 1536 gives "1.5KB", 2048
        // gives "2KB", and 1300000 gives "1.2MB".
        DecimalFormat format = new DecimalFormat("0.#");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1024d / 1024d) + "MB";
        }
        return format.format(size / 1024d / 1024d / 1024d) + "GB";
    }
}
