/*
 * Lists new-user goods. Each row shows the goods image, name, description, coupon price and shop
 * price, and offers a share button. createViewHolder2 inflates item_good_view11, ButterKnife binds
 * the holder's fields, and showViewHolder fills them from getItem. Row taps go to the inherited
 * mOnItemClickListener and share taps go to OnShareListener, each checked for null when the tap
 * happens.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.InviteGoodsEntity;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.LineTextView;

public class InviteGoodsListAdapter extends BaseAdapter<InviteGoodsEntity.NewUserGoodsListBean> {




    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) viewHolder;

            final InviteGoodsEntity.NewUserGoodsListBean item = getItem(i);
            //设置图片
            ImageUtil.getInstance().loadNormalImage(mContext, item.getGoodsImg(), holder.imgGoods);

            holder.tvTitle.setText(item.getGoodsName());
            // The two prices below both go through the RMB_yuan string resource, with
            // formatNumber's output as the argument.
            holder.tvSubtitle.setText(item.getGoodsDesc());


            //优惠券后价格
            holder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getCouponPrice())));

            //商品原价
            holder.tvOriginPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getShopPrice())));

            // The listener gets the index and item captured when this row was bound. If no
            // listener is set at tap time, the tap is ignored.
            holder.itemView.setOnClickListener(view -> {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(holder.itemView, i, item);
                }
            });

            // The share listener is read at tap time, so one set after binding still receives
            // taps.
            holder.llShare.setOnClickListener(view -> {
                //分享
                if(onShareListener!=null){
                    onShareListener.onShare(item);
                }
            });

        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view11, viewGroup, false));
    }

    public InviteGoodsListAdapter(Context context) {
        super(context);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Stays null until setOnShareListener is called, and share taps do nothing until then.
     */
    private OnShareListener onShareListener;

    public interface OnShareListener{
        void  onShare(InviteGoodsEntity.NewUserGoodsListBean item);
    }

    /**
     * Field types must match the views in item_good_view11, because the binding class casts each
     * view to them.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder{


        @BindView(R.id.img_goods)
        ImageView imgGoods;            //商品图片
        @BindView(R.id.tv_title)
        TextView tvTitle;               //商品标题
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;            //商品副标题
        @BindView(R.id.tv_origin_price)
        LineTextView tvOriginPrice;         //商品价格
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.ll_share)
        LinearLayout llShare;           //分享

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);

        }
    }
}
