/*
 * Shows a list of sub-category names in a RecyclerView, painting selected rows color_red and the
 * rest color_black2 according to the selection state kept by SelectableAdapter. The caller
 * supplies the list through setItem. Neither setItem nor removeAll calls a notify method, so the
 * caller has to trigger the redraw afterwards. A tap goes from the row's ViewHolder straight to
 * the ClickListener given to the constructor, which receives the row's adapter position.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverio.tools.adapter.SelectableAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.DiscoverCategoryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现-分类
 */

public class DiscoverSubCategoryAdapter extends SelectableAdapter<DiscoverSubCategoryAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setItem is first called.
     */
    private List<DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean> mArrayList;
    private ViewHolder.ClickListener clickListener;
    private Context context;

    public DiscoverSubCategoryAdapter(Context context,ViewHolder.ClickListener clickListener) {
        this.context = context;
        mArrayList = new ArrayList<>();
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list, including removeAll,
     * act on the caller's own object.
     */
    public void setItem(List<DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean> mArrayList) {
        this.mArrayList = mArrayList;
    }

    public void removeAll(){
        mArrayList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_subcategory, parent, false);
        return new ViewHolder(view,clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mArrayList.get(position).getCat_name());
        if (isSelected(position)){
            // The colour is set in both branches because a recycled holder would otherwise keep
            // the colour of the row it showed before.
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_red));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_black2));
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;
        private ClickListener listener;

        public ViewHolder(View v,ClickListener itemClickListener) {
            super(v);
            this.listener = itemClickListener;
            tvName = (TextView)v.findViewById(R.id.tv_name);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // Passes getAdapterPosition() through unchanged, which is RecyclerView.NO_POSITION
                // (-1) if the row left the adapter before the click is handled.
                listener.onSubItemClicked(getAdapterPosition());
            }
        }

        public interface ClickListener{
            void onSubItemClicked(int position);
        }
    }
}
