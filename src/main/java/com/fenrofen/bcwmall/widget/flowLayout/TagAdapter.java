/*
 * Holds the tag data and the set of positions shown selected, and tells its one registered layout
 * to rebuild whenever notifyDataChanged runs.
 */
package com.fenrofen.bcwmall.widget.flowLayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标签数据：每一项由getView生成一个标签
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * Positions are matched against tag indices on each rebuild; a tap on a tag changes only its
     * view, not this set.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Package-private: TagFlowLayout calls it from setAdapter, and a second call replaces the
     * first listener.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * The tags at these positions are shown selected.
     */
    public void setSelectedList(Set<Integer> set) {
        // The given set is copied in, so later changes to it have no effect; null simply clears
        // the selection.
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
