// Stand-in for DanmakuFlameMaster's item collection type (renderer not served).
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
