package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.af;
import androidx.annotation.ag;
import androidx.annotation.aj;
import androidx.annotation.j;
import androidx.annotation.p;

import com.bumptech.glide.d.h;
import com.bumptech.glide.d.m;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g.g;
import com.bumptech.glide.l;
import com.bumptech.glide.load.resource.d.c;

import java.io.File;
import java.net.URL;

/**
 * Each override only narrows the return type so chained calls keep the GlideRequests and
 * GlideRequest types. Every cast assumes super returns this instance or a request built through
 * as(), or a ClassCastException follows.
 */
public class GlideRequests extends l {

    public GlideRequests(@af f_2 glide, @af h lifecycle, @af m requestTracker, @af Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @af
    @j
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@af Class<ResourceType> resourceClass) {
        // Every typed request is created as a GlideRequest, which is what lets the downcasts below
        // succeed.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    // Overriding methods in RequestManager to return  specific GlideRequest will help GlideExtension works fine.

    @af
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@af com.bumptech.glide.g.h requestOptions) {
        // Kept synchronized like the method it overrides. The cast assumes super returns this same
        // manager.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @af
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@af com.bumptech.glide.g.h requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @af
    @Override
    public GlideRequests addDefaultRequestListener(g<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @af
    @j
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @af
    @j
    @Override
    public GlideRequest<c> asGif() {
        return (GlideRequest) super.asGif();
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag String string) {
        return (GlideRequest) super.load(string);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag File file) {
        return (GlideRequest) super.load(file);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag @aj @p Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Deprecated
    @j
    @Override
    public GlideRequest<Drawable> load(@ag URL url) {
        return (GlideRequest) super.load(url);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag byte[] model) {
        return (GlideRequest) super.load(model);
    }

    @af
    @j
    @Override
    public GlideRequest<Drawable> load(@ag Object model) {
        return (GlideRequest) super.load(model);
    }

    @af
    @j
    @Override
    public GlideRequest<File> downloadOnly() {
        // The generic argument is not checked at runtime, so a wrong element type would only fail
        // where the result is used.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @af
    @j
    @Override
    public GlideRequest<File> download(@ag Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @af
    @j
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }


    // Casting request options to GlideOptions in setRequestOptions to help GlideExtension works fine.
    @Override
    protected void setRequestOptions(@af com.bumptech.glide.g.h toSet) {
        // Options that are already GlideOptions are stored as given, without a copy.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Any other options are copied into a new GlideOptions, so the stored options are
            // always a GlideOptions.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
