/*
 * Uploads files to Qiniu storage through one shared UploadManager. Each onUpload first fetches a
 * fresh upload token from the backend through QiniuTokenOperator. Only then does it put the file
 * under a time-based key, and the result reaches the caller's completion handler either way.
 */
package com.fenrofen.bcwmall.widget.manager;

import com.fenrofen.bcwmall.App;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.fenrofen.bcwmall.api.php.QiniuTokenOperator;

import java.io.File;

public class QiniuUploadManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static QiniuUploadManager instance;
    private UploadManager uploadManager = null;

    public static QiniuUploadManager getInstance(){
        if(instance == null){
            instance = new QiniuUploadManager();
        }
        return instance;
    }

    private QiniuUploadManager(){
        // The upload host, like the server roots, comes from a setting (default: the backend stand-in)
        String host = App.mSharePref.getSharePrefString("qiniu_up_host", "localhost:8080/qiniu");
        // The host is read only once, when the singleton is built, so a later change to the
        // setting takes effect only in a new process. Uploads go to that single fixed host over
        // plain HTTP.
        uploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).useHttps(false).build());
    }

    /**
     * A new token is requested for every upload. If that request fails, nothing is uploaded and
     * handler is called with an error response.
     */
    public void onUpload(final File file, final UpCompletionHandler handler, final UploadOptions UploadOptions) {
        // 重新初始化上传信息
        initQiniu(new UploadListener() {
            @Override
            public void onSuccess(String token) {
                // The key is the current millisecond time followed by a random number from 0 to
                // 9999. Example: time 1000 and random 42 give key "100042".
                uploadManager.put(file, String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 10000)), token, handler, UploadOptions);
            }

            @Override
            public void onFailed() {
                handler.complete(null, ResponseInfo.invalidToken("upload token request failed"), null);
            }
        });
    }

    private void initQiniu(final UploadListener listener) {
        final QiniuTokenOperator qiniuTokenOperator = new QiniuTokenOperator(App.getInstance());
        // The token is read back from the operator only when the request reports success. A null
        // listener makes both outcomes silent.
        qiniuTokenOperator.onReq((isSucc, return_req) -> {
                if (isSucc) {
                    if(listener != null){
                        listener.onSuccess(qiniuTokenOperator.getQiniu_token());
                    }
                } else {
                    if(listener != null){
                        listener.onFailed();
                    }
                }
        });
    }

    /**
     * Receives the outcome of one token request: the token on success, or nothing on failure.
     */
    public interface UploadListener{

        void onSuccess(String token);

        void onFailed();
    }


}
