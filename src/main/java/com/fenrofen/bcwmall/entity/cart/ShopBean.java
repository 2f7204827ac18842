/*
 * A cart row that heads one shop's goods. Like GoodsBean it extends CartItemBean, so shop rows and
 * goods rows can sit in one cart list.
 */
package com.fenrofen.bcwmall.entity.cart;

import com.fenrofen.bcwmall.widget.cartlayout.bean.CartItemBean;

/**
 * 购物车店铺行
 */
public class ShopBean extends CartItemBean {
    private int shop_id;
    private String shop_name;
    /**
     * The postage is kept as display text, not as an amount to compute with.
     */
    private String postage_desc;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPostage_desc() {
        return postage_desc;
    }

    public void setPostage_desc(String postage_desc) {
        this.postage_desc = postage_desc;
    }
}
