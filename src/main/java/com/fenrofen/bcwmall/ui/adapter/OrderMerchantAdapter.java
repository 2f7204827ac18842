/*
 * Shows each merchant of an order confirmation as a block with its name, shipping fee, total,
 * coupon text and a nested list of that merchant's cart goods. Each holder builds its inner
 * RecyclerView with an OrderMerchantGoodsAdapter once. showViewHolder then swaps that adapter's
 * items for the merchant's cart list on every bind. Taps on the coupon area go to the
 * OnMerchantClickListener set through setOnMerchantClickListener.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderConfirmEntry;

public class OrderMerchantAdapter extends BaseAdapter<OrderConfirmEntry.OrderMerchantListDtoListBean> {

    public OrderMerchantAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        final OrderConfirmEntry.OrderMerchantListDtoListBean merchantBean = getItem(position);
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvMerchantName.setText(merchantBean.getMerchantName());
            viewHolder.tvShipFee.setText(String.format(getContext().getString(R.string.RMB_yuan),NumberFormatUtils.formatNumber(merchantBean.getPostage())));
            // total_count_fee takes the goods count and the formatted order amount, and
            // Html.fromHtml renders any markup in that resource.
            viewHolder.tvTotalFee.setText(Html.fromHtml(getContext().getString(R.string.total_count_fee,merchantBean.getGoodsCount(),NumberFormatUtils.formatNumber(merchantBean.getOrderAmount()))));

            // A coupon id of 0 means no coupon is chosen, so the row shows "无可用" (none available)
            // instead of a coupon name.
            if (merchantBean.getUserCouponId() == 0){
                viewHolder.tvDiscountUrl.setText("无可用");
            }else {
                viewHolder.tvDiscountUrl.setText(merchantBean.getUserCouponName());
            }
            // The cast holds because the holder constructor sets an OrderMerchantGoodsAdapter on
            // every rcList.
            OrderMerchantGoodsAdapter adapter = (OrderMerchantGoodsAdapter) viewHolder.rcList.getAdapter();
            // The inner items are replaced and redrawn on each bind, so a recycled block does not
            // keep showing the previous merchant's goods.
            adapter.setItem(merchantBean.getCartDtoList());
            viewHolder.rcList.getAdapter().notifyDataSetChanged();

            // Set on each bind, so the callback gets the merchant and position of this bind.
            viewHolder.llDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMerchantClickListener!=null){
                        onMerchantClickListener.onCouponClick(merchantBean,position);
                    }
                }
            });

        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_merchant,parent,false));
    }

    /**
     * Non-static inner class, so the holder can read the adapter's mContext while it sets up the
     * inner list.
     */
    class ViewHolder extends com.miverio.tools.adapter.ViewHolder {

        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.rc_list)
        RecyclerView rcList;
        @BindView(R.id.tv_discount_url)
        TextView tvDiscountUrl;
        @BindView(R.id.tv_ship_fee)
        TextView tvShipFee;
        @BindView(R.id.tv_total_fee)
        TextView tvTotalFee;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Nested scrolling is off, so the inner list does not scroll on its own inside the
            // outer list.
            rcList.setNestedScrollingEnabled(false);
            rcList.setLayoutManager(new LinearLayoutManager(mContext));
            // The 15 dp spacing is added only when the list has no decoration yet or its first
            // slot is null. Otherwise the existing decoration is kept, so the spacing is not
            // doubled.
            if (rcList.getItemDecorationCount() > 0) {
                if (rcList.getItemDecorationAt(0) == null) {
                    rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 15.0F)));
                }
            }else{
                rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mContext, 15.0F)));
            }
            // Each holder owns its inner adapter; showViewHolder only refills its items.
            rcList.setAdapter(new OrderMerchantGoodsAdapter(mContext));
        }
    }


    /**
     * Null until set; coupon taps are ignored meanwhile.
     */
    private OnMerchantClickListener onMerchantClickListener;

    public void setOnMerchantClickListener(OnMerchantClickListener merchantClickListener){
        this.onMerchantClickListener = merchantClickListener;
    }
    public interface OnMerchantClickListener{
        void onCouponClick(OrderConfirmEntry.OrderMerchantListDtoListBean merchantBean, int position);
    }
}
