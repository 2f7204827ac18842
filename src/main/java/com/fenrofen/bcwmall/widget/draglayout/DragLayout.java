/*
 * Stacks its first two children as full-height pages and moves between them through its own scroll
 * offset. onInterceptTouchEvent watches each gesture and takes it over only when the child on the
 * current page can no longer scroll in the pull direction. onTouchEvent then moves the offset with
 * the finger and, on release, either turns the page or snaps back. onNextPage is the state that
 * layout, interception and touch handling all read, and the listener hears of each page turn.
 */
package com.fenrofen.bcwmall.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages one above the other, each as high as the layout: pulling up at the end of the first
 * child shows the second, pulling down at the top of the second goes back to the first.
 */
public class DragLayout extends ViewGroup {

    public interface ShowNextPageNotifier {
        void onDragNext();

        void onDragTop();
    }

    private ShowNextPageNotifier nextPageListener;
    /**
     * Finger travel in pixels that must be passed before a move counts as a pull; smaller
     * movements stay with the child.
     */
    private final int touchSlop;
    private boolean onNextPage;
    /**
     * Y of the last ACTION_DOWN, set by onInterceptTouchEvent or onTouchEvent, and used by both to
     * measure the pull.
     */
    private float downY;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured at exactly the layout's own size, so one page fills the view.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            // Child i sits i heights down: with height 800, child 0 spans 0 to 800 and child 1
            // spans 800 to 1600, and any third child is not laid out.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-applies the current page's offset after every layout, so a resize keeps the second
        // page in view.
        scrollTo(0, onNextPage ? height : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 1) {
            float dy = ev.getY() - downY;
            if (!onNextPage && dy < -touchSlop) {
                // An upward pull on the first page is taken over only once the first child and its
                // shown descendants cannot scroll further down.
                return !canScroll(getChildAt(0), 1);
            } else if (onNextPage && dy > touchSlop) {
                return !canScroll(getChildAt(1), -1);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Follows the finger from the page's base offset, clamped to 0 to height; on page
                // two with height 800, dy = 100 gives 700.
                scrollTo(0, (int) Math.max(0, Math.min(height, (onNextPage ? height : 0) - dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull of more than a quarter of the height turns the page.
                if (Math.abs(dy) > height / 4f && (dy < 0) != onNextPage) {
                    // The pull must also point the right way: up (dy < 0) from the first page,
                    // down from the second; with height 800, dy = -250 turns to page two while dy
                    // = -150 snaps back.
                    onNextPage = !onNextPage;
                    if (nextPageListener != null) {
                        if (onNextPage) {
                            nextPageListener.onDragNext();
                        } else {
                            nextPageListener.onDragTop();
                        }
                    }
                }
                // Snaps to the page's offset whether or not the page turned.
                scrollTo(0, onNextPage ? height : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Whether the view, or a shown view inside it, can still scroll in the direction (1 down, -1
     * up).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Hidden children are skipped; the search goes depth first and stops at the first
                // view that can scroll.
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
