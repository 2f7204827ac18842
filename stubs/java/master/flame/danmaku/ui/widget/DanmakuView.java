// Stand-in for DanmakuFlameMaster's barrage view (renderer not served): a plain View that takes the calls and keeps the items, drawing none.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private boolean prepared;
    private boolean paused;
    private long startTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    private final Runnable reportPrepared = () -> {
        prepared = true;
        if (callback != null) {
            callback.prepared();
        }
    };

    /** Reports prepared() to the callback on the main thread, unless released before. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        // The parser is never parsed here, unlike the library; items come only from addDanmaku.
        post(reportPrepared);
    }

    /**
     * Empty body: unlike the library, this turns no drawing cache on or off.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        paused = false;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
    }

    public long getCurrentTime() {
        // Keeps counting while paused, unlike the library's play clock, which stops.
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Hands each item back to the context's proxy to free what the app attached. */
    public void release() {
        BaseCacheStuffer.Proxy proxy = danmakuContext != null ? danmakuContext.getCacheStufferProxy() : null;
        if (proxy != null) {
            for (BaseDanmaku danmaku : danmakus) {
                proxy.releaseResource(danmaku);
            }
        }
        danmakus.clear();
        removeCallbacks(reportPrepared);
        prepared = false;
        startTime = -1;
    }
}
