/*
 * Base RecyclerView adapter for a flat cart list that mixes several kinds of rows. Each item's
 * getItemType picks the view type. onCreateViewHolder maps that type to a layout and holder that a
 * subclass supplies, and onBindViewHolder passes the item at that position to the holder's
 * bindData. setNewData and addData change the list, and each ends with a full
 * notifyDataSetChanged.
 */
package com.fenrofen.bcwmall.widget.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.widget.cartlayout.bean.ICartItem;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.CartViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {

	protected Context mContext;
	/**
	 * Single backing list read by getItemViewType, getItemCount and binding; an adapter position
	 * is an index into it.
	 */
	protected List<ICartItem> mDatas = new ArrayList<>();

	public BaseCartAdapter(Context context) {
		this.mContext = context;
	}

	@NonNull
	@Override
	public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		VH vh;
		View inflate;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		switch (viewType) {
		case ICartItem.TYPE_GROUP:
			inflate = inflater.inflate(getGroupItemLayout(), parent, false);
			vh = getGroupViewHolder(inflate);
			break;
		case ICartItem.TYPE_SUB:
			inflate = inflater.inflate(getSubItemLayout(), parent, false);
			vh = getSubViewHolder(inflate);
			break;
		case ICartItem.TYPE_CHILD:
			inflate = inflater.inflate(getChildItemLayout(), parent, false);
			vh = getChildViewHolder(inflate);
			break;
		case ICartItem.TYPE_INVALID_GROUP:
			inflate = inflater.inflate(getInvalidGroupItemLayout(), parent, false);
			vh = getInvalidGroupViewHolder(inflate);
			break;
		case ICartItem.TYPE_INVALID_CHILD:
			inflate = inflater.inflate(getInvalidChildItemLayout(), parent, false);
			vh = getInvalidChildViewHolder(inflate);
			break;
		case ICartItem.TYPE_FOOT:
			inflate = inflater.inflate(getFootItemLayout(), parent, false);
			vh = getFootViewHolder(inflate);
			break;
		// Any type outside ICartItem's six constants goes to getOtherViewHolder, which a subclass
		// overrides to support extra row kinds.
		default:
			vh = getOtherViewHolder();
			break;
		}
		return vh;
	}

	@CallSuper
	@Override
	public void onBindViewHolder(@NonNull VH holder, int position) {
		// Subclasses that override this must call super, or the holder keeps a stale item and its
		// click handlers act on the wrong row.
		holder.bindData(mDatas.get(position));
	}

	/**
	 * 设置数据，并刷新列表
	 */
	public void setNewData(List<ICartItem> datas) {
		// Clearing first and then reusing addData replaces the list with a single refresh.
		mDatas.clear();
		addData(datas);
	}

	/**
	 * 删除所有
	 */
	public void removeAll() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public void addData(List<ICartItem> datas) {
		// Appends after the existing rows; the whole list is refreshed, so every visible row binds
		// again.
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return mDatas.get(position).getItemType();
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	public List<ICartItem> getData() {
		// Returns the live list, not a copy; a caller who edits it must call a notify method
		// before the change shows.
		return mDatas;
	}

	@LayoutRes
	protected abstract int getGroupItemLayout();

	@LayoutRes
	protected abstract int getSubItemLayout();

	@LayoutRes
	protected abstract int getChildItemLayout();

	@LayoutRes
	protected abstract int getInvalidGroupItemLayout();

	@LayoutRes
	protected abstract int getInvalidChildItemLayout();

	@LayoutRes
	protected abstract int getFootItemLayout();

	protected abstract VH getGroupViewHolder(View view);

	protected abstract VH getSubViewHolder(View view);

	protected abstract VH getChildViewHolder(View view);

	protected abstract VH getInvalidGroupViewHolder(View view);

	protected abstract VH getInvalidChildViewHolder(View view);

	protected abstract VH getFootViewHolder(View view);

	/**
	 * Default for unknown view types: no holder.
	 */
	protected VH getOtherViewHolder() {
		return null;
	}
}
