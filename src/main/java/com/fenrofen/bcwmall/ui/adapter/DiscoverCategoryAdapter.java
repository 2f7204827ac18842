/*
 * Shows a selectable list of discover categories, drawing the selected row with a white
 * background, red text and a visible red marker. Selection state comes from SelectableAdapter's
 * isSelected, and this class only reads it when binding. Row taps go from each ViewHolder to the
 * ClickListener given to the constructor, which receives the adapter position.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverio.tools.adapter.SelectableAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.DiscoverCategoryEntry;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCategoryAdapter extends SelectableAdapter<DiscoverCategoryAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setItem is called.
     */
    private List<DiscoverCategoryEntry.DiscoverCategoryItemEntry> mArrayList;
    private ViewHolder.ClickListener clickListener;
    private Context context;


    public DiscoverCategoryAdapter(Context context, ViewHolder.ClickListener clickListener) {
        this.context = context;
        this.mArrayList = new ArrayList<>();
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list by reference and does not notify RecyclerView, so the caller must
     * refresh the view. Passing null makes the next getItemCount throw.
     */
    public void setItem(List<DiscoverCategoryEntry.DiscoverCategoryItemEntry> arrayList) {
        this.mArrayList = arrayList;
    }

    /**
     * Clears the held list in place, which after setItem empties the caller's own list object.
     */
    public void removeAll() {
        this.mArrayList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_category, parent, false);

        return new ViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText((mArrayList.get(position).getCat_name()));
        if (isSelected(position)) {
            holder.llDiscover.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_red));
            holder.vwRed.setVisibility(View.VISIBLE);
        } else {
            // Unselected rows reset every property changed in the selected branch, because holders
            // are reused across positions.
            holder.llDiscover.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_black2));
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // the selection changes.
            holder.vwRed.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout llDiscover;
        private TextView tvName;
        private View vwRed;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            llDiscover = (RelativeLayout) itemView.findViewById(R.id.ll_discover);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            vwRed = itemView.findViewById(R.id.vw_red);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during layout changes,
            // and that value is passed on unchanged.
            if (listener != null)
                listener.onItemClicked(getAdapterPosition());
        }

        public interface ClickListener {
            void onItemClicked(int position);
        }
    }


}
