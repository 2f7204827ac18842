/*
 * Fills the goods rows inside one merchant block of an order confirmation. For each
 * CartDtoListBean, it loads the goods image and shows the name, formatted price, property values
 * and quantity in an item_merchant_cart_good row. OrderMerchantAdapter creates one per block
 * holder and refills it with setItem. No click listeners are set here.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.OrderConfirmEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class OrderMerchantGoodsAdapter extends BaseAdapter<OrderConfirmEntry.OrderMerchantListDtoListBean.CartDtoListBean> {

    /**
     * Package-private; OrderMerchantAdapter in the same package creates it.
     */
    OrderMerchantGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        final OrderConfirmEntry.OrderMerchantListDtoListBean.CartDtoListBean goodsBean = getItem(position);
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;

            ImageUtil.getInstance().loadNormalImage(getContext(),goodsBean.getGoodsImg(),viewHolder.imgGoods);
            viewHolder.tvName.setText(goodsBean.getGoodsName());
            // The formatted shop price becomes the argument of the RMB_yuan format string.
            viewHolder.tvPrice.setText(String.format(mContext.getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(goodsBean.getShopPrice())));
            viewHolder.tvSku.setText(goodsBean.getPropertyValues());
            // Quantity is shown with an x prefix; for example, number 2 shows "x2".
            viewHolder.tvNum.setText("x"+goodsBean.getNumber());
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_merchant_cart_good,parent,false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder{

        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_num)
        TextView tvNum;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields, which stay null until this runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
