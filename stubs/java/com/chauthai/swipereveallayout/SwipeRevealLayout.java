// Stand-in for SwipeRevealLayout (not served on Maven Central): only the members the app calls.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a secondary view (first child) under a main view (second child). A swipe to the left
 * slides the main view aside and reveals the secondary view at the right edge.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dragEdge and mode attributes that SwipeRevealLayout reads from attrs are ignored in
        // this stub, so only a left swipe that reveals the right edge is handled.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Slides the main view back over the secondary view.
     */
    public void close(boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            main.animate().translationX(0);
        } else {
            main.setTranslationX(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = secondaryView();
        if (secondary != null) {
            int width = secondary.getMeasuredWidth();
            secondary.layout(getWidth() - width, 0, getWidth(), secondary.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mainView() == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startTranslation = mainView().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) {
            return super.onTouchEvent(ev);
        }
        int range = secondaryView().getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + ev.getX() - downX;
                main.setTranslationX(Math.max(-range, Math.min(0, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the main view jumps straight to open or closed, where
                // SwipeRevealLayout slides it there with an animation.
                main.setTranslationX(-main.getTranslationX() > range / 2f ? -range : 0);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }
}
