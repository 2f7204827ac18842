// Stand-in for DanmakuFlameMaster's settings (renderer not served): holds the values for the view.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    private BaseCacheStuffer.Proxy cacheStufferProxy;
    private Map<Integer, Integer> maximumLines;
    private Map<Integer, Boolean> overlappingPrevented;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /**
     * Only the proxy is read back; the stored stuffer and other settings change nothing here,
     * unlike the library, where they shape measuring and drawing.
     */
    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    /** Most rows per item type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> linesByType) {
        maximumLines = linesByType;
        return this;
    }

    /** Item types whose items must not overlap. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventByType) {
        overlappingPrevented = preventByType;
        return this;
    }

    public BaseCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }
}
