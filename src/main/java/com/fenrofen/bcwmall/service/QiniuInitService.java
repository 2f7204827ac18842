/*
 * Makes sure an upload token exists: with no stored "key_qiniu_token" it asks the QiniuUploadOp
 * singleton to initialize and stops once that reports success or failure; with a token already
 * stored it stops at once.
 */
package com.fenrofen.bcwmall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.fenrofen.bcwmall.operator.QiniuUploadOp;
import com.fenrofen.bcwmall.util.DataUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class QiniuInitService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = DataUtils.getPreferences("key_qiniu_token", "");
        if (TextCheckUtils.isEmpty(token)) {
            // Stopping in both callbacks ends the service whichever way initialization turns out.
            QiniuUploadOp.getInstance().initQiniu(new QiniuUploadOp.UploadListener() {
                @Override
                public void onSuccess() {
                    stopSelf();
                }

                @Override
                public void onFailed() {
                    stopSelf();
                }
            });
        }else {
            stopSelf();
        }
        // A process killed before either callback fires gets the intent redelivered and repeats
        // the check.
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
