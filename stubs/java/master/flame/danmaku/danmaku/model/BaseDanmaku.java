// Stand-in for DanmakuFlameMaster's barrage item (renderer not served): the item's data, set by the app and read by its cache stuffer.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public int padding;
    public int priority;
    public boolean isLive;
    /** What the app attaches to the item for its own drawing. */
    public Object tag;
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
