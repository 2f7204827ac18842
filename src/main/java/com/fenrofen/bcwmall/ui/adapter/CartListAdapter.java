/*
 * Shows shopping-cart goods as swipeable rows and turns row actions into callbacks and cart-edit
 * requests. showViewHolder fills a row from the GoodsItemEntry at its position: it greys out the
 * row and hides its controls when the item is off sale or has zero inventory, loads the thumbnail,
 * and wires up the checkbox, quantity picker and slide-delete button. Checkbox changes and
 * successful quantity edits go to the OnCartCheckedListener, deletes go to the
 * OnCartDeleteListener, and row taps go to the base adapter's item listener. Quantity changes go
 * through editCart, which sends a request with one shared EditCartOperator and updates the picker
 * and the entry's count only after the request succeeds.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.EditCartOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.HorizontalNumberPicker;

/**
 * 购物车列表数据适配器
 *
 */
public class CartListAdapter extends BaseAdapter<GoodsItemEntry> {

    /**
     * Called on every checkbox change and after every successful quantity edit without a null
     * check, so it must be set before rows are shown.
     */
    private OnCartCheckedListener onCartCheckedListener;
    public void setOnCartCheckedListener(OnCartCheckedListener onCartCheckedListener) {
        this.onCartCheckedListener = onCartCheckedListener;
    }

    public CartListAdapter(Context context) {
        super(context);
    }

    /**
     * Rows are recycled, so every view state set here is set on both branches, and each listener
     * is replaced on each bind, so that nothing from the item that last used the holder stays
     * behind.
     */
    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        if (holder instanceof CartItemHolder) {
            final GoodsItemEntry goodsItem = mDatas.get(position);
            final CartItemHolder cartItemHolder = (CartItemHolder) holder;
            // is_on_sale equal to 1 means on sale; any other value, such as 0 or 2, takes the
            // greyed-out branch.
            if(goodsItem.is_on_sale == 1){
                cartItemHolder.rlCartItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                cartItemHolder.tvInvalid.setVisibility(View.GONE);
                cartItemHolder.tvInvalidDesc.setVisibility(View.GONE);
                cartItemHolder.scbGoods.setVisibility(View.VISIBLE);
                cartItemHolder.linPrice.setVisibility(View.VISIBLE);
                cartItemHolder.numberPicker.setVisibility(View.VISIBLE);
            }else{
                cartItemHolder.rlCartItem.setBackgroundColor(mContext.getResources().getColor(R.color.gray_invild));
                cartItemHolder.tvInvalid.setVisibility(View.VISIBLE);
                cartItemHolder.tvInvalidDesc.setVisibility(View.VISIBLE);
                cartItemHolder.scbGoods.setVisibility(View.GONE);
                cartItemHolder.linPrice.setVisibility(View.GONE);
                cartItemHolder.numberPicker.setVisibility(View.GONE);
            }
            // This check runs after the on-sale branch and overrides it, so an item with
            // is_on_sale 1 but goods_inventory 0 still ends up greyed out with its checkbox, price
            // and picker hidden.
            if(goodsItem.goods_inventory == 0){
                cartItemHolder.rlCartItem.setBackgroundColor(mContext.getResources().getColor(R.color.gray_invild));
                cartItemHolder.tvInvalid.setVisibility(View.VISIBLE);
                cartItemHolder.tvInvalidDesc.setVisibility(View.VISIBLE);
                cartItemHolder.scbGoods.setVisibility(View.GONE);
                cartItemHolder.linPrice.setVisibility(View.GONE);
                cartItemHolder.numberPicker.setVisibility(View.GONE);
            }
            // An empty icon clears any earlier image, gets a blank background and no image load.
            if (TextCheckUtils.isEmpty(goodsItem.goods_icon)) {
                Glide.with(mContext).clear(cartItemHolder.ivGoodsThumb);
                cartItemHolder.ivGoodsThumb.setBackgroundResource(R.color.blank_white);
            } else {
                Glide.with(mContext)
                        .load(QiniuUtils.getQiniuUrl(goodsItem.goods_icon,180,180))
                        .placeholder(R.color.blank_white)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(cartItemHolder.ivGoodsThumb);
            }
            cartItemHolder.tvGoodsName.setText(goodsItem.goods_name);
            cartItemHolder.tvGoodsSubtitle.setText(goodsItem.subtitle);
            cartItemHolder.tvGoodsAmount.setText("¥ "+goodsItem.goods_price);
            cartItemHolder.tvGoodsMarketPrice.setText("¥"+goodsItem.market_price);//原价
            // The picker's lower bound is fixed at 1, so with buy_limit_count 5 the allowed range
            // is 1 to 5.
            cartItemHolder.numberPicker.setRange(1, goodsItem.buy_limit_count);//限购
            cartItemHolder.numberPicker.setNumber(goodsItem.goods_count);
            // Registering a listener makes the price row clickable, so it takes taps on itself;
            // the handler does nothing.
            cartItemHolder.linPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            cartItemHolder.rlCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                              // Only items with is_on_sale 1 forward the tap, so an item with zero
                              // inventory that is still on sale stays tappable.
                              if (null != mOnItemClickListener && goodsItem.is_on_sale == 1) {
                                  mOnItemClickListener.onItemClick(cartItemHolder.rlCartItem, position, goodsItem);
                            }
                }
            });
            // The old listener is removed before setChecked, because a recycled holder still
            // carries the listener of its previous item, and setChecked would otherwise report a
            // change for the wrong position.
            cartItemHolder.scbGoods.setOnCheckedChangeListener((SmoothCheckBox.OnCheckedChangeListener) null);
            cartItemHolder.scbGoods.setChecked(goodsItem.isCartItemChecked);
            cartItemHolder.scbGoods.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean isChecked) {
                    // Both branches forward the new state with the position captured at bind time.
                    if (isChecked) {
                        onCartCheckedListener.checkedPosition(true,position);
                    } else {
                        onCartCheckedListener.checkedPosition(false,position);
                    }
                }
            });
            // Input is disabled and the picker does not change its own number, so the shown
            // quantity changes only when editCart succeeds and sets it.
            cartItemHolder.numberPicker.allowInput(false); // 不可编辑数量
            cartItemHolder.numberPicker.setAutoChangeNumber(false); // 点击按钮后数量不自动更改
            cartItemHolder.numberPicker.setOnBtnClickListener(new HorizontalNumberPicker.OnBtnClickListener() {
                @Override
                public void OnAddClick() {
                    // With zero inventory no request is sent; a toast is shown and the row is
                    // greyed out in place, just as showViewHolder does on bind.
                    if(goodsItem.goods_inventory == 0){
                        ((BaseActivity)mContext).showToast("库存为0,不能添加");
                        cartItemHolder.rlCartItem.setBackgroundColor(mContext.getResources().getColor(R.color.gray_invild));
                        cartItemHolder.tvInvalid.setVisibility(View.VISIBLE);
                        cartItemHolder.tvInvalidDesc.setVisibility(View.VISIBLE);
                        cartItemHolder.scbGoods.setVisibility(View.GONE);
                        cartItemHolder.linPrice.setVisibility(View.GONE);
                        cartItemHolder.numberPicker.setVisibility(View.GONE);
                    }else{
                        // The picker's number is compared with the limit, not the entry's count;
                        // with a limit of 5 and 5 shown, a toast appears and no request goes out.
                        if(cartItemHolder.numberPicker.getNumber() >= goodsItem.buy_limit_count){
                            ((BaseActivity)mContext).showToast("限购数量为"+goodsItem.buy_limit_count);
                        }else{
                            // Each press asks the server to add exactly one unit.
                            editCart(cartItemHolder.numberPicker,position,EditCartOperator.delType.ADD,1,goodsItem.goods_id);
                        }
                    }
                }
                @Override
                public void OnReduceClick() {
                    // Reduce sends a request even at a count of 1; editCart then leaves the count
                    // at 1.
                    editCart(cartItemHolder.numberPicker,position,EditCartOperator.delType.REDUCE,1,goodsItem.goods_id);
                }
            });
            // Closing the swipe layout without animation keeps a recycled row from appearing with
            // its delete button still showing.
            cartItemHolder.swipeRevelLayout.close(true);
            cartItemHolder.tvSlideDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onCartDeleteListener) {
                        // The adapter does not remove the entry itself; the listener gets the
                        // position, the current count and the goods id and must change the data.
                        onCartDeleteListener.delete(position,goodsItem.goods_count,goodsItem.goods_id);
                    }
                }
            });
        }

    }

    /**
     * Created on first use and then shared by all rows, so each call's setParams replaces the
     * parameters of the one before.
     */
    private EditCartOperator editCartOperator;
    /**
     * Sends one cart change of goods_count units, then applies exactly one unit to the entry at
     * position on success, whatever goods_count was. The position is looked up again with getItem
     * when the response arrives.
     */
    private void editCart(final HorizontalNumberPicker numberPicker, final int position, final EditCartOperator.delType add_or_del, final int goods_count, long goods_id) {
        if(editCartOperator == null) {
            editCartOperator = new EditCartOperator(mContext);
        }
        editCartOperator.setParams(add_or_del,goods_count,goods_id);
        editCartOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                if (success) {
                    // On add, a count of 2 becomes 3 in both the picker and the entry; the picker
                    // is set from the old count plus one before the increment.
                    if(add_or_del == EditCartOperator.delType.ADD){
                        numberPicker.setNumber(getItem(position).goods_count+1);
                        getItem(position).goods_count++;
                    }else if(add_or_del == EditCartOperator.delType.REDUCE){
                        // A count of 1 is left unchanged, so this path never takes the entry below
                        // 1.
                        if(getItem(position).goods_count > 1){
                            numberPicker.setNumber(getItem(position).goods_count-1);
                            getItem(position).goods_count--;
                        }
                    }
                    // Called after every successful request, including a reduce that left the
                    // count at 1, so the listener can recompute totals.
                    onCartCheckedListener.numberPickChange();
                } else {
                    // On failure the count is left unchanged, and the operator shows its own
                    // result message.
                    editCartOperator.showResultInfo();
                }
            }
        });
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        View cartView = LayoutInflater.from(mContext).inflate(R.layout.item_cart, parent, false);
        return new CartItemHolder(cartView);
    }

    /**
     * Holds the views of one cart row; its fields stay null until the bind call in its constructor
     * fills them.
     */
    class CartItemHolder extends BaseHolder
    {

        @BindView(R.id.swipe_revelLayout) SwipeRevealLayout swipeRevelLayout;
        @BindView(R.id.scbGoods) SmoothCheckBox scbGoods;
        @BindView(R.id.ivGoodsThumb) ImageView ivGoodsThumb;
        @BindView(R.id.tvGoodsName) TextView tvGoodsName;
        @BindView(R.id.tvGoodsSubtitle) TextView tvGoodsSubtitle;
        @BindView(R.id.lin_price) LinearLayout linPrice;
        @BindView(R.id.tvGoodsAmount) TextView tvGoodsAmount;
        @BindView(R.id.tvGoodsMarketPrice) TextView tvGoodsMarketPrice;
        @BindView(R.id.numberPicker) HorizontalNumberPicker numberPicker;
        @BindView(R.id.tvSlideDelete) TextView tvSlideDelete;
        @BindView(R.id.rlCartItem) RelativeLayout rlCartItem;
        @BindView(R.id.tv_invalid) TextView tvInvalid; // 是否下架
        @BindView(R.id.tv_invalid_desc) TextView tvInvalidDesc; // 是否下架显示描述

        public CartItemHolder(View itemView)
        {
            super(itemView);
            // Must run before the paint line below, which reads tvGoodsMarketPrice.
            ButterKnife.bind(this, itemView);
            // Strike-through is added to the paint's flags on the original price.
            tvGoodsMarketPrice.getPaint().setFlags(tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }


    /**
     * Implemented by the screen that shows the cart, which gets selection changes and quantity
     * changes from the rows.
     */
    public interface OnCartCheckedListener
    {
        /**
         * position is the adapter position the row had when it was last bound.
         */
        void checkedPosition(boolean isChecked, int position);

        /**
         * Carries no data; after it is called the new counts must be read from the adapter's
         * entries.
         */
        void numberPickChange();
    }

    /**
     * Receives delete requests from a row's slide-delete button.
     */
    public interface OnCartDeleteListener
    {
        /**
         * goods_count is the entry's count at the moment of the tap, and goods_id identifies the
         * goods in the cart request.
         */
        void delete(int position,int goods_count,long goods_id);
    }

    public void setOnCartDeleteListener(OnCartDeleteListener onCartDeleteListener)
    {
        this.onCartDeleteListener = onCartDeleteListener;
    }

    private OnCartDeleteListener onCartDeleteListener;


}
