/*
 * Shows its text struck through. All three constructors lead to the three-argument one, which sets
 * the paint flags once at creation.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带中划线的TextView
 */
public class LineTextView extends AppCompatTextView {
    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Paint paint = getPaint();
        paint.setAntiAlias(true);
        // setFlags replaces the paint's whole flag set rather than adding to it, so anti-aliasing
        // is listed again here and any flags set earlier are dropped.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
