// Stand-in for XMarqueeView (not served on Maven Central): only the members the app calls.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

/**
 * Makes and fills one marquee line per item of mDatas.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    /**
     * Replaces the items and rebuilds the marquee lines.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
