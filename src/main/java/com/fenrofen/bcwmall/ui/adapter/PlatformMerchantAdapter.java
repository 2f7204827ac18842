/*
 * Shows one row per merchant: a line built from the shop name and goods count, and the order
 * amount formatted as yuan. createViewHolder2 inflates item_platform_merchant with a bound holder,
 * and each bind only sets the two texts. Rows have no click handling.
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
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.PlatformMerchantEntry;

public class PlatformMerchantAdapter extends BaseAdapter<PlatformMerchantEntry.MerchantListDtoBean> {
    public PlatformMerchantAdapter(Context context) {
        super(context);
    }

    /**
     * The parameter type is written in full because the nested class below is also named
     * ViewHolder and would otherwise shadow the library type.
     */
    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int position) {
        final PlatformMerchantEntry.MerchantListDtoBean item = getItem(position);
        // Here ViewHolder means the nested class, so only holders made by createViewHolder2 get
        // filled.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;

            // platform_merchant gets the shop name first and the goods count second, so its
            // placeholders must follow that order and types.
            holder.tvName.setText(mContext.getString(R.string.platform_merchant, item.getShopName(), item.getGoodsCount()));
            holder.tvPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getOrderAmount())));
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_platform_merchant, parent, false));
    }

    /**
     * Extends the library holder under the same simple name, which is why the library type is
     * always fully qualified in this file.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
