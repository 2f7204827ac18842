/*
 * Shows a list of strings as rows and puts a check mark on each row whose position the base
 * adapter reports as selected. A tap goes from the ViewHolder straight to the ClickListener passed
 * in at construction, carrying the tapped adapter position. This adapter never changes the
 * selection itself; selection state lives in the base class.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miverio.tools.adapter.SelectableAdapter;
import com.fenrofen.bcwmall.R;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends SelectableAdapter<ServerAdapter.ViewHolder> {
    private ViewHolder.ClickListener clickListener;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData stores the
     * caller's list itself, so later changes to that list show on the next bind, and a null list
     * makes getItemCount throw.
     */
    private List<String> mArrayList = new ArrayList<>();

    public ServerAdapter(Context context, ViewHolder.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does not notify the RecyclerView, so rows refresh only after the caller triggers a notify.
     */
    public void setData(List<String> listData) {
        mArrayList = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_select, viewGroup, false);
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ServerAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.tvName.setText(mArrayList.get(i));
        if (isSelected(i)) {
            viewHolder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so names stay aligned between selected and
            // unselected rows.
            viewHolder.imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvName;
        private final ImageView imgSelected;
        private ClickListener listener;

        public ViewHolder(View view, ClickListener listener) {
            super(view);
            this.listener = listener;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // bound position, such as while it is being removed, and that value is passed on
                // unchanged.
                listener.onItemClicked(getAdapterPosition());
            }

        }

        public interface ClickListener {
            void onItemClicked(int position);
        }
    }
}
