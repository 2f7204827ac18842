package com.fenrofen.bcwmall.widget.loader;

import android.content.Context;
import android.util.AttributeSet;

import com.zk.banner.listener.OnVideoStateListener;

import cn.jzvd.JzvdStd;

/**
 * 轮播图中的视频页
 * Tells the banner's listener when the video starts playing and when it stops (pause, end or
 * error), so the banner can hold its auto-play meanwhile.
 */
public class BcJzvdStd extends JzvdStd {
    private OnVideoStateListener onVideoStateListener;

    public BcJzvdStd(Context context) {
        super(context);
    }

    public BcJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        onVideoStateListener = listener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onVideoStateListener != null) {
            onVideoStateListener.onStart();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyEnd();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        notifyEnd();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        notifyEnd();
    }

    private void notifyEnd() {
        if (onVideoStateListener != null) {
            onVideoStateListener.onEnd();
        }
    }
}
