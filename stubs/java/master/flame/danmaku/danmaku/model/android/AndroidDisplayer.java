// Stand-in for DanmakuFlameMaster's display settings (renderer not served).
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    public static class DisplayerConfig {
    }
}
