/*
 * Implements UnicornImageLoader by decoding images with Glide as bitmaps and handing them to a
 * listener instead of a view. The application context is stored, so loads follow the application
 * lifecycle rather than an activity's.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideNormalImageLoader implements UnicornImageLoader {
	private Context context;

	public GlideNormalImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public void loadImage(final String url, final int width, final int height, final ImageLoaderListener listener) {
		int loadWidth = width;
		int loadHeight = height;
		// Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a zero or negative side, e.g. 0 x
		// 300, loads the full image size instead of a target with no pixels.
		if (loadWidth <= 0 || loadHeight <= 0){
			// 按原始尺寸加载
			loadWidth = Integer.MIN_VALUE;
			loadHeight = Integer.MIN_VALUE;
		}
		Glide.with(context)
				.asBitmap()
				.load(url)
				.into(new SimpleTarget<Bitmap>(loadWidth, loadHeight) {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						// The listener hears about success here; the failure callback below also
						// notifies it.
						if (listener != null) {
							listener.onLoadComplete(resource);
						}
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						if (listener != null) {
							// No error detail reaches the listener: it receives null instead of a
							// Throwable.
							listener.onLoadFailed(null);
						}
					}

					@Override
					public void onLoadStarted(@Nullable Drawable placeholder) {
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {
					}
				});
	}

	@Override
	public Bitmap loadImageSync(String url, int width, int height) {
		return null;
	}
}
