/*
 * Uploads files as multipart POST requests through Volley. onRequest puts a single file in a
 * "file" part and sends it via addPutUploadFileRequest. On success it parses the reply's "datas"
 * object into this instance's UploadResponseEntry, which getResponse exposes, then passes the raw
 * string to the caller's RspListener. setRequest is a separate single-file path whose response
 * goes straight to the given Volley listeners.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.fenrofen.bcwmall.mode.UploadResponseEntry;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.volley.MultiPartStack;
import com.fenrofen.bcwmall.volley.MultiPartStringRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends multipart file uploads over Volley, apart from BaseOperator. All instances share one
 * queue with MultiPartStack.
 */
public class UploadOperator
{
	/**
	 * Built by the first constructor call and reused by every later instance. The class lock keeps
	 * two threads from each building a queue.
	 */
	private static RequestQueue requestQueue = null;
	private Context context;
	private UploadResponseEntry uploadResponse = new UploadResponseEntry();
	private String hostName = "";

	public UploadOperator(Context context)
	{
		synchronized (UploadOperator.class)
		{
			if (requestQueue == null)
			{
				requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new MultiPartStack());
			}
		}
		this.context = context;
	}

	/// 上传 提交表单的方法
	public void setRequest(String key, File file, String env, Response.Listener<String> responseListener, Response.ErrorListener errorListener)
	{

		// The overrides only defer to the base getters, so this method adds one part of its own:
		// the file registered with addFileUpload below.
		MultiPartStringRequest multiPartRequest = new MultiPartStringRequest(Request.Method.POST, env, responseListener, errorListener)
		{
			@Override
			public Map<String, File> getFileUploads()
			{
				return super.getFileUploads();
			}

			@Override
			public Map<String, String> getStringUploads()
			{
				return super.getStringUploads();
			}
		};
		multiPartRequest.addFileUpload(key, file);
		requestQueue.add(multiPartRequest);
	}

	// 上传文件（可多文件）
	public void addPutUploadFileRequest(final String url, final Map<String, File> files, final Map<String, String> params,
										final Response.Listener<String> responseListener, final Response.ErrorListener errorListener, final Object tag)
	{
		// A null url or success listener drops the request with no callback at all; a null
		// errorListener is accepted.
		if (url == null || responseListener == null)
		{
			return;
		}
		// The overrides hand back the caller's own maps, not copies made here.
		MultiPartStringRequest request = new MultiPartStringRequest(Request.Method.POST, url, responseListener, errorListener)
		{
			@Override
			public Map<String, File> getFileUploads()
			{
				return files;
			}

			@Override
			public Map<String, String> getStringUploads()
			{
				return params;
			}
		};
		// hostName is applied only when non-empty; otherwise request.hostName is left untouched.
		if (TextCheckUtils.isEmpty(hostName) == false)
		{
			request.hostName = hostName;
		}

		requestQueue.add(request);

	}

	public String getHostName()
	{
		return hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	public void onRequest(File file, String env, final BaseOperator.RspListener listener)
	{
		// A null file is reported to the listener as a failure with the message "file is null",
		// and nothing is queued.
		if (file == null)
		{
			if (listener != null)
			{
				listener.onRsp(false, "file is null");
			}
			return;
		}
		Map<String, File> files = new HashMap<String, File>();
		files.put("file", file);
		Map<String, String> params = new HashMap<String, String>();
		// The form field "file" carries the local absolute path, next to the file part of the same
		// name.
		params.put("file", file.getAbsolutePath());
		addPutUploadFileRequest(env, files, params, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// Parsing runs first, so getResponse already holds the new values when onRsp(true,
				// ...) is called. A parse error is only printed, and the listener still gets a
				// success.
				parseResponse(response);
				if (listener != null)
				{
					listener.onRsp(true, response);
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (listener != null)
				{
					listener.onRsp(false, error);
				}
			}
		}, null);
	}

	/**
	 * fileName, url0 and url1 are copied only when non-empty, so blank fields keep earlier values.
	 * size is overwritten every time and becomes 0 when missing. urls are appended rather than
	 * replaced, so repeated uploads on one instance add to the same list.
	 */
	private void parseResponse(String response)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(response);
			// getJSONObject throws if "datas" is absent or not an object, and the catch then skips
			// every field below.
			jsonObject = jsonObject.getJSONObject("datas");
			if (TextCheckUtils.isEmpty(jsonObject.optString("fileName")) == false)
			{
				uploadResponse.fileName = jsonObject.optString("fileName");
			}
			if (TextCheckUtils.isEmpty(jsonObject.optString("url0")) == false)
			{
				uploadResponse.url0 = jsonObject.optString("url0");
			}
			if (TextCheckUtils.isEmpty(jsonObject.optString("url1")) == false)
			{
				uploadResponse.url1 = jsonObject.optString("url1");
			}

			uploadResponse.size = jsonObject.optInt("size");
			JSONArray jsonArray = jsonObject.optJSONArray("urls");
			if (jsonArray != null && JSONObject.NULL.equals(jsonArray) == false)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					uploadResponse.urls.add(jsonArray.optString(i));
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public UploadResponseEntry getResponse()
	{
		return uploadResponse;
	}
}
