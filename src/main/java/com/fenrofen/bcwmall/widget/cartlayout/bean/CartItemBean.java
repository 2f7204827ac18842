package com.fenrofen.bcwmall.widget.cartlayout.bean;

/**
 * A cart row. itemType is one of the ICartItem TYPE_ constants; itemId is the goods id of a goods
 * row.
 */
public class CartItemBean implements ICartItem {
    private int itemType;
    private int itemId;
    private boolean isChecked;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }
}
