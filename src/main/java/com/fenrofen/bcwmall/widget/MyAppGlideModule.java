/*
 * Sets Glide's app-wide defaults when Glide starts. Bitmaps prefer 32-bit ARGB decoding, the
 * memory cache is sized to two screens of pixels and the bitmap pool to three. registerComponents
 * adds nothing beyond the base module.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Replaces the builder's default options, so every request decodes at 4 bytes per pixel
        // unless it asks otherwise.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));

        // Memory cache size
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.f).build();
        // The calculator sizes the cache in whole screens of ARGB pixels. For a 1080x1920 screen
        // that is 1080*1920*4 = 8,294,400 bytes per screen, about 16.6 MB for two, before any cap
        // the calculator applies.
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));

        // A second calculator is built only so its bitmap pool size can be read; three screens of
        // the same display come to about 24.9 MB.
        MemorySizeCalculator bitmapPoolCalculator = new MemorySizeCalculator.Builder(context).setBitmapPoolScreens(3.f).build();
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolCalculator.getBitmapPoolSize()));
    }
}
