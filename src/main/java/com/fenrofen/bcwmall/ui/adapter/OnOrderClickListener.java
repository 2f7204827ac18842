/*
 * Callback contract for order lists: one method receives a shop id, and the other receives a
 * clicked button's id with the order, its position and a type.
 */
package com.fenrofen.bcwmall.ui.adapter;

import com.fenrofen.bcwmall.entity.OrderListEntry;

public interface OnOrderClickListener{
    void onShopClick(String id);
    void onItemClick(int buttonId, OrderListEntry.DataBean parent, int position, int type);
}
