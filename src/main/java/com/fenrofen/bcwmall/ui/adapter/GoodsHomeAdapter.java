/*
 * Lists goods on a home screen owned by a Fragment. Each entry shows one of two layouts. A
 * goods_id above -1 shows the normal layout with image, name, subtitle, prices and cart icon, and
 * any lower id shows the none layout. Taps on the card, or on the none layout, go to
 * mOnItemClickListener. The cart icon calls addCart, which sends an AddCartOperator request for
 * one unit and, on success, shows a toast and posts a CartChangeEvent on EventBus. The fragment's
 * activity serves as context for inflation and for the operator.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.graphics.Paint;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.AddCartOperator;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import de.greenrobot.event.EventBus;

public class GoodsHomeAdapter extends BaseAdapter<GoodsItemEntry> {

    /**
     * Glide.with(fragment) ties image loads to the fragment's lifecycle. The fragment's activity
     * is used for inflation and cart requests.
     */
    private Fragment fragment;

    public GoodsHomeAdapter(Fragment fragment) {
        // The fragment must already be attached, since getActivity() returns null otherwise and
        // the base adapter would get no context.
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    private View getContentView(ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the layout's own layout params, and
        // leaves adding the view to the list.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.home_goods_item, parent, false);
        return view;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final GoodsItemEntry entry = getItem(position);
        if (holder instanceof GoodViewHolder) {
            final GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
            // Zero counts as a real goods id. goods_id 0 shows the normal layout, while -1 or
            // lower shows the none layout.
            if (entry.goods_id > -1) {
                goodViewHolder.normalGoodsLayout.setVisibility(View.VISIBLE);
                goodViewHolder.noneGoodsLayout.setVisibility(View.GONE);
                // With no icon URL, any earlier image is cleared, the white background is set and
                // no image is loaded.
                if (TextCheckUtils.isEmpty(entry.goods_icon)) {
                    Glide.with(fragment).clear(goodViewHolder.imgGood);
                    goodViewHolder.imgGood.setImageDrawable(null);
                    goodViewHolder.imgGood.setBackgroundResource(R.color.blank_white);
                } else {
                    // Loads the icon at 320 by 320 through QiniuUtils, showing blank white until
                    // it arrives and then cross-fading.
                    Glide.with(fragment)
                            .load(QiniuUtils.getQiniuUrl(entry.goods_icon, 320, 320))
                            .placeholder(R.color.blank_white)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(goodViewHolder.imgGood);
                }
                goodViewHolder.tvGoodName.setText(entry.goods_name);
                goodViewHolder.tvWeight.setText(entry.subtitle);
                // The price is joined after a fixed "¥" sign in whatever string form shop_price
                // has.
                goodViewHolder.tvShopPrice.setText("¥" + entry.shop_price);
                // OR-ing keeps the existing paint flags and adds strike-through. Doing this again
                // on each rebind changes nothing further.
                goodViewHolder.tvMarketPrice.getPaint().setFlags(goodViewHolder.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间线
                // Adding "" turns market_price into its string form. Unlike the shop price, it
                // gets no currency sign.
                goodViewHolder.tvMarketPrice.setText(entry.market_price + "");
                goodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(goodViewHolder.itemView, position, entry);
                        }
                    }
                });
                // Each tap adds exactly one unit of this row's goods.
                goodViewHolder.imgCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addCart(1, entry.goods_id);
                    }
                });
            }else {
                goodViewHolder.normalGoodsLayout.setVisibility(View.GONE);
                goodViewHolder.noneGoodsLayout.setVisibility(View.VISIBLE);
                goodViewHolder.noneGoodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(goodViewHolder.noneGoodsLayout, position, entry);
                        }
                    }
                });
            }
        }
    }

    /**
     * On success, mContext is cast to BaseActivity for the toast, so it must be one.
     * CartChangeEvent then goes out so that cart listeners update. On failure the operator
     * shows its own result message.
     */
    private void addCart(int count, long goods_id) {
        // A new operator is made per tap. It is final so the callback can call showResultInfo on
        // the same instance whose request failed.
        final AddCartOperator addCartOperator = new AddCartOperator(fragment.getActivity());
        addCartOperator.setParams(count, goods_id);
        addCartOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuccess, Object result) {
                if (isSuccess) {
                    ((BaseActivity) mContext).showToast("成功加入购物车");
                    EventBus.getDefault().post(new CartChangeEvent());
                } else {
                    addCartOperator.showResultInfo();
                }
            }
        });
    }

    /**
     * viewType is ignored, so every row is a GoodViewHolder.
     */
    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        baseHolder = new GoodViewHolder(getContentView(parent));
        return baseHolder;
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor through the generated
     * ViewBinder.
     */
    class GoodViewHolder extends BaseHolder {

        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.tv_goodName)
        TextView tvGoodName;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.img_cart)
        ImageView imgCart;
        @BindView(R.id.normal_goods_layout)
        RelativeLayout normalGoodsLayout;
        @BindView(R.id.none_goods_layout)
        RelativeLayout noneGoodsLayout;

        GoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
