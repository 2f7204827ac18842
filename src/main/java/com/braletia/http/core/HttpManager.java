/*
 * Runs an HTTP GET on a worker thread of a shared pool, reads the whole body as UTF-8 text and
 * turns it into the requested type with GsonUtils.fromJson2. get builds the URL, appending params
 * through UrlUtils.buildUrl only when the list is given, then hands the work to the executor.
 * request fetches the body and throws for any status other than 200. The single instance shares
 * one pool and one main-looper handler across every call.
 */
package com.braletia.http.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.braletia.http.entity.NameValuePair;
import com.braletia.http.url.UrlUtils;
import com.miverio.tools.json.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 简单的 HTTP GET：在后台线程请求，把返回的 JSON 解析成指定类型后在主线程交给回调；
 * 请求或解析失败时只记录日志，不回调
 */
public class HttpManager {

    private static final String TAG = "HttpManager";
    /**
     * Used for both the connect and the read timeout, in milliseconds, so each phase may take up
     * to 15 s.
     */
    private static final int TIMEOUT = 15000;
    private static final HttpManager INSTANCE = new HttpManager();

    /**
     * Cached pool: a get that finds no idle thread starts a new one, so requests made together run
     * in parallel.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so the callback runs on the UI thread whichever worker finished the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param params 拼到 url 上的参数，可为 null
     */
    public <T> void get(Class<T> type, String url, List<NameValuePair> params, DataCallback<T> callback) {
        final String requestUrl = params == null ? url : UrlUtils.buildUrl(url, params);
        executor.execute(() -> {
            try {
                T data = GsonUtils.fromJson2(request(requestUrl), type);
                // Posted rather than called directly, so the callback never runs on the worker
                // thread.
                mainHandler.post(() -> callback.dataCallback(data));
            } catch (IOException | RuntimeException e) {
                // Runtime failures while parsing or posting are logged the same way as I/O errors
                // instead of ending the worker task with an exception.
                Log.w(TAG, "request failed: " + requestUrl, e);
            }
        });
    }

    private String request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            // Any other status, including other 2xx codes such as 201, becomes an IOException
            // carrying the code.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int length;
                // read returns -1 at end of stream; each chunk of up to 4096 bytes is appended to
                // the in-memory buffer.
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // In finally, so the connection is released on the error path too, including the
            // non-200 throw.
            connection.disconnect();
        }
    }
}
