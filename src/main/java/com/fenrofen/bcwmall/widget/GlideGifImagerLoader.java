/*
 * Implements UnicornGifImageLoader by loading the url into the given ImageView with Glide, using
 * the application context rather than an activity.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;

public class GlideGifImagerLoader implements UnicornGifImageLoader {
	private Context context;

	public GlideGifImagerLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	@Override
	public void loadGifImage(String url, ImageView imageView, String imageName) {
		// A null url or imageName skips loading and leaves the view unchanged.
		if (url == null || imageName == null)
			return;
		Glide.with(context)
				.load(url)
				.into(imageView);
	}

}
