/*
 * Holder for a goods row in the cart. It finds its views once and sends clicks from image, name,
 * delete, checkbox, quantity buttons and spec text to one onClick. Each click either opens the
 * goods detail page or calls an abstract callback the owner implements. The callbacks take their
 * values from the bound item cast to GoodsBean, so the item must be a GoodsBean when those views
 * are clicked.
 */
package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.cart.GoodsBean;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {


    public ImageView imgGoods;
    public TextView tvName;
    public TextView tvNum;
    public TextView tvAdd;
    public TextView tvReduce;
    public TextView tvPrice;
    public TextView tvSku;
    public RelativeLayout rlItem;
    public SwipeMenuLayout swipeMenuNormal;
    public TextView btnDelete;
    public ImageView cb;

    public ChildViewHolder(View itemView) {
        super(itemView);
        imgGoods =  itemView.findViewById(R.id.img_goods);
        tvName = itemView.findViewById(R.id.tv_name);
        tvPrice =  itemView.findViewById(R.id.tv_price);
        tvReduce =  itemView.findViewById(R.id.tv_reduce);
        tvNum =  itemView.findViewById(R.id.tv_num);
        tvAdd = itemView.findViewById(R.id.tv_add);
        tvSku =  itemView.findViewById(R.id.tv_sku);
        rlItem =  itemView.findViewById(R.id.rl_item);
        swipeMenuNormal = itemView.findViewById(R.id.swipeMenu_normal);
        btnDelete =  itemView.findViewById(R.id.btn_delete);
        cb =  itemView.findViewById(R.id.checkbox);

        // Only these seven views reach onClick; taps on rlItem, tvPrice or tvNum are not handled
        // here.
        itemView.findViewById(R.id.btn_delete).setOnClickListener(this);
        imgGoods.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSku.setOnClickListener(this);
        cb.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_goods:
            case R.id.tv_name:
                // Image and name both open the detail page, with the item id as the "id" extra.
                ARouter.getInstance()
                        .build("/bcwmall/data-list/detail-goods")
                        .withInt("id", mICartItem.getItemId())
                        .navigation();
                break;
            case R.id.btn_delete:
                // Close the open swipe menu at once, before the owner deletes the row.
                swipeMenuNormal.quickClose();
                onItemDelete(((GoodsBean)mICartItem).getCartId());
                break;
            case R.id.checkbox:
                // The flag is flipped before the callback, so onNeedCalculate gets the new state:
                // an unchecked item is reported as true, together with its goods amount, under
                // action 0.
                mICartItem.setChecked(!mICartItem.isChecked());
                onNeedCalculate(((GoodsBean)mICartItem).getCartId(), mICartItem.isChecked(),((GoodsBean)mICartItem).getGoods_amount(),0);
                break;
            case R.id.tv_add:
                // Add and reduce send -1 as the count along with the current checked state; the
                // owner applies the change selected by action 1 or 2.
                onNeedCalculate(((GoodsBean)mICartItem).getCartId(), mICartItem.isChecked(),-1, 1);
                break;
            case R.id.tv_reduce:
                onNeedCalculate(((GoodsBean)mICartItem).getCartId(), mICartItem.isChecked(), -1, 2);
                break;
            case R.id.tv_sku:
                // Passes the main spec group id, goods id, cart id and current count so the owner
                // can load the specs and show the picker.
                onNeedPop(((GoodsBean)mICartItem).getMain_sku_group_Id(), mICartItem.getItemId(),((GoodsBean)mICartItem).getCartId(), ((GoodsBean)mICartItem).getCount());
                break;
        }
    }

    /**
     * 删除商品
     */
    public abstract void onItemDelete(int cartId);

    /**
     * 加载sku  + 弹框
     */
    public abstract void onNeedPop(int mainSkuGroupId, int goodsId, int cartId, int count);

    /**
     *  选中、增减
     *  action:
     *  0为选中、取消选中
     *  1为增加
     *  2为减少
     */
    public abstract void onNeedCalculate(int cartId, boolean checked,int checkedCount, int action);
}
