/*
 * Contract for every cart row: a type code, one of the six constants, that picks the adapter's
 * layout, plus an id and a checked flag.
 */
package com.fenrofen.bcwmall.widget.cartlayout.bean;

public interface ICartItem {
    int TYPE_GROUP = 1;
    int TYPE_SUB = 2;
    int TYPE_CHILD = 3;
    int TYPE_INVALID_GROUP = 4;
    int TYPE_INVALID_CHILD = 5;
    int TYPE_FOOT = 6;

    int getItemType();

    void setItemType(int itemType);

    int getItemId();

    void setItemId(int itemId);

    void setChecked(boolean isChecked);

    boolean isChecked();

}
