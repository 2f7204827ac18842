/*
 * Draws the image as usual and then, when badge text is set, a filled rounded pill with white
 * centred text in the top-right corner.
 */
package com.miverio.tools.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.miverio.tools.utils.DensityUtils;

/**
 * 右上角带数字角标的 ImageView；角标文字为空或 "0" 时不显示
 */
public class BadgeImageView extends AppCompatImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String badgeText;

    public BadgeImageView(Context context) {
        this(context, null);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#FF3B30"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.sp2px(context, 9));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void showBadge(String text) {
        // null, empty and "0" all hide the badge, so a zero count clears it.
        badgeText = TextUtils.isEmpty(text) || "0".equals(text) ? null : text;
        invalidate();
    }

    public void hideBadge() {
        badgeText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeText == null) {
            return;
        }
        float height = DensityUtils.dp2px(getContext(), 14);
        // Never narrower than tall, so short text gives a circle; otherwise the width is the text
        // width plus dp2px(8), so text 20 wide gives a pill 28 wide when dp2px(8) is 8.
        float width = Math.max(height, textPaint.measureText(badgeText) + DensityUtils.dp2px(getContext(), 8));
        // Flush with the top and right edges of the view; padding is not taken into account.
        badgeRect.set(getWidth() - width, 0, getWidth(), height);
        // A corner radius of half the height makes the ends fully round.
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, badgePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically, since ascent is negative: with ascent -9, descent 3 and
        // centerY 7 the baseline lands at 10.
        float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
    }
}
