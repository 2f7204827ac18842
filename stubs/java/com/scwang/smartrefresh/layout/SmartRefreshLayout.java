// Stand-in for SmartRefreshLayout (not served on Maven Central): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view and an optional {@link RefreshHeader} child. Pulling the content down
 * from its top slides the header in and, past the header's height, refreshes; pulling it up from
 * its end loads more. finishRefresh / finishLoadMore end the states.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean noMoreData;
    private boolean headerInitialized;
    private int spinner;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RefreshHeader header = header();
        if (header != null && !headerInitialized) {
            headerInitialized = true;
            header.onInitialized(kernel, headerHeight(), maxDragHeight());
        }
        moveSpinner(spinner, false);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        postDelayed(() -> {
            if (state == RefreshState.None) {
                startRefresh();
            }
        }, delayed);
        // Returns true even when the delayed call later skips the refresh because the state is no
        // longer None; the library returns false when it cannot start a refresh.
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        RefreshHeader header = header();
        int delay = header == null ? 0 : header.onFinish(this, true);
        setState(RefreshState.None);
        postDelayed(() -> {
            if (state == RefreshState.None) {
                // Once the header's finish delay has passed, the content snaps back in one step;
                // the library animates this return instead.
                moveSpinner(0, false);
            }
        }, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state.isHeader || state.isFooter || startDrag(ev)) {
                    onDrag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                return true;
            default:
                return true;
        }
    }

    /**
     * Watches a gesture that the layout does not own yet and takes it over once it pulls the
     * content down from its top or up from its end.
     */
    private boolean startDrag(MotionEvent ev) {
        View content = content();
        if (content == null || state != RefreshState.None) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !content.canScrollVertically(1)) {
            setState(RefreshState.PullUpToLoad);
            return true;
        }
        return false;
    }

    private void onDrag(float dy) {
        int height = headerHeight();
        // With no RefreshHeader child, the threshold falls back to four touch slops and nothing is
        // drawn above the content; the library supplies a default header when none is set.
        int threshold = height > 0 ? height : touchSlop * 4;
        if (state.isHeader) {
            int offset = Math.min(maxDragHeight(), (int) Math.max(0, dy / 2));
            moveSpinner(offset, true);
            setState(offset >= threshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (state.isFooter) {
            // A pull up only shifts the content; the library also shows a footer view here, and a
            // default one when none is set.
            int offset = Math.max(-maxDragHeight(), (int) Math.min(0, dy / 2));
            moveSpinner(offset, true);
            setState(-offset >= threshold ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            // The content goes back to its place before loading starts, so nothing on screen shows
            // the load; the library keeps its footer in view while loading.
            moveSpinner(0, false);
            setState(RefreshState.Loading);
            loadMoreListener.onLoadMore(this);
        } else if (state != RefreshState.Refreshing && state != RefreshState.Loading) {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        noMoreData = false;
        // The content jumps to full header height in one step; the library animates the spinner to
        // that height before refreshing.
        moveSpinner(headerHeight(), false);
        setState(RefreshState.Refreshing);
        RefreshHeader header = header();
        if (header != null) {
            header.onReleased(this, headerHeight(), maxDragHeight());
            header.onStartAnimator(this, headerHeight(), maxDragHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Shifts the content by offset pixels (down for the header, up for a pull at the end); the
     * header sits right above the content.
     */
    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        RefreshHeader header = header();
        if (header != null) {
            int height = headerHeight();
            header.getView().setTranslationY(Math.max(offset, 0) - height);
            if (offset >= 0 && height > 0) {
                header.onMoving(isDragging, offset / (float) height, offset, height, maxDragHeight());
            }
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        RefreshHeader header = header();
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }

    /**
     * The first child that is a RefreshHeader, or null.
     */
    private RefreshHeader header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return (RefreshHeader) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The first child that is not a RefreshHeader, or null.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        RefreshHeader header = header();
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int maxDragHeight() {
        return Math.max(headerHeight(), touchSlop * 4) * 2;
    }
}
