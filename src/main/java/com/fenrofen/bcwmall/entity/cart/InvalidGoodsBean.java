package com.fenrofen.bcwmall.entity.cart;

/**
 * 购物车失效商品行: a goods row of the invalid goods. index and count work as in GoodsBean, within
 * the invalid goods.
 */
public class InvalidGoodsBean extends GoodsBean {
}
