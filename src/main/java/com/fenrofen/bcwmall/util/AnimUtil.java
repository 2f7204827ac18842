package com.fenrofen.bcwmall.util;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.miverio.tools.utils.DensityUtils;

public class AnimUtil {

    /**
     * Shakes the view sideways, the sign of a wrong or missing input.
     */
    public static void shakeView(Context context, View view) {
        TranslateAnimation shake = new TranslateAnimation(0, DensityUtils.dip2px(context, 8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
