/*
 * Sends the WeChat Pay unified-order POST through a Volley queue and reports the raw response text
 * to a BaseOperator.RspListener. onReq checks connectivity with NetWorkUtil, builds a
 * StringRequest whose callbacks read the shared listener field, attaches a retry policy and hands
 * the request to OperateManager. OperateManager is a process-wide holder of one RequestQueue.
 */
package com.fenrofen.bcwmall.ui.pay.wechat;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivity;

import java.util.Map;

/**
 * 微信支付下单的Volley网络请求
 */
public class WXPayOperator {
    public String jsonString;
    public BaseOperator.RspListener listener;
    public Context context;
    public App app;
    public boolean showToast = true;
    public boolean showLoading = true;
    public int TIMEOUT_MS = 15000;
    /** 失败重试次数 **/
    private static final int TIMEOUT_RETRY_TIMES = 2;
    private float BACKOFMULTIPLIER = 1f;
    public int CONNECTION_TIMEOUT_MS = 15000;
    public WXPayOperator(Context context) {
        this.context = context;
        app = App.getInstance();
    }

    public void setSocketTimeOut(int mills){
       this.TIMEOUT_MS = mills;
    }

    public void onReq(BaseOperator.RspListener listener) {
        // With no network, the listener is called with (false, null) right away on the caller's
        // thread and isn't stored; a toast appears only when the context is a BaseActivity.
        if (context != null && !NetWorkUtil.getIfHaveNetWork(context)) {
            if(context instanceof BaseActivity){
                ((BaseActivity) context).showToast(context.getString(R.string.network_loading_failed));
            }
            listener.onRsp(false, null);
        } else {
            // The listener is a shared field, so a second onReq before the first reply arrives
            // sends both replies to the second listener.
            this.listener = listener;
            StringRequest req = getStringRequest();
            //超时重新请求
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(TIMEOUT_MS,TIMEOUT_RETRY_TIMES,BACKOFMULTIPLIER);
            req.setRetryPolicy(retryPolicy);
            OperateManager.getInstance(context).onReq(req);
        }
    }

    public String initUrl() {
        return "https://api.mch.weixin.qq.com/pay/unifiedorder";
    }

    /**
     * 构建POST请求
     */
    private StringRequest getStringRequest() {
        String url = initUrl();

        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (listener != null) {
                    listener.onRsp(true, s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (listener != null) {
                    listener.onRsp(false, null);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns Volley's default parameters, so this class adds no form fields to the
                // request.
                return super.getParams();
            }
        };
        return req;
    }

    public static class OperateManager {

        private static OperateManager manager = null;
        private RequestQueue queue;

        public static synchronized OperateManager getInstance(Context context) {
            // The first context ever passed creates the queue; later contexts are ignored until
            // onDestroy clears the instance.
            if (manager == null)
                manager = new OperateManager(context);
            return manager;
        }

        private OperateManager(Context context) {
            if (queue != null) {
                queue.cancelAll(10);//请求队列中的所有的tag为10的请求全部取消掉
            }
            queue = Volley.newRequestQueue(context);
        }

        public synchronized void onReq(Request<? extends Object> req) {
            queue.add(req);
        }

        /**
         * Cancels requests tagged 10 and stops the queue. A reference still held to this manager
         * keeps the stopped queue, while the next getInstance builds a new one.
         */
        public void onDestroy() {
            if (queue != null) {
                queue.cancelAll(10);
                queue.stop();
            }
            manager = null;
        }
    }
}
