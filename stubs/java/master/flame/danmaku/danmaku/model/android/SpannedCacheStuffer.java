// Stand-in for DanmakuFlameMaster's default text painter (renderer not served): one line of the item's text.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.paintWidth = paint.measureText(text) + danmaku.padding * 2;
        danmaku.paintHeight = paint.getTextSize() + danmaku.padding * 2;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        // A fresh default-size paint, not the measured one, so the drawn text can differ in size
        // from its measured box.
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(danmaku.textColor);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        canvas.drawText(text, left + danmaku.padding, top + danmaku.padding - paint.ascent(), paint);
    }

    @Override
    public void clearCaches() {
    }
}
