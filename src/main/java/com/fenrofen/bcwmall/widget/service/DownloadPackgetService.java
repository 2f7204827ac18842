/*
 * Downloads one package per start on a new thread, then returns to the main thread to open the
 * installer and stop itself; progress reaches the app only as EventBus events.
 */
package com.fenrofen.bcwmall.widget.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.fenrofen.bcwmall.entity.UpdateEntry;
import com.fenrofen.bcwmall.event.DownloadingUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's package named by the "entry" extra, posts its progress as
 * DownloadingUpdateEvent (FAILED when it fails) and hands the finished file to the installer.
 */
public class DownloadPackgetService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateEntry entry = intent == null ? null : (UpdateEntry) intent.getSerializableExtra("entry");
        if (entry == null) {
            // A null intent or a missing entry leaves nothing to download, so this start ends at
            // once.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            File apk = download(entry.getUrl());
            handler.post(() -> {
                if (apk != null) {
                    install(apk);
                }
                // stopSelf with this startId stops the service only if no newer start request has
                // come in since.
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * The downloaded file, or null when the download failed.
     */
    private File download(String url) {
        // Falls back to the internal cache when there is no external cache dir; each download
        // overwrites the same file name.
        File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With 250,000 of 1,000,000 bytes done this is 25; when the length is unknown
                    // it stays 0 until the final 100.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        EventBus.getDefault().post(new DownloadingUpdateEvent(percent));
                    }
                }
            } finally {
                connection.disconnect();
            }
            EventBus.getDefault().post(new DownloadingUpdateEvent(100));
            return apk;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from connecting through writing, ends in a single FAILED event and a
            // null result.
            EventBus.getDefault().post(new DownloadingUpdateEvent(DownloadingUpdateEvent.FAILED));
            return null;
        }
    }

    private void install(File apk) {
        // The authority must match this app's FileProvider; the installer reads the file through
        // this content URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
