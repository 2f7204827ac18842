/*
 * Binds goods rows whose action area depends on the item's act_status. Each row shows names, an
 * image, two prices and a divider, plus one of four action states, three of which include a
 * purchase progress bar. Every status branch in showViewHolder sets the visibility of all six
 * state-dependent views, and click handlers are reattached on each bind, so a recycled row carries
 * nothing over from the item it showed before. Remind and cart taps go to the listener set through
 * setOnSceneClickListener, and a tap on the whole row goes to the base adapter's item listener;
 * each handler first checks that its listener is set.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.SceneGoodsEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class SceneGoodsAdapter extends BaseAdapter<SceneGoodsEntry.GoodsBean> {
    /**
     * Receiver of remind and cart taps; it is null until set, and the handlers skip the call while
     * it is null.
     */
    private OnSceneClickListener onSceneClickListener;

    public SceneGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(final com.miverio.tools.adapter.ViewHolder holder, final int position) {
        // Fetched from the base adapter's list by this row's position, before the holder type is
        // checked.
        final SceneGoodsEntry.GoodsBean item = getItem(position);
        // Holders of any other class are left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvMainTitle.setText(item.getActivity_goods_name());
            viewHolder.tvSubTitle.setText(item.getActivity_goods_title());

            // act_status 1 hides the progress area and shows the limit text and the remind icon.
            // The limit text's first argument is the raw limit_goods_number field.
            if (item.getAct_status() == 1) {
                viewHolder.rlBuyed.setVisibility(View.GONE);
                viewHolder.tvLimitTitle.setVisibility(View.VISIBLE);
                viewHolder.tvLimitTitle.setText(mContext.getString(R.string.scene_limit_count, item.getLimit_goods_number(), item.getBuy_limit_count()));
                viewHolder.imgSceneRemind.setVisibility(View.VISIBLE);
                viewHolder.tvGoodsEmpty.setVisibility(View.GONE);
                viewHolder.tvGoodsBuy.setVisibility(View.GONE);
                viewHolder.tvGoodsReady.setVisibility(View.GONE);
            } else if (item.getAct_status() == 2) {
                viewHolder.rlBuyed.setVisibility(View.VISIBLE);
                viewHolder.tvLimitTitle.setVisibility(View.GONE);
                viewHolder.imgSceneRemind.setVisibility(View.GONE);
                viewHolder.tvGoodsEmpty.setVisibility(View.VISIBLE);
                viewHolder.tvGoodsBuy.setVisibility(View.GONE);
                viewHolder.tvGoodsReady.setVisibility(View.GONE);
                showPb(viewHolder.pbBuyed, viewHolder.tvPbValue, item);
            } else if (item.getAct_status() == 3) {
                viewHolder.rlBuyed.setVisibility(View.VISIBLE);
                viewHolder.tvLimitTitle.setVisibility(View.GONE);
                viewHolder.imgSceneRemind.setVisibility(View.GONE);
                viewHolder.tvGoodsEmpty.setVisibility(View.GONE);
                viewHolder.tvGoodsBuy.setVisibility(View.GONE);
                viewHolder.tvGoodsReady.setVisibility(View.VISIBLE);
                showPb(viewHolder.pbBuyed, viewHolder.tvPbValue, item);
            } else {
                viewHolder.rlBuyed.setVisibility(View.VISIBLE);
                viewHolder.tvLimitTitle.setVisibility(View.GONE);
                viewHolder.imgSceneRemind.setVisibility(View.GONE);
                viewHolder.tvGoodsEmpty.setVisibility(View.GONE);
                viewHolder.tvGoodsBuy.setVisibility(View.VISIBLE);
                viewHolder.tvGoodsBuy.setText(mContext.getString(R.string.scene_buy, NumberFormatUtils.formatNumber(item.getMarket_price())));
                viewHolder.tvGoodsReady.setVisibility(View.GONE);
                showPb(viewHolder.pbBuyed, viewHolder.tvPbValue, item);
            }

            ImageUtil.getInstance().loadNormalImage(mContext, item.getActivity_goods_img(), viewHolder.imgGoods);

            if (item.getShop_price() > 0) {
                viewHolder.tvShopPrice.setVisibility(View.VISIBLE);
                viewHolder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getShop_price())));
            } else {
                // INVISIBLE rather than GONE keeps the price's space, so the row layout does not
                // shift between items with and without a price.
                viewHolder.tvShopPrice.setVisibility(View.INVISIBLE);
            }

            if (item.getMarket_price() > 0) {
                viewHolder.tvOriginPrice.setVisibility(View.VISIBLE);
                viewHolder.tvOriginPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's whole flag set, so strike-through and
                // anti-aliasing are both passed here.
                viewHolder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                viewHolder.tvOriginPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(item.getMarket_price())));
            } else {
                viewHolder.tvOriginPrice.setVisibility(View.INVISIBLE);
            }

            //调整分割线显示
            if (position == getItemCount() - 1) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

            //开抢提醒
            viewHolder.imgSceneRemind.setOnClickListener(v -> {
                if (onSceneClickListener != null)
                    onSceneClickListener.onRemindClick(item);
            });

            //加入购物车
            viewHolder.tvGoodsReady.setOnClickListener(v -> {
                if (onSceneClickListener != null)
                    onSceneClickListener.onCartClick(viewHolder.imgGoods, position, item);
            });

            // position is the value captured at bind time, not looked up when the tap happens.
            viewHolder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, position, item);
            });
        }
    }

    /**
     * Turns the item's progress fraction into a whole percent for the bar and its label. A
     * positive fraction below 0.01 is raised to 0.01, so a started sale never reads 0%, while
     * exactly 0 stays 0. The cast truncates: 0.004 becomes 1, 0.456 becomes 45, and a fraction of
     * 1.0 or more gives 100 or higher, which switches the label to the scene_buy_empty string.
     */
    private void showPb(ProgressBar pbBuyed, TextView tvPbValue, SceneGoodsEntry.GoodsBean item) {
        double pbValue = item.getProgressBarValue();
        //保证不低于1%
        if (pbValue > 0 && pbValue < .01) {
            pbValue = .01;
        }
        int realValue = (int) (pbValue * 100);
        pbBuyed.setProgress(realValue);

        if (realValue >= 100) {
            tvPbValue.setText(R.string.scene_buy_empty);
        } else {
            // Below 100 the label is the literal prefix followed by the number and a percent sign;
            // 45 gives the prefix then "45%".
            tvPbValue.setText("已抢" + realValue + "%");
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply to it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_view8, parent, false));
    }

    public void setOnSceneClickListener(OnSceneClickListener onSceneClickListener) {
        this.onSceneClickListener = onSceneClickListener;
    }

    /**
     * The fields are public so that the paired binding class can assign them; ButterKnife.bind in
     * the constructor fills them from the row layout.
     */
    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.img_goods)
        public ImageView imgGoods;
        @BindView(R.id.tv_main_title)
        public TextView tvMainTitle;
        @BindView(R.id.tv_sub_title)
        public TextView tvSubTitle;
        @BindView(R.id.tv_limit_title)
        public TextView tvLimitTitle;
        @BindView(R.id.tv_shop_price)
        public TextView tvShopPrice;
        @BindView(R.id.tv_origin_price)
        public TextView tvOriginPrice;
        @BindView(R.id.img_scene_remind)
        public ImageView imgSceneRemind;
        @BindView(R.id.tv_goods_buy)
        public TextView tvGoodsBuy;
        @BindView(R.id.tv_goods_ready)
        public TextView tvGoodsReady;
        @BindView(R.id.tv_goods_empty)
        public TextView tvGoodsEmpty;
        @BindView(R.id.line)
        public View lineView;
        @BindView(R.id.rl_buyed)
        public RelativeLayout rlBuyed;
        @BindView(R.id.pb_buyed)
        public ProgressBar pbBuyed;
        @BindView(R.id.tv_pb_value)
        public TextView tvPbValue;

        ViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned here is not kept, so these view references stay set for the
            // holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the two in-row actions; taps on the row itself go through the base adapter's
     * own listener instead.
     */
    public interface OnSceneClickListener {
        void onRemindClick(SceneGoodsEntry.GoodsBean bean);

        void onCartClick(ImageView view, int position, SceneGoodsEntry.GoodsBean goodsBean);
    }
}
