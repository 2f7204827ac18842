/*
 * Base for every server call: a subclass sets action in initAction and fills params, and callers
 * start the call with onReq. onReq checks connectivity and builds a POST to Constants.ENVP +
 * action + "?v=1". The form body carries the params as a JSON "data" field plus the app token, and
 * the request goes on the shared Volley queue held by OperateManager. The reply is checked by
 * result_code, its result_data goes to one of the onParser overloads, and the listener gets onRsp
 * with either this operator or the failure reason. rspJson keeps the last reply for the
 * result_info helpers.
 */
package com.fenrofen.bcwmall.operator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.ui.activity.AccountActivity;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.pay.wechat.NetWorkUtil;
import com.fenrofen.bcwmall.util.LogcatUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseOperator {
	public String action = "";
	/**
	 * Subclasses fill this in setParams; entries stay across requests, so a key set once is sent
	 * again until it is overwritten.
	 */
	public HashMap<String, Object> params = new HashMap<String, Object>();
	public Context context;
	public RspListener listener;
	public boolean isEntrypt = true;
	public App app;
	/**
	 * Whole reply envelope of the last parsed response; it is set before checkJson, so the
	 * result_info helpers also see replies that failed.
	 */
	public JSONObject rspJson;
	public boolean showToast = true;
	public boolean showLoading = true;
	private boolean isErrorLogin = false;
	private int errorRequestCount = 0;
	public static final String ERROR_NETWORK_BAD = "netword_bad";
	/**
	 * Read only when onReq builds the retry policy, so setSocketTimeOut must run before onReq to
	 * take effect.
	 */
	public int TIMEOUT_MS = 15 * 1000;  //request - timeout
	private float BACKOFMULTIPLIER = 1f;
	public int CONNECTION_TIMEOUT_MS = 15 * 1000; //connectiontimeout
	private static final int TIMEOUT_RETRY_TIMES = 2;

	public BaseOperator(Context context) {
		this.context = context;
		app = App.getInstance();
	}

	public void setShowLoading(boolean show) {
		this.showLoading = show;
	}

	/**
	 * True only when the last reply parsed as JSON and carries a result_info key.
	 */
	public boolean hasResultInfo() {
		return rspJson != null && !TextCheckUtils.isEmpty(rspJson.toString()) &&
				!JSONObject.NULL.equals(rspJson) && rspJson.has("result_info");
	}

	public void showResultInfo() {
		if (rspJson != null && !TextCheckUtils.isEmpty(rspJson.toString()) &&
				!JSONObject.NULL.equals(rspJson) && rspJson.has("result_info")) {
			String msg = rspJson.optString("result_info");
			// Shows the toast only when the operator was built with a BaseActivity context;
			// otherwise the message is dropped.
			if (context instanceof BaseActivity)
				((BaseActivity) context).showToast(msg);
		}
	}

	/**
	 * Falls back to a fixed message when no reply was parsed or the reply has no result_info.
	 */
	public String getResultInfo() {
		return rspJson != null && !TextCheckUtils.isEmpty(rspJson.toString())
				&& !JSONObject.NULL.equals(rspJson) && rspJson.has("result_info") ?
				rspJson.optString("result_info") : "出错了!";
	}

	private void showErrorTip(String msg) {

	}


	public boolean checkJson(JSONObject response) {

		// A reply without result_code reads as -1, so it counts as a failure.
		int result = response.optInt("result_code", -1);
		/** 未登录 **/
		if (result == 1003) {
			// Code 1003 clears the stored token and account, shows the server message and opens
			// AccountActivity; it still returns false, so the caller also gets a failure callback.
			App.getInstance().setToken("");
			App.getInstance().setAccount(new AccountInfo());
			showResultInfo();
			Intent it = new Intent(context, AccountActivity.class);
			context.startActivity(it);
		}
		return (result == 0);
	}

	public void setSocketTimeOut(int timeout) {
		TIMEOUT_MS = timeout;
	}

	/**
	 * Process-wide holder of a single Volley RequestQueue, built from the context of the first
	 * getInstance call.
	 */
	public static class OperateManager {
		private static OperateManager manager = null;
		private RequestQueue queue;

		public static synchronized OperateManager getInstance(Context context) {
			if (manager == null) {
				manager = new OperateManager(context);
			}
			return manager;
		}

		/**
		 * 获取volley请求队列实例
		 */
		private OperateManager(Context context) {
			if (queue != null) {
				queue.cancelAll(10);
			}
			queue = Volley.newRequestQueue(context);
		}

		public synchronized void onReq(Request<?> request) {
			queue.add(request);
		}

		public void onDestroy() {
			if (queue != null) {
				// Cancels requests tagged 10, stops the queue and drops the singleton, so the next
				// getInstance builds a fresh queue.
				queue.cancelAll(10);
				queue.stop();
			}
			manager = null;
		}
	}

	public void onReq(RspListener listener) {
		if (isErrorLogin && errorRequestCount < 1) {
			errorRequestCount++;
		} else if (isErrorLogin && errorRequestCount == 1) {
			return;
		}

		// 网络不可用
		if (context != null && !NetWorkUtil.getIfHaveNetWork(context)) {
			if (context instanceof BaseActivity)
				((BaseActivity) context).showToast(context.getString(R.string.network_loading_failed));
			// With no network, the listener passed in is told onRsp(false, null) at once, nothing
			// is queued and this.listener stays unchanged.
			listener.onRsp(false, null);

			return;
		}
		// The response callbacks read this field, so it must be set before the request is queued.
		this.listener = listener;
		StringRequest req = getRequest();
		// 设置超时时间和重试次数
		DefaultRetryPolicy retryPolicy= new DefaultRetryPolicy(TIMEOUT_MS,TIMEOUT_RETRY_TIMES,BACKOFMULTIPLIER);
		// Under Volley's DefaultRetryPolicy a timed-out request is retried up to twice, and each
		// retry grows the timeout by the multiplier: 15 s, then 30 s, then 60 s.
		req.setRetryPolicy(retryPolicy);
		OperateManager.getInstance(context).onReq(req);
	}

	private StringRequest getRequest() {
		// The URL and body are computed once here, so changes to params after onReq do not affect
		// this request.
		String url = initUrl();
		final HttpEntity entity = getRequestEntity();
		StringRequest req = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String result) {

						JSONObject resultJ = null;
						try {
							// A body that is not JSON is logged and reported as onRsp(false,
							// "parse error").
							resultJ = new JSONObject(result);
						} catch (JSONException e) {
							LogcatUtils.i("BCW", result);
							e.printStackTrace();
						}
						if (resultJ == null) {
							listener.onRsp(false, "parse error");
							return;
						}
						rspJson = resultJ;
						try {
							if (checkJson(resultJ)) {
								// An object or array in result_data goes to the matching onParser,
								// and any other value passes the whole envelope; without
								// result_data no parser runs, but the call still counts as a
								// success.
								if (resultJ.has("result_data")) {
									Object data = resultJ.get("result_data");
									if (data instanceof JSONObject) {
										onParser((JSONObject) data);
									} else if (data instanceof JSONArray) {
										onParser((JSONArray) data);
									} else {
										onParser(resultJ);
									}
								}
								listener.onRsp(true, BaseOperator.this);
							} else {
								// On a non-zero result_code the listener receives the envelope
								// JSONObject, so it can read result_info.
								listener.onRsp(false, resultJ);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// 数据解析异常
							showErrorTip(null);

							// Any exception thrown by a subclass parser turns a successful
							// result_code into onRsp(false, "parse error").
							listener.onRsp(false, "parse error");
						}
					}


				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError err) {

						// Network errors are reported unless the context is an Activity that is
						// finishing; any other context always gets the callback.
						if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {

							showErrorTip(null);

							listener.onRsp(false, "request error");
						}
					}
				}) {
			// The form body of getRequestEntity, as Volley sends it.
			@Override
			public String getBodyContentType() {
				// Gives Volley the form-urlencoded content type of the entity built in
				// getRequestEntity.
				return entity.getContentType().getValue();
			}

			@Override
			public byte[] getBody() {
				try {
					return EntityUtils.toByteArray(entity);
				} catch (IOException e) {
					// An entity that cannot be read yields a null body instead of an exception
					// thrown out of Volley.
					return null;
				}
			}
		};
		return req;
	}

	public boolean discoverUrlAction() {
		return false;
	}

	/**
	 * Runs initAction on every request. For example, action "cart/goods" gives Constants.ENVP +
	 * "cart/goods?v=1".
	 */
	public String initUrl() {
		initAction();
		String url = Constants.ENVP;
		// initRequest runs after initAction and before action is appended, so a subclass could
		// still adjust action there.
		initRequest();
		url += action;
		return url + "?v=1";
	}

	private HttpEntity getRequestEntity() {
		HttpEntity entry = null;
		String json = initJsonUrl();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The body has exactly two fields: "data", holding the params JSON, and "token", taken
		// from App.
		BasicNameValuePair data = new BasicNameValuePair("data", json);
		BasicNameValuePair token = new BasicNameValuePair("token", app.getToken());
		params.add(data);
		params.add(token);
		try {
			entry = new UrlEncodedFormEntity(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entry;
	}

	/**
	 * Copies every params entry into a JSONObject, and an empty map gives "{}". A value that
	 * JSONObject.put rejects is skipped after its stack trace is printed, and a null value leaves
	 * its key out.
	 */
	private String initJsonUrl() {
		JSONObject jo = new JSONObject();
		Set<String> key = params.keySet();
		for (String str : key) {
			try {
				jo.put(str, params.get(str));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return TextUtils.isEmpty(jo.toString()) ? "" : jo.toString();
	}

	/**
	 * Must set action; initUrl calls it on every request.
	 */
	public abstract void initAction();

	public abstract void initRequest();

	/**
	 * Receives result_data when it is an object, or the whole envelope when result_data is neither
	 * an object nor an array.
	 */
	public abstract void onParser(JSONObject response);

	public abstract void onParser(JSONArray response);

	/**
	 * On success onRsp passes this operator; on failure it passes null, a reason string or the
	 * reply JSONObject.
	 */
	public interface RspListener {
		void onRsp(boolean success, Object object);
	}

}
