/*
 * Supplies the banner with plain image pages: createView makes a bare ImageView, and displayView
 * has Glide load the page's data object, whatever type Glide accepts, into it.
 */
package com.fenrofen.bcwmall.widget.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayView(Context context, Object data, ImageView imageView, OnVideoStateListener listener) {
        Glide.with(context).load(data).into(imageView);
    }

    @Override
    public ImageView createView(Context context) {
        return new ImageView(context);
    }
}
