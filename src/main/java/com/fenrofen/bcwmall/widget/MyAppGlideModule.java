package com.fenrofen.bcwmall.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.a.c;
import com.bumptech.glide.e.a;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g.h;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.a.k;
import com.bumptech.glide.load.engine.b.i;
import com.bumptech.glide.load.engine.b.l;

/**
 * Annotated module: registerComponents only delegates, and applyOptions sets the global defaults
 * below.
 */
@c
public final class MyAppGlideModule extends a {

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull f_2 glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull g_2 builder) {
        super.applyOptions(context, builder);
        // Decodes prefer ARGB_8888, at four bytes per pixel, over lower-memory formats.
        builder.a(new h().format(DecodeFormat.PREFER_ARGB_8888));

        // Memory cache size
        l calculator = new l.a(context).a(2.f).a();
        builder.a(new i(calculator.a()));

        // A separate calculator with its own factor, so changing one size leaves the other as it
        // is.
        l bitmapPoolCalculator = new l.a(context).b(3.f).a();
        builder.a(new k(bitmapPoolCalculator.b()));
    }
}
