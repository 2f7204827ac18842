/*
 * Measures and draws danmaku items for the danmaku library. measure reserves the pill's width and
 * height from the text width and fixed pixel sizes converted once in the constructor. drawDanmaku
 * then paints the background, the bitmap and white centred text at the same offsets. clearCaches
 * holds nothing to release.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;

import java.util.Map;

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Draws each item as a rounded pill, with the bitmap on the left and the text after it. Its tag must
 * be a Map holding a String "content" and a Bitmap "bitmap".
 */
public class MyCacheStuffer extends SpannedCacheStuffer {

    /**
     * Kept only to look up the background colour on each draw.
     */
    private Context context;


    /**
     * Gap between the image and the start of the text.
     */
    private float LEFTMARGE;
    /**
     * Space after the text up to the pill's right end.
     */
    private float RIGHTMARGE;
    private float TEXT_SIZE;
    /*矩形，图片的宽高*/
    private float IMAGEMARGE;
    /**
     * Side length of the square image, which also sets the pill's height.
     */
    private float IMAGEHEIGHT;

    private int TEXT_RIGHT_PADDING;

    public MyCacheStuffer(Context context) {
        this.context = context;
        LEFTMARGE = DensityUtils.dp2px(context, 5);
        RIGHTMARGE = DensityUtils.dp2px(context, 8);
        IMAGEHEIGHT = DensityUtils.dp2px(context, 18);
        TEXT_SIZE = DensityUtils.sp2px(context, 12);
        IMAGEMARGE = DensityUtils.dp2px(context, 4);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        Map<String, Object> map = (Map<String, Object>) danmaku.tag;
        String content = (String) map.get("content");
        paint.setTextSize(TEXT_SIZE);
        // With sizes of 10, 16, 36 and 8 px, the width is the text width plus 70: a left inset,
        // the image, the gap, then the trailing space.
        danmaku.paintWidth = paint.measureText(content) + IMAGEHEIGHT + IMAGEMARGE + LEFTMARGE + RIGHTMARGE;
        // Image height plus the inset above and below, for example 36 + 2*8 = 52.
        danmaku.paintHeight = IMAGEHEIGHT + IMAGEMARGE * 2;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
            AndroidDisplayer.DisplayerConfig displayer) {
        Map<String, Object> map = (Map<String, Object>) danmaku.tag;
        String content = (String) map.get("content");
        Bitmap bitmap = (Bitmap) map.get("bitmap");
        // A fresh Paint set to the same text size as in measure, so the text width computed here
        // matches the reserved one apart from rounding.
        Paint p = new Paint();
        p.setTextSize(TEXT_SIZE);
        // Truncated to int here but kept as a float in measure, so the drawn box can be slightly
        // narrower than paintWidth.
        int textWidth = (int) p.measureText(content);
        //绘制矩形
        p.setColor(context.getResources().getColor(R.color.trans_50_color_black));
        RectF rectF = new RectF(left, top, left + IMAGEHEIGHT + IMAGEMARGE + textWidth + LEFTMARGE + RIGHTMARGE, top + IMAGEHEIGHT + IMAGEMARGE * 2);
        // The radius is half the height, for example 52/2 = 26, which turns both ends into
        // semicircles.
        canvas.drawRoundRect(rectF, (IMAGEHEIGHT + IMAGEMARGE * 2) / 2, (IMAGEHEIGHT + IMAGEMARGE * 2) / 2, p);

        RectF imageF = new RectF(left + IMAGEMARGE, top + IMAGEMARGE, left + IMAGEMARGE + IMAGEHEIGHT, top + IMAGEMARGE + IMAGEHEIGHT);
        // A null source rectangle scales the whole bitmap into the square.
        canvas.drawBitmap(bitmap, null, imageF, p);

        p.setColor(Color.WHITE);
        float textLeft = left + IMAGEMARGE + IMAGEHEIGHT + LEFTMARGE;
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        float top1 = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        float centerY = top + (IMAGEHEIGHT + IMAGEMARGE * 2) / 2;
        // fontMetrics.top is negative and bottom positive, so this centres the text box on
        // centerY. With top -30 and bottom 8 the baseline is centerY + 15 - 4 = centerY + 11.
        int baseLineY = (int) (centerY - top1 / 2 - bottom / 2);
        canvas.drawText(content, textLeft, baseLineY, p);
    }

    /**
     * Empty override, so calls to it leave every item's tag and bitmap untouched.
     */
    @Override
    public void clearCaches() {

    }
}
