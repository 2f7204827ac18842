/*
 * Shows the user's collected goods as swipeable rows and handles adding them to the cart and
 * removing them from the collection. createViewHolder2 inflates item_goods_col for every row, and
 * CollectionsHolder fills its fields through ButterKnife. showViewHolder then copies name,
 * subtitle, price and icon from a GoodsItemEntry and uses is_on_sale to show either the price
 * panel or the invalid panel. The cart icon leads to addCart and the swipe-delete label leads to
 * delCollect; each sends a request through an operator and reacts in its callback. A successful
 * delete shrinks the inherited mDatas, refreshes the list and posts the new count on EventBus.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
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
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.CollectCountEvent;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.AddCartOperator;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.DelCollectOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CollectionsAdapter extends BaseAdapter<GoodsItemEntry> {
    /**
     * Used for inflating, string resources and building operators, next to the inherited mContext
     * that Glide and the colour lookups use.
     */
    private Context context;

    public CollectionsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public CollectionsAdapter(Context context, ArrayList<GoodsItemEntry> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void showViewHolder(final ViewHolder holder, final int position) {
        final GoodsItemEntry item = getItem(position);
        // Only CollectionsHolder rows are filled; any other holder type passes through unchanged.
        if (holder instanceof CollectionsHolder) {
            final CollectionsHolder colHolder = (CollectionsHolder) holder;

            // On an empty icon the pending Glide request is cleared first, so an image still
            // loading for the recycled row's previous item cannot land here; the view is then
            // blanked to white.
            if (TextCheckUtils.isEmpty(item.goods_icon)) {
                Glide.with(mContext).clear(colHolder.commodityIcon);
                colHolder.commodityIcon.setImageDrawable(null);
                colHolder.commodityIcon.setBackgroundResource(R.color.blank_white);
            } else {
                // Asks QiniuUtils for a 180 by 180 variant of the icon, shows white while it loads
                // and cross-fades the result in.
                Glide.with(mContext).load(QiniuUtils.getQiniuUrl(item.goods_icon,180,180))
                        .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(colHolder.commodityIcon);
            }

            colHolder.commodityName.setText(item.goods_name);
            colHolder.commoditySubtitle.setText(item.subtitle);
            // The price goes through the price_2_RMB format string with shop_price passed as a
            // Double.
            colHolder.unitPrice.setText(String.format(context.getString(R.string.price_2_RMB), Double.valueOf(item.shop_price)));

            // is_on_sale 1 shows the price panel on white; 0 shows the invalid panel on gray. Any
            // other value touches neither branch, so the recycled holder keeps the panels and
            // background from its last binding.
            if(item.is_on_sale==1){//已上架
                colHolder.rlPrice.setVisibility(View.VISIBLE);
                colHolder.rlInvalid.setVisibility(View.GONE);
                colHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else if(item.is_on_sale==0){//未上架
                colHolder.rlPrice.setVisibility(View.GONE);
                colHolder.rlInvalid.setVisibility(View.VISIBLE);
                colHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_invild));
            }

            colHolder.rlItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks open the item only when a listener is registered and the item is on
                    // sale, so an off-sale row ignores taps. position and item are the values
                    // captured at bind time.
                    if (mOnItemClickListener != null && item.is_on_sale==1) {
                        mOnItemClickListener.onItemClick(colHolder.itemView, position, item);
                    }
                }
            });

            //加入购物车
            colHolder.imgCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart button always adds a quantity of 1 of this goods_id.
                    addCart(1, item.goods_id);
                }
            });
            // Closes any panel left open from the holder's previous binding, so a recycled row
            // never appears already swiped.
            colHolder.swipeRevel.close(true);
            // Passes both position and goods_id; delCollect finds the row to remove by goods_id.
            colHolder.tvSlideDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消收藏
                    delCollect(position, item.goods_id);
                }
            });
        }
    }

    //加入购物车
    private void addCart(int count, long goods_id) {
        // A new operator is created per tap and kept final so the callback can ask it for its
        // result message.
        final AddCartOperator addCartOperator = new AddCartOperator(context);
        addCartOperator.setParams(count, goods_id);
        addCartOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object object) {
                // The success toast casts mContext to BaseActivity, so this adapter must be built
                // with a BaseActivity context or the cast throws.
                if (success) {
                    ((BaseActivity) mContext).showToast("成功加入购物车");
                } else {
                    // On failure the operator shows its own result message.
                    addCartOperator.showResultInfo();
                }
            }
        });
    }

    /**
     * On success, the row holding the deleted goods_id is removed from mDatas. The
     * remaining count is then posted so other screens can update their counters.
     */
    private void delCollect(final int position, final long goods_id) {
        final DelCollectOperator delCollectOperator = new DelCollectOperator(context);
        delCollectOperator.setParams(goods_id);
        delCollectOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object object) {
                if (success) {
                    CommonUtil.showToast(context, "取消收藏成功");
                    // Searching by goods_id rather than using the captured position still finds
                    // the right entry after earlier deletions have shifted the rows. Only the
                    // first match is removed.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).goods_id == goods_id) {
                            mDatas.remove(i);
                            break;
                        }
                    }
                    // A full refresh rebinds every row, so each click listener captures its
                    // updated position.
                    notifyDataSetChanged();
                    // The count is read after removal: with 3 collected items and one deleted, the
                    // event carries 2.
                    EventBus.getDefault().post(new CollectCountEvent(mDatas.size()));
                } else {
                    delCollectOperator.showResultInfo();
                }
            }
        });
    }

    private View getContentView(ViewGroup parent) {
        // Inflating against parent with attach false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_col, parent, false);
        return view;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new CollectionsHolder(getContentView(parent));
    }

    /**
     * Fields are package-private so the generated ViewBinder in this package can assign them.
     */
    public class CollectionsHolder extends BaseHolder {
        @BindView(R.id.commodity_icon)
        ImageView commodityIcon;
        @BindView(R.id.commodity_name)
        TextView commodityName;
        @BindView(R.id.commodity_subtitle)
        TextView commoditySubtitle;
        @BindView(R.id.unit_price)
        TextView unitPrice;
        @BindView(R.id.img_cart)
        ImageView imgCart;
        @BindView(R.id.rl_itemView)
        RelativeLayout rlItemView;
        @BindView(R.id.swipeRevel)
        SwipeRevealLayout swipeRevel;
        @BindView(R.id.tvSlideDelete)
        TextView tvSlideDelete;
        @BindView(R.id.rl_price)
        RelativeLayout rlPrice;
        @BindView(R.id.rl_invalid)
        RelativeLayout rlInvalid;

        CollectionsHolder(View view) {
            super(view);
            // Binding in the constructor means all view fields are set before showViewHolder first
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
