// Stand-in for the com.zk.banner library (no served coordinates known): only the members the app calls.
package com.zk.banner.listener;

/**
 * Told by a video page when its video plays and when it stops, so the banner holds its
 * auto-play meanwhile.
 */
public interface OnVideoStateListener {
    void onStart();

    void onEnd();
}
