/*
 * Draws a small red pill-shaped badge with white, centred, single-line text. All styling is
 * applied once in the two-argument constructor, which the one-argument constructor also goes
 * through, so callers only set the text and the visibility.
 */
package com.miverio.tools.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.miverio.tools.utils.DensityUtils;

/**
 * 红底白字的圆角角标，数字由 setText 设置，显示与隐藏由调用方控制
 */
public class FillBadgeView extends AppCompatTextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FillBadgeView(Context context) {
        this(context, null);
    }

    public FillBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        background.setCornerRadius(DensityUtils.dp2px(context, 100));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // A textSize given in XML under the android namespace is kept; the badge falls back to
        // 10sp only when that attribute is absent or there are no attributes at all.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        int minSize = DensityUtils.dp2px(context, 16);
        setMinWidth(minSize);
        setMinHeight(minSize);
        int padding = DensityUtils.dp2px(context, 4);
        setPadding(padding, 0, padding, 0);
    }
}
