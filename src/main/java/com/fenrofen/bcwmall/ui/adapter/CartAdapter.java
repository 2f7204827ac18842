/*
 * Feeds the shopping-cart list by supplying one layout and one holder factory per row kind: shop
 * header, goods, sub entry, invalid header, invalid goods and footer. It fills each holder from
 * the bean at the same position in mDatas. Holder callbacks for delete, pop, clear and check
 * changes are routed to a single OnItemClickListener, and check changes first redraw the whole
 * list. Rows arrive as one flat list through setDatas, so each position's bean type must match the
 * holder type created for it, or the casts in onBindViewHolder fail.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.miverio.tools.utils.NumberFormatUtils;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.cart.GoodsBean;
import com.fenrofen.bcwmall.entity.cart.InvalidGoodsBean;
import com.fenrofen.bcwmall.entity.cart.ShopBean;
import com.fenrofen.bcwmall.entity.cart.SubBean;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.cartlayout.BaseCartAdapter;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.CartViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.ChildViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.FootViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.GroupViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.InvalidChildViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.InvalidGroupViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.SubViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class CartAdapter extends BaseCartAdapter<CartViewHolder> {


    /**
     * Callbacks the hosting screen implements. Every forward below checks for null, so with no
     * listener set, deletes, pops and clears do nothing and check changes only redraw the list.
     */
    public interface OnItemClickListener{
        void onInvalidClear();

        void onDelete(int cartId);

        void onMerchantChanged(int shopId, boolean isChecked);

        void onCalculateChanged(int cartId, boolean checked, int checkedCount, int action);

        void onCartPop(int mainSkuGroupId, int goodsId, int cartId, int count);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CartAdapter(Context context) {
        super(context);
    }

    /**
     * The list is untyped, but the goods, shop, sub and invalid-goods rows must hold GoodsBean,
     * ShopBean, SubBean and InvalidGoodsBean to match the casts in onBindViewHolder; the list is
     * handed to the base class's setNewData.
     */
    public void setDatas(List datas) {
        super.setNewData(datas);
    }

    @Override
    protected CartViewHolder getSubViewHolder(View view) {
        return new SubViewHolder(view);
    }

    @Override
    protected CartViewHolder getGroupViewHolder(View view) {
        // Anonymous subclass so a shop's check toggle can reach this adapter: it redraws every
        // row, then reports the shop id and the new state.
        return new GroupViewHolder(view){
            @Override
            public void onNeedCalculate(int shopId, boolean isChecked) {
                notifyDataSetChanged();
                if (onItemClickListener != null){
                    onItemClickListener.onMerchantChanged(shopId, isChecked);
                }
            }
        };
    }

    @Override
    protected CartViewHolder getChildViewHolder(View view) {
        // Goods rows forward delete and pop requests unchanged; only a check change also redraws
        // the list before reporting.
        return new ChildViewHolder(view){
            @Override
            public void onItemDelete(int cartId) {
                if (onItemClickListener != null){
                    onItemClickListener.onDelete(cartId);
                }
            }

            @Override
            public void onNeedPop(int mainSkuGroupId, int goodsId, int cartId, int count) {
                if (onItemClickListener != null){
                    onItemClickListener.onCartPop(mainSkuGroupId, goodsId, cartId, count);
                }
            }

            @Override
            public void onNeedCalculate(int cartId, boolean checked, int checkedCount, int action) {
                notifyDataSetChanged();
                if (onItemClickListener != null){
                    onItemClickListener.onCalculateChanged(cartId, checked, checkedCount, action);
                }
            }
        };
    }

    @Override
    protected CartViewHolder getInvalidGroupViewHolder(View view) {
        return new InvalidGroupViewHolder(view){
            @Override
            public void onInvalidClear() {
                if (onItemClickListener != null){
                    onItemClickListener.onInvalidClear();
                }
            }
        };
    }

    @Override
    protected CartViewHolder getInvalidChildViewHolder(View view) {
        // Deleting an invalid item uses the same onDelete callback as a normal goods row, so the
        // host receives only the cart id and cannot tell the two apart.
        return new InvalidChildViewHolder(view){
            @Override
            public void onInvalidItemDelete(int cartId) {
                if (onItemClickListener != null){
                    onItemClickListener.onDelete(cartId);
                }
            }
        };
    }

    @Override
    protected CartViewHolder getFootViewHolder(View view) {
        return new FootViewHolder(view);
    }

    @Override
    protected int getSubItemLayout() {
        return R.layout.item_shopping_bag_sub;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.item_shopping_bag_group;
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.item_shopping_bag_child;
    }

    @Override
    protected int getInvalidGroupItemLayout() {
        return R.layout.item_shopping_bag_invalid_group;
    }

    @Override
    protected int getInvalidChildItemLayout() {
        return R.layout.item_shopping_bag_invalid_child;
    }

    @Override
    protected int getFootItemLayout() {
        return R.layout.item_shopping_bag_foot;
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder){
            GoodsBean data = (GoodsBean) mDatas.get(position);
            ChildViewHolder mHolder = (ChildViewHolder) holder;

            mHolder.tvName.setText(data.getGoods_name());
            // The price is formatted through NumberFormatUtils and passed as the argument of the
            // RMB_yuan format string.
            mHolder.tvPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(data.getGoods_price())));

            mHolder.tvNum.setText(String.valueOf(data.getGoods_amount()));
            ImageUtil.getInstance().loadNormalImage(mContext, data.getGoods_img(), mHolder.imgGoods);

            // A null or empty sku hides the label with INVISIBLE, which keeps its space so the row
            // height does not change.
            if (!TextUtils.isEmpty(data.getGoods_sku())){
                mHolder.tvSku.setVisibility(View.VISIBLE);
                mHolder.tvSku.setText(data.getGoods_sku());
            }else{
                mHolder.tvSku.setVisibility(View.INVISIBLE);
            }
            // Only the last goods in its run gets rounded bottom corners. With getCount() 3, index
            // 2 takes the rounded white and red drawables, while indices 0 and 1 get flat colors.
            // Both branches set a background so a reused view does not keep an earlier row's
            // corners.
            if (data.getIndex() == data.getCount() - 1) {
                mHolder.rlItem.setBackgroundResource(R.drawable.sp_round10_white_bottom);
                mHolder.btnDelete.setBackgroundResource(R.drawable.sp_round10_red_bottom_right);
            } else {
                mHolder.rlItem.setBackgroundResource(R.color.color_white);
                mHolder.btnDelete.setBackgroundResource(R.color.color_red);
            }

            // The check icon follows the bean's own checked flag, so the redraw after a check
            // change shows the updated state.
            if (data.isChecked()){
                mHolder.cb.setImageResource(R.drawable.ic_checked_v2);
            }else{
                mHolder.cb.setImageResource(R.drawable.ic_check_empty);
            }

        }else if (holder instanceof GroupViewHolder){
            ShopBean data = (ShopBean) mDatas.get(position);
            GroupViewHolder mHolder = (GroupViewHolder) holder;

            mHolder.tvMerchantName.setText(data.getShop_name());
            if (data.isChecked()){
                mHolder.cb.setImageResource(R.drawable.ic_checked_v2);
            }else{
                mHolder.cb.setImageResource(R.drawable.ic_check_empty);
            }

            // Unlike the sku label, the postage line uses GONE, so an empty description removes
            // its space entirely.
            if (!TextUtils.isEmpty(data.getPostage_desc())){
                mHolder.llPostageFree.setVisibility(View.VISIBLE);
                mHolder.tvPostageDesc.setText(data.getPostage_desc());
            }else{
                mHolder.llPostageFree.setVisibility(View.GONE);
            }
        }else if (holder instanceof SubViewHolder){
            SubBean subEntry = (SubBean) mDatas.get(position);
            SubViewHolder mHolder = (SubViewHolder) holder;
            mHolder.tvName.setText(subEntry.getSubName());
            mHolder.tvContent.setText(subEntry.getSubText());
            if (!TextUtils.isEmpty(subEntry.getSubBtn())){
                mHolder.tvGo.setVisibility(View.VISIBLE);
                // The button text gets ' >' appended; an empty button label hides the button and
                // frees its space.
                mHolder.tvGo.setText(subEntry.getSubBtn() + " >");
            }else{
                mHolder.tvGo.setVisibility(View.GONE);
            }
        }else if (holder instanceof InvalidChildViewHolder){
            InvalidGoodsBean data = (InvalidGoodsBean) mDatas.get(position);
            InvalidChildViewHolder mHolder = (InvalidChildViewHolder) holder;

            mHolder.tvName.setText(data.getGoods_name());
            mHolder.tvPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(data.getGoods_price())));
            //处理图片变灰滤镜
            ImageUtil.getInstance().loadNormalImage(mContext, data.getGoods_img(), mHolder.imgGoods, new RequestOptions()
                    .transform(new ColorFilterTransformation(mContext.getResources().getColor(R.color.trans_50_color_white))));

            if (!TextUtils.isEmpty(data.getGoods_sku())){
                mHolder.tvSku.setVisibility(View.VISIBLE);
                mHolder.tvSku.setText(data.getGoods_sku());
            }else{
                mHolder.tvSku.setVisibility(View.INVISIBLE);
            }

            mHolder.tvNum.setText(String.valueOf(data.getGoods_amount()));

            // Same last-row corner rule as goods rows, applied to llItem instead of rlItem.
            if (data.getIndex() == data.getCount() - 1) {
                mHolder.llItem.setBackgroundResource(R.drawable.sp_round10_white_bottom);
                mHolder.btnDelete.setBackgroundResource(R.drawable.sp_round10_red_bottom_right);
            } else {
                mHolder.llItem.setBackgroundResource(R.color.color_white);
                mHolder.btnDelete.setBackgroundResource(R.color.color_red);
            }
        }
    }

}
