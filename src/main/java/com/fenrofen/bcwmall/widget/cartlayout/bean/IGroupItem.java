/*
 * A group cart row that exposes a typed list of its child rows.
 */
package com.fenrofen.bcwmall.widget.cartlayout.bean;

import java.util.List;

public interface IGroupItem<CHILD extends IChildItem> extends ICartItem {

    List<CHILD> getChildren();

    //针对所有child的填充操作
    public abstract void getChildren(List<CHILD> children);
}
