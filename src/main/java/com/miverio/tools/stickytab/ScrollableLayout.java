/*
 * Hides the first child by scrolling the whole layout by up to that child's height, intercepting
 * vertical drags in dispatchTouchEvent before the children see them. onMeasure sets maxScrollY and
 * gives the children room for the layout's height plus the header, and scrollTo clamps every
 * scroll into 0 to maxScrollY. While a drag moves the header, the children are sent a cancel. When
 * the header stops moving, they are sent a new down so they can take over the same gesture.
 */
package com.miverio.tools.stickytab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 头部可滚走、下方内容吸顶的纵向布局：第一个子 View 是头部。向上滑动时先把头部滚出去，
 * 之后交给当前页面滚动；向下滑动时当前页面回到顶部后再把头部滚回来
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private int maxScrollY;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean movingHeader;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    /**
     * 头部之下的部分按本布局的高度测量，头部滚走后正好占满
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The header is measured with unbounded height so that its full natural height becomes the
        // scroll range.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        maxScrollY = header.getMeasuredHeight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Children are laid out in height plus maxScrollY, while the layout itself reports only
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxScrollY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScrollY)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                movingHeader = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is reset when the slop is crossed so the first scroll step does not
                // include the slop distance.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                }
                if (!dragging) {
                    break;
                }
                int delta = (int) (lastY - y);
                lastY = y;
                // A positive delta means the finger moved up: the header moves up until fully
                // hidden, and moves down only while the current page is at its top.
                boolean headerCanMove = (delta > 0 && getScrollY() < maxScrollY)
                        || (delta < 0 && getScrollY() > 0 && helper.isTop());
                if (headerCanMove) {
                    scrollBy(0, delta);
                    if (!movingHeader) {
                        movingHeader = true;
                        sendToChildren(ev, MotionEvent.ACTION_CANCEL);
                    }
                    // Returning true keeps this move event from the children while the header
                    // moves.
                    return true;
                }
                if (movingHeader) {
                    movingHeader = false;
                    sendToChildren(ev, MotionEvent.ACTION_DOWN);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void sendToChildren(MotionEvent ev, int action) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }
}
