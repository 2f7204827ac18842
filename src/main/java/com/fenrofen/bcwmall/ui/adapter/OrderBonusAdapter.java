/*
 * Lists order bonuses as rows of a name and a checkbox. A bonus with allow equal to 1 gets dark
 * text and a visible checkbox. Any other value gets grey text and a hidden checkbox, and row taps
 * for it are ignored. The checkbox only mirrors orderBonus.isChecked, so the click listener must
 * change that flag and rebind the row for the tick to change.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.OrderBonus;

public class OrderBonusAdapter extends BaseAdapter<OrderBonus> {

    public OrderBonusAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        final OrderBonus orderBonus = getItem(position);
        if (holder instanceof BonusHolder) {
            BonusHolder goodsHolder = (BonusHolder) holder;
            goodsHolder.tvBonus.setText(orderBonus.type_name);
            // Only the value 1 marks a bonus as usable. For example, allow 0 or 2 both give grey
            // text with no checkbox.
            if(orderBonus.allow == 1){
                goodsHolder.tvBonus.setTextColor(mContext.getResources().getColor(R.color.black_light));
                goodsHolder.cbBonus.setVisibility(View.VISIBLE);
            }else{
                goodsHolder.tvBonus.setTextColor(mContext.getResources().getColor(R.color.dark_gray_text));
                goodsHolder.cbBonus.setVisibility(View.GONE);
            }
            goodsHolder.cbBonus.setChecked(orderBonus.isChecked);
            // Not clickable, so a tap on the checkbox does not toggle it directly and the row's
            // own handling decides the change.
            goodsHolder.cbBonus.setClickable(false);
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnItemClickListener is not null-checked here, so it must be set before a
                    // usable row is tapped.
                    if(orderBonus.allow ==1){
                    mOnItemClickListener.onItemClick(goodsHolder.itemView,position,orderBonus);
                    }
                }
            });
        }
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new BonusHolder(getContentView(parent));
    }

    private View getContentView(ViewGroup parent) {
        // The parent is passed with attachToRoot false so the row keeps its layout's own layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_orderconfirm_bonus, parent, false);
        return view;
    }

    class BonusHolder extends BaseHolder {

        @BindView(R.id.tv_bonus)
        TextView tvBonus;
        @BindView(R.id.cb_bonus)
        SmoothCheckBox cbBonus;


        BonusHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
