/*
 * Loads images into ImageView widgets from two sources. Http or https URLs go through a Volley
 * ImageLoader backed by a BCWBitmapCache. Any other string is treated as a file path, decoded on a
 * three-thread pool and handed back through a Handler. One instance, created by the synchronized
 * getInstance, owns a single request queue and thread pool for its lifetime.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.fenrofen.bcwmall.util.BCWBitmapCache;
import com.fenrofen.bcwmall.util.BitmapUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageOperator {

    private RequestQueue queue;
    private ImageLoader imageLoader;
    private static ImageOperator operator;
    private static BCWBitmapCache bitmapCache;

    private ExecutorService loadPool;
    /**
     * Handler() binds to the looper of the thread that builds the instance, so local images are
     * set on whichever thread first calls getInstance.
     */
    private Handler handler = new Handler();

    private ImageOperator(Context context){
        loadPool = Executors.newFixedThreadPool(3);
        queue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(queue, new BCWBitmapCache());
    }

    /**
     * Only the first call's context builds the queue; contexts passed on later calls are ignored.
     */
    public synchronized static ImageOperator getInstance(Context context) {
        if (operator == null)
            operator = new ImageOperator(context);
        return operator;
    }

    public void onLoadImage(String url, ImageView imageView) {
        if (isNetWorkImage(url)) {
            // Placeholder and error resources are both 0, so no image is set while loading or on
            // failure.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, 0, 0);
            imageLoader.get(url, listener);
        }else {
            loadLocalImage(url,imageView);
        }
    }

    public boolean isNetWorkImage(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    private void loadLocalImage(final String path, final ImageView view) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // Decoding runs on a pool thread, and only the result is posted to the handler's
                // thread to touch the view.
                final Drawable drawable = getDiskBitmap(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing file or a failed decode yields null, and the view then keeps
                        // its current image.
                        if (view != null && drawable != null){
                            view.setImageDrawable(drawable);
                        }
                    }
                });
            }
        };

        loadPool.execute(run);
    }

    //从路径中获取本地图片
    private Drawable getDiskBitmap(String pathString) {
        try {
            File file = new File(pathString);
            // A missing file returns null. Any exception during decoding is swallowed and also
            // yields null.
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(pathString);

                return BitmapUtils.bitmap2Drawable(bitmap);
            }
        } catch (Exception e) {

        }
        return null;
    }

    public void onLoadImage(String url, ImageView imageView, int defaultImageRes, int errorImageRes) {
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, defaultImageRes, errorImageRes);
        imageLoader.get(url, listener);
    }


    public ImageLoader.ImageContainer getImageContainer(String requestUrl, ImageLoader.ImageListener listener) {
        return imageLoader.get(requestUrl, listener);
    }
}
