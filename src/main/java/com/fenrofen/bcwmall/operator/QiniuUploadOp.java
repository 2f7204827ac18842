/*
 * Uploads files to Qiniu cloud storage through one shared UploadManager. onUpload needs an upload
 * token first, so it calls initQiniu. initQiniu runs GetQiniuTokenOp and reports the result to an
 * UploadListener. Either listener branch then calls uploadQiniu, which hands the file, token and
 * caller's UpCompletionHandler to UploadManager.put, so the caller learns the upload result only
 * through that handler.
 */
package com.fenrofen.bcwmall.operator;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.util.DataUtils;
import com.fenrofen.bcwmall.util.LogcatUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import java.io.File;

public class QiniuUploadOp
{

	/**
	 * Created lazily by getInstance; the private constructor keeps callers on this single instance
	 * and its one UploadManager.
	 */
	private static QiniuUploadOp instance = null;
	private UploadManager uploadManager = null;

	public interface UploadListener
	{
		public void onSuccess();

		public void onFailed();

	}

	private QiniuUploadOp()
	{
		uploadManager = new UploadManager();
	}

	public static QiniuUploadOp getInstance()
	{
		if (instance == null)
		{
			instance = new QiniuUploadOp();

		}
		return instance;
	}

	public void onUpload(final File file, final UpCompletionHandler handler, final UploadOptions options)
	{
		String token = "";
		if (TextCheckUtils.isEmpty(token) == false)
		{
			uploadQiniu(file, token, handler, options);
		} else
		{
			// Fetches a token first, then reads it back from the "key_qiniu_token" preference. If
			// fetching fails, the upload is passed an empty token so the handler is told of the failure.
			initQiniu(new UploadListener()
			{
				@Override
				public void onSuccess()
				{
					uploadQiniu(file, DataUtils.getPreferences("key_qiniu_token", ""), handler, options);
				}

				@Override
				public void onFailed()
				{
					uploadQiniu(file, "", handler, options);
				}
			});
		}
	}

	private void uploadQiniu(File file, String token, UpCompletionHandler handler, UploadOptions options)
	{
		LogcatUtils.i("BCW", "uploadpic token");
		// The upload key is the bare file name, so two files with the same name from different
		// folders get the same key.
		uploadManager.put(file, file.getName(), token, handler, options);
	}

	public void initQiniu(final UploadListener listener)
	{
		GetQiniuTokenOp getQiniuTokenOp = new GetQiniuTokenOp(App.getInstance());
		getQiniuTokenOp.onReq(new BaseOperator.RspListener()
		{
			@Override
			public void onRsp(boolean isSuccess, Object object)
			{
				// With a null listener the result is dropped; otherwise exactly one of onSuccess
				// or onFailed runs per response.
				if (isSuccess && listener != null)
				{// 成功
					listener.onSuccess();
				} else if (isSuccess == false && listener != null)
				{
					listener.onFailed();
				}
			}
		});

	}
}
