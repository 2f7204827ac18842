/*
 * Scales a FrameLayout's measured height by a fraction between 0 and 1 and animates that fraction
 * over 300 ms when toggled. toggle picks the direction from the current state. Each animation
 * frame passes through setExpansion, which stores the fraction and state, requests a layout and
 * informs the listener, and onMeasure then applies the stored fraction. The fraction starts at 0,
 * so the layout measures with zero height until it is first expanded.
 */
package com.miverio.tools.expandable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可展开收起的布局，初始为收起；展开程度 0~1 按比例缩放高度。
 * 监听收到的状态：0 已收起，1 收起中，2 展开中，3 已展开
 */
public class ExpandableLayout extends FrameLayout {

    private static final int COLLAPSED = 0;
    private static final int COLLAPSING = 1;
    private static final int EXPANDING = 2;
    private static final int EXPANDED = 3;

    private static final long DURATION = 300L;

    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 展开中或已展开时收起，否则展开
     */
    public void toggle() {
        boolean expand = !(state == EXPANDED || state == EXPANDING);
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current fraction lets a toggle during a running animation reverse from
        // the present height instead of jumping to an end.
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Only a frame that reaches the end value reports EXPANDED or COLLAPSED; every earlier
            // frame reports EXPANDING or COLLAPSING.
            boolean finished = expand ? value >= 1f : value <= 0f;
            setExpansion(value, finished ? (expand ? EXPANDED : COLLAPSED) : (expand ? EXPANDING : COLLAPSING));
        });
        animator.start();
    }

    private void setExpansion(float expansion, int state) {
        this.expansion = expansion;
        this.state = state;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(this, expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For content measured at 200 px and a fraction of 0.5, the reported height is 100 px; the
        // width is left as measured.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(ExpandableLayout layout, float expansionFraction, int state);
    }
}
