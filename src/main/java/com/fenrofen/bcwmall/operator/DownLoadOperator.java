/*
 * Fetches a file by URL into the app's cache directory and reports the saved File to a
 * BaseOperator.RspListener.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DownLoadRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;

/**
 * Downloads a file outside BaseOperator: no token, params or retry settings. All instances share
 * one Volley queue.
 */
public class DownLoadOperator {
	/**
	 * Created once, from the application context, so the queue does not hold the first caller's
	 * Activity.
	 */
	private static RequestQueue requestQueue;
	private BaseOperator.RspListener listener;
	private File saveDir;


	public DownLoadOperator(Context context,
			BaseOperator.RspListener listener) {
		this.listener = listener;
		this.saveDir = context.getCacheDir();
		// The class lock stops two constructors that run at the same moment on first use from
		// building two queues.
		synchronized (DownLoadOperator.class) {
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context.getApplicationContext());
			}
		}
	}

	public void request(String url) {
		DownLoadRequest loadRequest = new DownLoadRequest(url, new Response.Listener<File>() {


			@Override
			public void onResponse(File response) {

				// A reply counts as a success only if the file exists, and the listener then gets
				// the File itself.
				if (response != null && response.exists()) {
					if(listener != null) {
						listener.onRsp(true,response);
					}
				} else {
					 if(listener != null){
						 listener.onRsp(false,null);
					 }
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if(listener != null){
					// Failures pass the VolleyError, while the missing-file case passes null.
					listener.onRsp(false,error);
				}
			}
		});
		// The save path is the cache directory of the context given to the constructor.
		loadRequest.setSavePath(saveDir.getAbsolutePath());
		requestQueue.add(loadRequest);
	}
}
