/*
 * Static holder for one shared request queue and a file downloader built on it. init must run
 * before any other method, because the others use the static fields without null checks. If
 * construction fails, init only prints the stack trace and leaves the fields unset.
 */
package com.fenrofen.bcwmall.ui.base;

import android.content.Context;

import com.fenrofen.netroid.Listener;
import com.fenrofen.netroid.Request;
import com.fenrofen.netroid.RequestQueue;
import com.fenrofen.netroid.stack.HurlStack;
import com.fenrofen.netroid.toolbox.BasicNetwork;
import com.fenrofen.netroid.toolbox.FileDownloader;

public class Netroid {
	private static RequestQueue mRequestQueue;
	private static FileDownloader mFileDownloader;

	private Netroid() {
	}

	public static void init(Context ctx) {
		try {
			mRequestQueue = new RequestQueue(new BasicNetwork(new HurlStack(""),"UTF-8"));
			mFileDownloader = new FileDownloader(mRequestQueue, 1);
			mRequestQueue.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static FileDownloader.DownloadController addFileDownload(String url, String storeFile, Listener<Void> listener) {
		return mFileDownloader.add(url, storeFile, listener);
	}

	public static void destroyRequest() {
		// Cancels requests carrying the tag 10, then stops the queue.
		mRequestQueue.cancelAll((Integer) 10);
		mRequestQueue.stop();
	}

	public static void addReq(Request<? extends Object> request) {
		mRequestQueue.add(request);
	}
}
