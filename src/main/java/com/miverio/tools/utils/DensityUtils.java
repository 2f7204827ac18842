/*
 * Converts dp and sp values to whole pixels from the context's current display metrics; the three
 * dp methods share one computation.
 */
package com.miverio.tools.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp 与 px 的换算，按当前屏幕的 DisplayMetrics 计算并四舍五入为整数像素
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        // Math.round sends halves up, e.g. 1.5 dp at density 3 is 4.5 px and becomes 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics()));
    }
}
