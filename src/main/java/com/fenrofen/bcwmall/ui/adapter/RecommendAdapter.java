/*
 * Shows recommended goods as cells, each with an image, a name, a subtitle, a shop price and a
 * struck-through market price. createViewHolder2 inflates item_home_goods into a GoodViewHolder,
 * and showViewHolder fills the holder from the entry at the position. A tap on the cell goes to
 * mOnItemClickListener. A tap on the cart icon calls addCart, which sends one unit of the goods
 * through AddCartOperator. Image loading and the operator both use the held Fragment or its
 * activity.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.graphics.Paint;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * 推荐商品的适配器
 */
public class RecommendAdapter extends BaseAdapter<GoodsItemEntry> {

    /**
     * Glide.with(fragment) ties image loads to this fragment's lifecycle. Its activity creates the
     * cart operator and inflates the cells.
     */
    private Fragment fragment;

    /**
     * The fragment must already be attached, since getActivity() is read here and passed as the
     * base adapter's context.
     */
    public RecommendAdapter(Fragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    private View getContentView() {
        // The cell is inflated with no parent, so no layout params from a parent are generated for
        // its root.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_goods,null);
        return view;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final GoodsItemEntry entry = getItem(position);
        if (holder instanceof GoodViewHolder) {
            final GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
            // With no icon name no load starts. Any earlier image on the recycled view is cleared,
            // and the blank-white background is set.
            if(TextCheckUtils.isEmpty(entry.goods_icon)) {
                Glide.with(fragment).clear(goodViewHolder.imgGood);
                goodViewHolder.imgGood.setBackgroundResource(R.color.blank_white);
            }else {
                Glide.with(fragment).load(QiniuUtils.getQiniuUrl(entry.goods_icon,320,320))
                        .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(goodViewHolder.imgGood);
            }

            goodViewHolder.tvGoodName.setText(entry.goods_name);
            goodViewHolder.tvWeight.setText(entry.subtitle);
            // The shop price is shown after the "¥" sign, so a shop_price of 12.5 becomes "¥12.5".
            goodViewHolder.tvShopPrice.setText("¥" + entry.shop_price);
            // The strike-through bit is ORed into the current paint flags, so the other flags stay
            // set and binding the view again changes nothing.
            goodViewHolder.tvMarketPrice.getPaint().setFlags(goodViewHolder.tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Concatenating with an empty string gives setText text rather than a number that
            // could be read as a resource id.
            goodViewHolder.tvMarketPrice.setText(""+entry.market_price);

            // The listener is set on each bind and keeps this bind's position and entry.
            goodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(goodViewHolder.itemView,position, entry);
                    }
                }
            });
            goodViewHolder.imgCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One unit of this cell's goods_id is added for each tap.
                    addCart(1,entry.goods_id);
                }
            });
        }
    }

    /**
     * Each call builds a new operator, so repeated taps send separate requests. On success a
     * CartChangeEvent is posted on the default EventBus. On failure the operator reports its
     * own result.
     */
    private void addCart(int count,long goods_id) {
        // A new operator is built from the fragment's activity, so the fragment must still be
        // attached when the icon is tapped.
        final AddCartOperator addCartOperator=new AddCartOperator(fragment.getActivity());
        addCartOperator.setParams(count,goods_id);
        addCartOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                // On success the toast needs mContext to be a BaseActivity; any other context
                // makes the cast throw ClassCastException.
                if (success) {
                    ((BaseActivity)mContext).showToast("成功加入购物车");
                    EventBus.getDefault().post(new CartChangeEvent());
                } else {
                    addCartOperator.showResultInfo();
                }
            }
        });
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        // The parent is not used; the cell comes from getContentView.
        return new GoodViewHolder(getContentView());
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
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

        GoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
