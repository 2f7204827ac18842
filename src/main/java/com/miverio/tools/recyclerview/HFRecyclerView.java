/*
 * A RecyclerView that wraps any adapter it is given in a HeaderFooterAdapter, so one header view
 * and one footer view can appear around the inner items. setAdapter passes the inner adapter to
 * the wrapper and installs the wrapper, so getAdapter returns the wrapper and getInnerAdapter
 * returns the caller's adapter. The header and footer setters replace any view already present.
 * The position helpers subtract the header count to turn wrapper positions into inner-adapter
 * positions.
 */
package com.miverio.tools.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 头部和尾部 recyclerview
 */
public class HFRecyclerView extends RecyclerView {

    private HeaderFooterAdapter headerFooterAdapter;

    private Context context;

    public HFRecyclerView(Context context) {
        super(context);
        initAdapter(context);
    }

    public HFRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public HFRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        this.context = context;
        // The wrapper exists from construction onward, so a header or footer can be set before any
        // adapter is.
        headerFooterAdapter = new HeaderFooterAdapter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        headerFooterAdapter.setInnerAdapter(adapter);
        super.setAdapter(headerFooterAdapter);
    }

    public HeaderFooterAdapter getOutAdapter() {
        return headerFooterAdapter;
    }

    public Adapter getInnerAdapter() {
        return headerFooterAdapter.getInnerAdapter();
    }

    public void setHeaderView(View headerView) {
        if (headerFooterAdapter == null) {
            return;
        }
        // The existing header is removed before the new one is added, so this method keeps to one
        // header.
        if (headerFooterAdapter.getHeaderCount() == 0) {
            headerFooterAdapter.addHeaderView(headerView);
        } else {
            headerFooterAdapter.removeHeaderView();
            headerFooterAdapter.addHeaderView(headerView);
        }
    }

    public void setFooterView(View footerView) {
        if (headerFooterAdapter == null) {
            return;
        }
        // The footer follows the same rule: it is removed before being replaced.
        if (headerFooterAdapter.getFooterCount() == 0) {
            headerFooterAdapter.addFooterView(footerView);
        } else {
            headerFooterAdapter.removeFooterView();
            headerFooterAdapter.addFooterView(footerView);
        }
    }

    public void removeFooterView() {
        if (headerFooterAdapter == null) {
            return;
        }
        if (headerFooterAdapter.getFooterCount() > 0) {
            headerFooterAdapter.removeFooterView();
        }
    }

    public View getFooterView() {
        if (headerFooterAdapter == null) {
            return null;
        }
        return headerFooterAdapter.getFooterView();
    }

    public View getHeaderView() {
        if (headerFooterAdapter == null) {
            return null;
        }
        return headerFooterAdapter.getHeaderView();
    }

    public void removeFooterViewIfAny() {
        if (headerFooterAdapter != null && headerFooterAdapter.getFooterCount() > 0) {
            headerFooterAdapter.removeFooterView();
        }
    }

    public void removeHeaderView() {
        if (headerFooterAdapter != null && headerFooterAdapter.getHeaderCount() > 0) {
            headerFooterAdapter.removeHeaderView();
        }
    }

    public int getHeaderAdjustedLayoutPosition(ViewHolder holder) {
        if (headerFooterAdapter != null) {
            int headerCount = headerFooterAdapter.getHeaderCount();
            if (headerCount > 0) {
                // With one header, a layout position of 3 maps to inner position 2, and the header
                // itself at 0 maps to -1.
                return holder.getLayoutPosition() - headerCount;
            }
        }
        return holder.getLayoutPosition();
    }

    public int getHeaderAdjustedAdapterPosition(ViewHolder holder) {
        if (headerFooterAdapter != null) {
            int headerCount = headerFooterAdapter.getHeaderCount();
            if (headerCount > 0) {
                // The same header shift is applied to the adapter position; without a header the
                // position is returned unchanged.
                return holder.getAdapterPosition() - headerCount;
            }
        }
        return holder.getAdapterPosition();
    }
}
