package com.fenrofen.bcwmall.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.braletia.http.entity.NameValuePair;
import com.braletia.http.url.UrlUtils;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.utils.Cookie;
import com.miverio.tools.json.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the requests to the PHP server (Constants.ENVP). A subclass sets action in initAction,
 * fills params and reads result_data in onParser. The request carries two fields: data, the params
 * as one JSON object, and token. The reply is {result_code, result_info, result_data}; result_code 0
 * is success, and the listener gets this operator. On failure it gets the message to show, and
 * getCode tells the server's code (-1 when no reply could be read).
 */
public abstract class BaseOperator {
    public String action = "";
    public HashMap<String, Object> params = new HashMap<>();
    protected Context context;
    private int code;
    private String info = "";

    private static final int TIMEOUT_MS = 15 * 1000;
    private static final int TIMEOUT_RETRY_TIMES = 2;
    private static RequestQueue queue;

    public BaseOperator(Context context) {
        this.context = context;
    }

    public abstract void initAction();

    public abstract void onParser(JSONObject response);

    public abstract void onParser(JSONArray response);

    /**
     * The API version sent as v with every request.
     */
    public String initVersion() {
        return "2.0";
    }

    public int getCode() {
        return code;
    }

    /**
     * The server's message of the last reply (result_info), which screens show after a success.
     */
    @Override
    public String toString() {
        return info;
    }

    /**
     * The Volley method of the request.
     */
    protected int getMethod() {
        return Request.Method.POST;
    }

    /**
     * Runs initAction on every request, before action is read.
     */
    protected String initUrl() {
        initAction();
        return Constants.ENVP + action + (action.contains("?") ? "&" : "?") + "v=" + initVersion();
    }

    public void onReq(final RspListener listener) {
        String url = initUrl();
        final Map<String, String> fields = new HashMap<>();
        fields.put("data", GsonUtils.toJson2(params));
        fields.put("token", App.getInstance().getToken());
        if (getMethod() == Request.Method.GET) {
            List<NameValuePair> query = new ArrayList<>();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                query.add(new NameValuePair(field.getKey(), field.getValue()));
            }
            url = UrlUtils.buildUrl(url, query);
        }
        StringRequest request = new StringRequest(getMethod(), url,
                response -> onResponse(response, listener),
                error -> {
                    code = -1;
                    listener.onRsp(false, context.getString(R.string.network_loading_failed));
                }) {
            @Override
            protected Map<String, String> getParams() {
                return fields;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, TIMEOUT_RETRY_TIMES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getQueue(context).add(request);
    }

    private void onResponse(String response, RspListener listener) {
        JSONObject reply;
        try {
            reply = new JSONObject(response);
        } catch (JSONException e) {
            code = -1;
            listener.onRsp(false, "parse error");
            return;
        }
        // A reply without result_code counts as -1, so it is a failure.
        code = reply.optInt("result_code", -1);
        info = reply.optString("result_info", "");
        if (code != 0) {
            // Not logged in (1003 from the PHP root, 401 from the Java root): the stored session is
            // dropped, so the callers that then show the logged-out state read no user.
            if (code == 1003 || code == 401) {
                Cookie.getInstance().logout();
            }
            listener.onRsp(false, reply.optString("result_info", "出错了!"));
            return;
        }
        try {
            // A missing result_data is a success without a parse; a value that is neither an
            // object nor an array passes the whole reply to onParser.
            if (reply.has("result_data")) {
                Object data = reply.get("result_data");
                if (data instanceof JSONObject) {
                    onParser((JSONObject) data);
                } else if (data instanceof JSONArray) {
                    onParser((JSONArray) data);
                } else {
                    onParser(reply);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onRsp(false, "parse error");
            return;
        }
        listener.onRsp(true, this);
    }

    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public interface RspListener {
        void onRsp(boolean success, Object object);
    }
}
