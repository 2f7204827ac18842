// Stand-in for DanmakuFlameMaster's play clock (renderer not served).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
