/*
 * Shows its adapter wrapped in a WrapAdapter with a LoadingFooter as the last row, and asks the
 * listener for the next page each time scrolling stops where the list cannot move further down.
 * Callers drive the footer's look through setLoadingFooterState.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页列表：条目后跟一个LoadingFooter，滑到底部停下时请求下一页
 */
public class PageRecyclerView extends RecyclerView {
    private LoadingFooter mFooter;
    private WrapAdapter mWrapAdapter;
    private OnLoadNextPageListener mOnLoadNextPageListener;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new LoadingFooter(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires on each stop at the bottom, repeated stops included.
                if (newState == SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && mOnLoadNextPageListener != null) {
                    mOnLoadNextPageListener.onLoadNextPage();
                }
            }
        });
    }

    /**
     * The adapter is shown wrapped in a WrapAdapter that adds the footer.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // null clears the adapter; otherwise every wrapper gets the same footer view.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter, mFooter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * Returns the wrapper, whose positions include the footer, not the adapter that was passed in.
     */
    public WrapAdapter getOutAdapter() {
        return mWrapAdapter;
    }

    public void setOnLoadNextPageListener(OnLoadNextPageListener listener) {
        mOnLoadNextPageListener = listener;
    }

    public void setLoadingFooterState(LoadingFooter.State state) {
        mFooter.setState(state);
    }
}
