package com.fenrofen.bcwmall.ui.adapter;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
public class RecommendAdapter extends BaseRecycleAdapter<GoodsItemEntry> {

    private Fragment fragment;

    /**
     * The fragment must be attached at this point, because its activity becomes the adapter
     * context. Rows are later inflated from its activity too.
     */
    public RecommendAdapter(Fragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    private View getContentView() {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_goods,null);
        return view;
    }

    @Override
    protected void showViewHolder(BaseHolder holder, final int position) {
        final GoodsItemEntry entry = getItem(position);
        if (holder instanceof GoodViewHolder) {
            final GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
            if(TextCheckUtils.isEmpty(entry.goods_icon)) {
                goodViewHolder.imgGood.setBackgroundResource(R.color.blank_white);
            }else {
                // Loading through the fragment ties the request to the fragment's lifecycle in
                // Glide.
                Glide.with(fragment).load(QiniuUtils.getQiniuUrl(entry.goods_icon,320,320))
                        .placeholder(R.color.blank_white).crossFade().into(goodViewHolder.imgGood);
            }

            goodViewHolder.tvGoodName.setText(entry.goods_name);
            goodViewHolder.tvWeight.setText(entry.subtitle);
            // Only the shop price gets the currency sign; the market price is shown bare.
            goodViewHolder.tvShopPrice.setText("¥" + entry.shop_price);
            // Paint flags are applied on every bind, so each reused row shows the market price
            // struck through.
            goodViewHolder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Concatenating with an empty string passes a CharSequence, so setText never takes the
            // value as a string resource id.
            goodViewHolder.tvMarketPrice.setText(""+entry.market_price);

            goodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(goodViewHolder.itemView,position, entry);
                    }
                }
            });
            // The cart icon adds one unit per tap, separately from the row click, and never calls
            // the item click listener.
            goodViewHolder.imgCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCart(1,entry.goods_id);
                }
            });
        }
    }

    /**
     * Each call builds a new operator, so repeated taps send separate requests. On success a
     * CartChangeEvent(1) is posted on the default EventBus. On failure the operator reports its
     * own result.
     */
    private void addCart(int count,long goods_id) {
        final AddCartOperator addCartOperator=new AddCartOperator(fragment.getActivity());
        addCartOperator.setParams(count,goods_id);
        addCartOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                // The toast needs the adapter context to be a BaseActivity; any other context
                // makes this cast throw ClassCastException.
                if (success) {
                    ((BaseActivity)mContext).showToast("成功加入购物车");
                    EventBus.getDefault().post(new CartChangeEvent(1));
                } else {
                    addCartOperator.showResultInfo();
                }
            }
        });
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new GoodViewHolder(getContentView());
    }

    class GoodViewHolder extends BaseHolder {

        @Bind(R.id.img_good)
        ImageView imgGood;
        @Bind(R.id.tv_goodName)
        TextView tvGoodName;
        @Bind(R.id.tv_weight)
        TextView tvWeight;
        @Bind(R.id.tv_shop_price)
        TextView tvShopPrice;
        @Bind(R.id.tv_market_price)
        TextView tvMarketPrice;
        @Bind(R.id.img_cart)
        ImageView imgCart;

        GoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
