// Stand-in for the com.zk.banner library (no served coordinates known): only the members the app calls.
package com.zk.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
