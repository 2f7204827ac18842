/*
 * Adapter that shows a list of amount items, one row per item, each with a name and a colored
 * value. The base adapter calls createViewHolder2 to inflate a row and wrap it in an AmountHolder,
 * then showViewHolder to fill that holder from the item at the given position. The Context passed
 * to either constructor is kept for inflating rows and reading string and color resources.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.AmountItem;

import java.util.ArrayList;

public class AmountListAdapter extends BaseAdapter<AmountItem> {
    private Context context;
    public AmountListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public AmountListAdapter(Context context, ArrayList<AmountItem> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        AmountItem amountItem = getItem(position);
        if (holder instanceof AmountHolder) {
            AmountHolder amountHolder = (AmountHolder) holder;
            // The item name is inserted into the colon_words format resource, so the label's
            // wording and punctuation come from that resource.
            amountHolder.amountTitle.setText(String.format(context.getResources().getString(R.string.colon_words),amountItem.amount_name));

            // Zero takes the gray branch along with positives. Math.abs drops the sign, so the
            // negative-amount format string receives only the magnitude.
            if (amountItem.amount_value >= 0) {
                amountHolder.amountValue.setTextColor(context.getResources().getColor(R.color.gray_profile));
                amountHolder.amountValue.setText(String.format(context.getString(R.string.price_2_RMB), amountItem.amount_value));
            } else {
                amountHolder.amountValue.setTextColor(context.getResources().getColor(R.color.red_text));
                // Unlike the other branch, the magnitude is converted to a String before
                // formatting, so fu_RMB_yuan receives text while price_2_RMB receives the number
                // itself.
                amountHolder.amountValue.setText(String.format(context.getString(R.string.fu_RMB_yuan), String.valueOf(Math.abs(amountItem.amount_value))));
            }
        }
    }


    private View getContentView(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row layout parameters from the list
        // while leaving attachment to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.amount_list_item, parent, false);
        return view;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new AmountHolder(getContentView(parent));
    }

    /**
     * The constructor binds the two text views with ButterKnife, so showViewHolder can use them
     * directly.
     */
    public class AmountHolder extends BaseHolder {
        @BindView(R.id.amount_title)
        TextView amountTitle;
        @BindView(R.id.amount_value)
        TextView amountValue;

        public AmountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
