/*
 * Shows the withdrawal amount choices as a selectable RecyclerView list and reports taps to the
 * caller. setData swaps in the list of amount configs, and onBindViewHolder prints each price and
 * styles the row from the selection state kept by SelectableAdapter. Each ViewHolder passes its
 * click position to the shared ClickListener. The adapter changes neither the selection nor the
 * list on a click, so the listener has to do both.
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
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.CashMoneyEntry;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAdapter extends SelectableAdapter<WithDrawAdapter.ViewHolder> {

    private Context context;
    private List<CashMoneyEntry.AmountConfigBean> mArrayList;
    /**
     * Handed to every holder when it is created. It may be null, and then clicks are ignored.
     */
    private ViewHolder.ClickListener clickListener;

    public WithDrawAdapter(Context context, ViewHolder.ClickListener clickListener) {
        this.context = context;
        this.mArrayList = new ArrayList<>();
        this.clickListener = clickListener;
    }

    /**
     * Keeps the given list by reference and does not notify the RecyclerView, so the caller must
     * call a notify method afterwards. A null list would make getItemCount throw.
     */
    public void setData(List<CashMoneyEntry.AmountConfigBean> arrayList) {
        this.mArrayList = arrayList;
    }


    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_with_draw, viewGroup, false), clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.tvCashAmount.setText(context.getString(R.string.RMB_yuan_no, NumberFormatUtils.formatNumber(mArrayList.get(i).getPrice())));
        // Both branches set the colour, background and tick visibility. Holders are recycled, so a
        // row would otherwise keep the look of the row bound before it.
        if (isSelected(i)) {
            viewHolder.tvCashAmount.setTextColor(context.getResources().getColor(R.color.color_red));//字体红色
            viewHolder.tvCashAmount.setBackgroundResource(R.drawable.sp_round4_stroke_red);
            viewHolder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCashAmount.setTextColor(context.getResources().getColor(R.color.color_black2));
            viewHolder.tvCashAmount.setBackgroundResource(R.drawable.sp_round4_stroke_black4);
            viewHolder.imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCashAmount;
        private ImageView imgSelected;
        private WithDrawAdapter.ViewHolder.ClickListener listener;

        public ViewHolder(View view, ClickListener listener) {
            super(view);
            this.listener = listener;
            tvCashAmount = (TextView) view.findViewById(R.id.tv_cash_amount);
            imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has been
                // removed or its layout is pending, so the listener can receive -1.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        public interface ClickListener{
            void onItemClicked(int position);
        }
    }
}
