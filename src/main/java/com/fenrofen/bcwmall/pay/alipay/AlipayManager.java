/*
 * Runs Alipay authorization and payment through the Alipay SDK, using a new worker thread for each
 * call. Each worker hands the SDK's result Map to a Handler, which reads the status and calls the
 * registered listener on the Handler's thread. The Activity passed to the constructor is used both
 * by the SDK tasks and by the auth toasts. Listeners are read only when a result arrives, so they
 * may be set after authV2 or payV2 is called, as long as this happens before the result comes
 * back.
 */
package com.fenrofen.bcwmall.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.util.Map;

public class AlipayManager {

    /**
     * Message.what tags that tell the Handler which kind of result msg.obj holds; the worker
     * runnables set them and handleMessage switches on them.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates this
     * manager. Construct the manager on a thread that has a Looper, such as the main thread;
     * results and listener calls then run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        if (onPayResultListener != null) {
                            onPayResultListener.onSuccess();
                        }
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 支付结果确认中
                        if (onPayResultListener != null) {
                            onPayResultListener.onWaiting();
                        }
                    } else {
                        if (onPayResultListener != null) {
                            onPayResultListener.onFailure();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The toast shows even when no auth listener is set.
                        CommonUtil.showToast(activity, "授权成功");
                        if (onAuthResultListener != null) {
                            onAuthResultListener.onSuccess(authResult.getUserId());
                        }
                    } else {
                        // 授权失败
                        CommonUtil.showToast(activity, "授权失败");
                        if (onAuthResultListener != null) {
                            onAuthResultListener.onFailure();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private Activity activity;
    private OnPayResultListener onPayResultListener;
    private OnAuthResultListener onAuthResultListener;

    public AlipayManager(Activity activity) {
        this.activity = activity;
    }

    public interface OnAuthResultListener {
        void onSuccess(String userId);

        void onFailure();
    }

    public interface OnPayResultListener {
        void onSuccess();

        void onWaiting();

        void onFailure();
    }

    /**
     * 支付宝授权
     *
     * @param authInfo 授权内容
     */
    public void authV2(String authInfo) {
        // AuthTask.authV2 returns only with the result Map, so the call runs on a new thread and
        // the result travels back through mHandler.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(activity);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(authInfo, true);

            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 支付宝支付
     *
     * @param payInfo 支付参数
     */
    public void payV2(String payInfo) {
        // Each call starts its own thread and posts its own result message, so each of several
        // overlapping calls reaches the listener separately.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Replaces any earlier listener; if it is null, pay results are dropped without notice.
     */
    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    /**
     * Replaces any earlier listener; if it is null, auth results still show their toast but reach
     * no callback.
     */
    public void setOnAuthResultListener(OnAuthResultListener onAuthResultListener) {
        this.onAuthResultListener = onAuthResultListener;
    }

}
