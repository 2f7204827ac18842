/*
 * Wraps Glide calls that load a URL in one of two ways. It can load into an ImageView, plain, with
 * a placeholder, with given options, or cropped with rounded corners. It can also load as a Bitmap
 * handed to a listener or a target. Each call starts a new request tied to the given context
 * through Glide.with; the shared instance holds no state.
 */
package com.fenrofen.bcwmall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.miverio.tools.utils.DensityUtils;

/**
 * Loads the app's images with Glide.
 */
public class ImageUtil {
    private static final ImageUtil instance = new ImageUtil();

    public static ImageUtil getInstance() {
        return instance;
    }

    public void loadNormalImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder is a drawable or colour resource shown while loading and when the load fails.
     */
    public void loadNormalImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource is used for both the placeholder and the error image.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public void loadNormalImage(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Crops to the view and rounds the corners by radius dp.
     */
    public void loadNormalImage(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs first so the corners are rounded on the cropped image; in the other
        // order the crop would cut the rounded corners away.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void loadListenerImage(Context context, String url, RequestListener<Bitmap> listener) {
        // submit() loads with no view attached, so the bitmap reaches the caller only through the
        // listener's callbacks.
        Glide.with(context).asBitmap().load(url).listener(listener).submit();
    }

    public void loadTargetImage(Context context, String url, SimpleTarget<Bitmap> target) {
        // The target receives the decoded bitmap in its resource-ready callback.
        Glide.with(context).asBitmap().load(url).into(target);
    }
}
