/*
 * Produces bitmaps for display: a circular crop of the centred square of a source bitmap, and a
 * white-backed snapshot of a laid-out view. Both methods draw onto a new ARGB_8888 canvas.
 */
package com.miverio.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * 位图处理
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 取位图中间的正方形裁成圆形，如弹幕中的头像
     */
    public static Bitmap convertBitmap(Bitmap source) {
        // The shorter side sets the square, e.g. a 200x120 source gives a 120x120 output.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (source.getWidth() != source.getHeight()) {
            Matrix matrix = new Matrix();
            // Shifts the shader so the centred square sits at the origin; for 200x120 the offset
            // is (-40, 0), so the circle covers the middle of the image.
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * 把 view 当前的内容按其宽高画到一张位图上（白色底），view 须已完成布局
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the view come out white instead of
        // clear.
        canvas.drawColor(0xFFFFFFFF);
        view.draw(canvas);
        return bitmap;
    }
}
