/*
 * Shows recommended goods from a goods-detail response as list rows. createViewHolder2 inflates
 * the item layout into a RecommendGoodsHolder, whose constructor binds its views through
 * ButterKnife. showViewHolder then sizes the row, loads the image and picks which price views to
 * show. Which badge goes beside the VIP price depends on the user read from Cookie when the
 * adapter is built. Taps on the cart icon go to an optional OnCartClickListener set by the caller,
 * and taps on the image go to the base adapter's item listener.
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
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.LineTextView;

public class RecommendGoodsAdapter extends BaseAdapter<GoodsDetailEntry.DataBean.RecommendGoodsBean> {
    /**
     * Read once, when the adapter is constructed, so every later bind uses this same value even if
     * Cookie later holds a different user.
     */
    private UserInfoEntry user = Cookie.getInstance().get();
    /**
     * Null until setOnCartClickListener is called; cart taps do nothing while it is null.
     */
    private OnCartClickListener onCartClickListener;

    public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
        this.onCartClickListener = onCartClickListener;
    }

    public RecommendGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new RecommendGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view3, parent, false));
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        final GoodsDetailEntry.DataBean.RecommendGoodsBean model = getItem(position);
        if (holder instanceof RecommendGoodsHolder) {
            RecommendGoodsHolder viewHolder = (RecommendGoodsHolder) holder;
            // Row width is 40% of the screen width left after subtracting 60dp. For example, a
            // 1080px-wide screen at density 3 gives (1080 - 180) * 4.0 / 10 = 360px; the cast
            // truncates any fraction.
            int width = (int) ((ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 60.0F)) * 4.0 / 10);
            viewHolder.llContainer.getLayoutParams().width = width;
            // Setting the image height to the row width keeps the product image square.
            viewHolder.imgGoods.getLayoutParams().height = width;
            ImageUtil.getInstance()
                    .loadNormalImage(mContext, model.getGoods_icon(), viewHolder.imgGoods);
            viewHolder.tvTitle.setText(model.getGoods_name());

            // A price of zero or less hides the shop price with INVISIBLE rather than GONE, so the
            // view keeps its space and rows stay aligned.
            if (model.getShop_price() > 0) {
                viewHolder.tvShopPrice.setVisibility(View.VISIBLE);
                viewHolder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(model.getShop_price())));
            } else {
                viewHolder.tvShopPrice.setVisibility(View.INVISIBLE);
            }

            // Exactly one of the market price and the VIP price is visible. Both visibilities are
            // set on every bind because holders are recycled and may still carry the other
            // branch's state.
            if (!model.showVipPrice()) {
                viewHolder.tvOriginPrice.setVisibility(View.VISIBLE);
                viewHolder.tvOriginPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(model.getMarket_price())));
                viewHolder.tvVipPrice.setVisibility(View.GONE);
            } else {
                viewHolder.tvOriginPrice.setVisibility(View.GONE);
                viewHolder.tvVipPrice.setVisibility(View.VISIBLE);
                viewHolder.tvVipPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(model.getVip_price())));
                // User type 2 or 3 gets ic_price_vip, type 5 gets ic_price_black, and every other
                // value gets ic_price_svip. The icon is placed to the right of the price text.
                if(CommonUtil.getUserTypeDefaultSvip(user)==2 || CommonUtil.getUserTypeDefaultSvip(user)==3){
                    viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                }else if(CommonUtil.getUserTypeDefaultSvip(user)==5){
                    viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                }else{
                    viewHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                }
            }

            // A new listener is set on each bind and replaces any earlier one on a recycled
            // holder. It captures this bind's position and model, and it passes the product image
            // rather than the cart icon to the callback.
            viewHolder.imgCart.setOnClickListener(v -> {
                if (onCartClickListener != null) {
                    onCartClickListener.onCartClick(viewHolder.imgGoods, position, model);
                }
            });

            // Item clicks report the whole row view, not the image that was tapped.
            viewHolder.imgGoods.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(viewHolder.itemView, position, model);
            }
        });
        }
    }

    /**
     * Fields are package-private so the generated binding class in this package can assign them.
     */
    static class RecommendGoodsHolder extends ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_cart)
        ImageView imgCart;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_origin_price)
        LineTextView tvOriginPrice;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        /**
         * ButterKnife.bind looks up the generated binding class for this holder and fills the
         * annotated fields from the inflated row.
         */
        RecommendGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Receives the product image view, the adapter position and the row's model when the cart icon
     * is tapped.
     */
    public interface OnCartClickListener {
        void onCartClick(ImageView view, int position, GoodsDetailEntry.DataBean.RecommendGoodsBean model);
    }
}
