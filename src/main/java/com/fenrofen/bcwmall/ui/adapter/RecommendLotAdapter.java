/*
 * Shows items from a LotDetailEntry draw-goods list in the same row layout that
 * RecommendGoodsAdapter uses, but only the image, the name and the shop price are filled in.
 * createViewHolder2 inflates the row and binds it through ButterKnife, and showViewHolder sizes
 * the row and sets its content. Taps on the cart text go to an optional OnCartClickListener, and
 * taps on the image go to the base adapter's item listener.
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
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class RecommendLotAdapter extends BaseAdapter<LotDetailEntry.DrawGoodsListBean> {
    /**
     * Null until setOnCartClickListener is called; cart taps are ignored while it is null.
     */
    private OnCartClickListener onCartClickListener;

    public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
        this.onCartClickListener = onCartClickListener;
    }

    public RecommendLotAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // The same layout as RecommendGoodsAdapter is inflated, and this holder also requires a
        // tv_cart view in it.
        return new RecommendGoodsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view3, parent, false));
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        final LotDetailEntry.DrawGoodsListBean model = getItem(position);
        if (holder instanceof RecommendGoodsHolder) {
            RecommendGoodsHolder viewHolder = (RecommendGoodsHolder) holder;
            // 40% of the screen width minus 60dp, truncated to whole pixels. A 720px screen at
            // density 2 gives (720 - 120) * 0.4 = 240px, which is also used as the image height.
            int width = (int) ((ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 60.0F)) * 4.0 / 10);
            viewHolder.llContainer.getLayoutParams().width = width;
            viewHolder.imgGoods.getLayoutParams().height = width;
            ImageUtil.getInstance()
                    .loadNormalImage(mContext, model.getGoodsImg(), viewHolder.imgGoods);
            viewHolder.tvTitle.setText(model.getGoodsName());

            // Non-positive prices hide the text with INVISIBLE, which keeps its layout space so
            // rows line up with priced ones.
            if (model.getShopPrice() > 0) {
                viewHolder.tvShopPrice.setVisibility(View.VISIBLE);
                viewHolder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(model.getShopPrice())));
            } else {
                viewHolder.tvShopPrice.setVisibility(View.INVISIBLE);
            }


            // Re-set on every bind so a recycled holder reports this bind's position and model.
            // The product image, not the tapped cart text, is handed to the callback.
            viewHolder.tvCart.setOnClickListener(v -> {
                if (onCartClickListener != null) {
                    onCartClickListener.onCartClick(viewHolder.imgGoods, position, model);
                }
            });

            // Reports the whole row view with this bind's position and model.
            viewHolder.imgGoods.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(viewHolder.itemView, position, model);
            }
        });
        }
    }

    /**
     * Public fields, assigned by the generated binding class.
     */
    static class RecommendGoodsHolder extends ViewHolder {
        @BindView(R.id.img_goods)
        public ImageView imgGoods;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_cart)
        public TextView tvCart;
        @BindView(R.id.tv_shop_price)
        public TextView tvShopPrice;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;

        RecommendGoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Callback for cart taps, carrying the product image view, the position and the draw-goods
     * item.
     */
    public interface OnCartClickListener {
        void onCartClick(ImageView view, int position, LotDetailEntry.DrawGoodsListBean model);
    }
}
