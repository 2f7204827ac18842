/*
 * A ScrollView that forwards every scroll position change to each registered listener, after the
 * base class has handled it.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可监听滚动位置的ScrollView
 */
public class InterceptScrollView extends ScrollView {
    private final List<OnScrollViewListener> mListeners = new ArrayList<>();

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollChangedListener(OnScrollViewListener listener) {
        // Listeners are called in the order added; one added twice is called twice per change.
        mListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        for (OnScrollViewListener listener : mListeners) {
            // x and y are the new scroll offsets, oldx and oldy the previous ones.
            listener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    public interface OnScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
