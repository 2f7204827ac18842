/*
 * Presents the inner adapter's rows at the same positions, with one footer row after them. Any
 * change the inner adapter reports is passed on as a full data-set change, so the wrapper rebinds
 * everything rather than tracking ranges. View types and holder creation go to the inner adapter,
 * except for the footer.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 在内部adapter的条目后加一个整行的footer；内部数据变化时整体刷新
 */
@SuppressWarnings("unchecked")
public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Integer.MIN_VALUE keeps the footer's view type apart from the inner adapter's types, as long
     * as that adapter does not use this value itself.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mInnerAdapter;
    private final View mFooterView;

    public WrapAdapter(RecyclerView.Adapter innerAdapter, View footerView) {
        mInnerAdapter = innerAdapter;
        mFooterView = footerView;
        // The observer keeps the wrapper's count, the inner count plus one, in step with the inner
        // data.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * This adapter adds no header, so no position is one.
     */
    public boolean isHeaderView(int position) {
        return false;
    }

    public boolean isFooterView(int position) {
        // The footer sits right after the inner rows: with 3 inner rows position 3 is the footer,
        // and with none position 0 is.
        return position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterView(position) ? TYPE_FOOTER : mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer spans the full width and wraps its height; the same view object serves
            // every footer holder.
            mFooterView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isFooterView(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }
}
