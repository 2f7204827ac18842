/*
 * Keeps the set of selected positions and refreshes only the rows whose state changes.
 */
package com.miverio.tools.adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录选中位置的 Adapter，选中状态变化时刷新对应条目
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Holds only selected positions as true keys; deselecting deletes the key rather than storing
     * false. Positions are not shifted when rows are inserted or removed.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    /**
     * 切换 position 的选中状态
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * 取消全部选中
     */
    public void clearSelection() {
        // The list is taken before clearing because it names the rows that must be redrawn.
        List<Integer> selection = getSelectedItems();
        selectedItems.clear();
        for (Integer position : selection) {
            notifyItemChanged(position);
        }
    }

    /**
     * 选中的位置，从小到大
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            // SparseBooleanArray keeps its keys sorted, which gives the ascending order.
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }
}
