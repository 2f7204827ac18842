/*
 * Supplies the banner with video pages: createView builds a BcJzvdStd player view, and displayView
 * sets it up with the page's path and loads a frame of that video as its poster image through
 * Glide. The player also gets the banner's state listener, so the banner can follow playback.
 */
package com.fenrofen.bcwmall.widget.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.VideoLoader;

import java.security.MessageDigest;

public class IjkVideoLoader extends VideoLoader {

    @Override
    public void displayView(Context context, Object path, View view, OnVideoStateListener listener) {
        // Both casts throw ClassCastException unless the view came from createView and the banner
        // data is a String path.
        final BcJzvdStd mVideoView = (BcJzvdStd) view;
        String videoPath = (String) path;
        mVideoView.setUp(videoPath, "",
                0);
        // A time of 0 microseconds asks for the frame at the start of the video.
        loadVideoScreenshot(context, videoPath, mVideoView.posterImageView, 0);
        mVideoView.setOnVideoStateListener(listener);
    }

    @Override
    public View createView(Context context) {
        BcJzvdStd mVideoView = new BcJzvdStd(context);
        return mVideoView;
    }

    private static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST makes the retriever decode the frame nearest the requested time, not just
        // the nearest key frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // transform hands back the decoded frame unchanged. The cache key it adds is the package
        // name plus a fixed suffix, so the key is the same for every video.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // getBytes with a charset name can throw a checked
                    // UnsupportedEncodingException, hence the catch.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }
}
