/*
 * Base holder for all cart rows. bindData only keeps the item, and subclass click handlers read
 * it, so each click acts on the last bound item.
 */
package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.widget.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {
    protected ICartItem mICartItem;

    public CartViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(ICartItem bean) {
        mICartItem = bean;
    }
}
