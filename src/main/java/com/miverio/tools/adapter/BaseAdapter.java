/*
 * Keeps the item list for a RecyclerView adapter and leaves layout creation and binding to
 * subclasses. onCreateViewHolder forwards to createViewHolder2, and onBindViewHolder forwards to
 * showViewHolder. The list helpers read and change mDatas directly and never notify the
 * RecyclerView, so after changing the data callers must call notifyItemInserted,
 * notifyDataSetChanged or a similar method themselves. The click listener is only stored here.
 */
package com.miverio.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /** 列表数据源 */
    protected List<T> mDatas = new LinkedList<>();
    /** 列表项条目对应的事件监听器 */
    public OnItemClickListener<T> mOnItemClickListener;

    public BaseAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            // The caller's list is kept, not copied, so later changes to that list show up in the
            // adapter.
            mDatas = datas;
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to RecyclerView.Adapter, which returns 0 for every position, so all rows share
        // one view type unless a subclass overrides this.
        return super.getItemViewType(position);
    }

    /**
     * 组件绑定
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        showViewHolder(holder, position);
    }

    /**
     * 显示子布局样式和数据
     */
    protected abstract void showViewHolder(ViewHolder holder, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder2(parent, viewType);
    }

    /**
     * 创建RecyclerView子布局holder
     */
    protected abstract ViewHolder createViewHolder2(ViewGroup parent, int viewType);

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * 判断数据集合是否为空
     *
     * @return true：为空，false：不为空
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * 增加——列表项数据
     */
    public void addItem(T item) {
        mDatas.add(item);
    }

    /**
     * 在指定位置添加一条数据
     *
     * @param position 要添加到的位置
     * @param item     数据
     */
    public void addItem(int position, T item) {
        // Shifts later items back; position may equal the current size to append, and anything
        // outside 0..size throws IndexOutOfBoundsException.
        mDatas.add(position, item);
    }

    /**
     * 方法-添加到最后
     */
    public void addItemLast(List<T> datas) {
        mDatas.addAll(datas);
    }

    /**
     * 设置——列表项数据
     */
    public void setItem(List<T> datas) {
        // Replaces the list reference instead of copying, so the adapter then shares the given
        // list with the caller.
        mDatas = datas;
    }

    /**
     * 在指定位置修改
     *
     * @param index 位置索引
     */
    public void setItem(int index, T info) {
        mDatas.set(index, info);
    }

    /**
     * 方法-移除
     */
    public void remove(int position) {
        mDatas.remove(position);
    }

    /**
     * 方法-全部移除
     */
    public void removeAll() {
        mDatas.clear();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * 获取指定索引的数据
     *
     * @param position List集合中的索引位置
     * @return 列表项信息
     */
    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 自定义列表项事件监听
     */
    public interface OnItemClickListener<T> {

        void onItemClick(View view,int position, T datas);

        void onItemLongClick(View view, int position, T datas);
    }

    /**
     * 列表项事件响应监听绑定
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

}
