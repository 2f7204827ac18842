/*
 * A cart row that also records the id of its group.
 */
package com.fenrofen.bcwmall.widget.cartlayout.bean;

public interface IChildItem extends ICartItem{
    int getGroupId();

    void setGroupId(int groupId);
}
