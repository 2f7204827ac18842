/*
 * Carries group, goods and cart ids plus a count for a cart update. All four are public fields,
 * set in the order of the constructor arguments.
 */
package com.fenrofen.bcwmall.event;

/**
 * PopCartEvent 点选商品或者增减商品更新购物车
 */
public class PopCartEvent {

    public PopCartEvent(int groupId, int goodsId, int cartId, int count) {
        this.groupId = groupId;
        this.goodsId = goodsId;
        this.cartId = cartId;
        this.count = count;
    }

    public int groupId;
    public int goodsId;
    public int cartId;
    public int count;
}
