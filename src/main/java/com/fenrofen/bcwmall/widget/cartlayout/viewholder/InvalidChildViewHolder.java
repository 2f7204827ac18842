/*
 * Holder for an invalid goods row. It finds display views for the owner to fill, but only the
 * delete button in the swipe menu gets a listener. A click on it closes that menu and passes the
 * item's cart id, read through a cast to InvalidGoodsBean, to onInvalidItemDelete.
 */
package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.cart.InvalidGoodsBean;

public abstract class InvalidChildViewHolder extends CartViewHolder implements View.OnClickListener {

    public ImageView imgGoods;
    public TextView tvName;
    public TextView tvNum;
    public TextView tvPrice;
    public TextView tvSku;
    public RelativeLayout llItem;
    public SwipeMenuLayout swipeMenuInvalid;
    public TextView btnDelete;

    public InvalidChildViewHolder(View itemView) {
        super(itemView);
        imgGoods = itemView.findViewById(R.id.img_goods);
        tvName = itemView.findViewById(R.id.tv_name);
        tvNum =itemView.findViewById(R.id.tv_num);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvSku = itemView.findViewById(R.id.tv_sku);
        llItem = itemView.findViewById(R.id.ll_item);
        swipeMenuInvalid = itemView.findViewById(R.id.swipeMenu_invalid);
        btnDelete = itemView.findViewById(R.id.btn_delete);
        // This row has no checkbox or quantity controls, so tapping anywhere else on it does
        // nothing.
        itemView.findViewById(R.id.btn_delete).setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_delete) {
            // Close the menu at once, before the owner removes the row.
            swipeMenuInvalid.quickClose();
            onInvalidItemDelete(((InvalidGoodsBean)mICartItem).getCartId());
        }
    }

    /**
     * 删除失效商品
     */
    public abstract void onInvalidItemDelete(int cartId);
}
