/*
 * Goods search sort orders, mapped to the codes 0 to 3 held in the public type field.
 */
package com.fenrofen.bcwmall.mode;

public enum SearchGoodsType {
    //    综合-0,销量-1,价格倒序-2,升序-3
    GENERAL(0), SALES(1), PRICEDOWN(2), PRICEUP(3);
    public int type = -1;

    private SearchGoodsType(int type) {
        this.type = type;
    }
}
