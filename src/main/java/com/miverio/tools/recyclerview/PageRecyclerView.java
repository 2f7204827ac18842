/*
 * A header/footer RecyclerView that adds a LoadingFooter as its footer and asks a listener for the
 * next page when the user nears the end. Each scroll-state change runs checkLoadMore. That method
 * detects the layout manager type once and finds the last visible position. In auto-load mode it
 * calls the listener when that position is within two of the end. Otherwise it attaches a click
 * handler to the footer once the last item is visible. The footer's state is never changed here,
 * so the caller must drive it.
 */
package com.miverio.tools.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 分页recyclerview
 */

public class PageRecyclerView extends HFRecyclerView {

    protected LayoutManagerType layoutManagerType;

    private int[] lastPositions;
    private int lastPosition;
    //是否自动加载下一页，默认为true，接近末尾直接加载；为false时点击尾部加载
    private boolean autoLoad = true;

    private OnLoadNextPageListener loadNextPageListener;

    private Context context;
    private LoadingFooter footer;

    public PageRecyclerView(Context context) {
        super(context);
        // By the time this runs, the parent constructor has created the wrapper adapter, so
        // ensureFooter can set the footer before any adapter exists.
        initAdapter(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter(context);
    }

    public void setOnLoadNextPageListener(OnLoadNextPageListener listener) {
        this.loadNextPageListener = listener;
    }

    private void initAdapter(Context context) {
        this.context = context;
        ensureFooter();
        // Only scroll-state changes trigger the check; onScrolled does nothing beyond the default.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                checkLoadMore(recyclerView);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        LayoutManager layoutManager = recyclerView.getLayoutManager();

        // The type is detected on the first check and kept; it is not detected again if the layout
        // manager is replaced. GridLayoutManager is tested before LinearLayoutManager because it
        // is a subclass of it.
        if (layoutManagerType == null) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                // A null or custom layout manager ends up here and throws.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LinearLayout:
                // These positions count the wrapper's rows, including the header and footer.
                lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Allocated once, with the span count at that time.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastPosition = findMaxPosition(lastPositions);
                break;
            default:
                break;
        }
        if (autoLoad) {
            // Nothing prevents repeats: the listener may be called on every scroll state change
            // near the end, so it must ignore calls while a page is loading. For example, with 20
            // items, loading starts once lastPosition reaches 18.
            if (layoutManager.getChildCount() > 0 && lastPosition >= layoutManager.getItemCount() - 2) {
                loadNextPage();
            }
        } else {
            // In click mode the very last row, the footer when one is set, must be visible; with
            // 20 rows that means lastPosition 19.
            if (layoutManager.getChildCount() > 0 && lastPosition >= layoutManager.getItemCount() - 1) {
                bindFooterClick();
            }
        }
    }

    /**
     * Returns the furthest position among the spans; for example [7, 9, -1] gives 9. The array
     * must hold at least one entry.
     */
    private int findMaxPosition(int[] positions) {
        int size = positions.length;
        int maxPosition = positions[0];
        for (int i = 0; i < size; i++) {
            maxPosition = positions[i] > maxPosition ? positions[i] : maxPosition;
        }
        return maxPosition;
    }

    /**
     * Public, so a caller can request the next page directly. With no listener set it does
     * nothing.
     */
    public void loadNextPage() {
        if (loadNextPageListener != null) {
            loadNextPageListener.onLoadNextPage();
        }
    }

    private void bindFooterClick() {
        if (getFooterView() != null && loadNextPageListener != null) {
            // The handler is set again on every qualifying check, each time with the same action.
            // It reads the listener field when clicked.
            getFooterView().setOnClickListener(v -> onFooterClick(v));
        }
    }

    private void onFooterClick(View v) {
        loadNextPageListener.onLoadNextPage();
    }

    /**
     * The footer is created at most once. setFooterView replaces any footer set before.
     */
    public void ensureFooter() {
        if (footer == null) {
            footer = new LoadingFooter(context);
            setFooterView(footer);
        }
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        // Switching modes does not remove a footer click handler that was already bound.
        this.autoLoad = autoLoad;
    }

    public enum LayoutManagerType {
        LinearLayout, StaggeredGridLayout, GridLayout
    }
}
