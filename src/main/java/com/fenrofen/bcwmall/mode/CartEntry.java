/*
 * Holds the shopping cart as a single lazily created shared instance: a list of GoodsItemEntry
 * lines, a total amount string and an item count. countCartAmount and countGoodsCount both
 * recompute count from cartList, so count reflects whichever one ran last. Only countCartAmount
 * also refreshes totalAmount.
 */
package com.fenrofen.bcwmall.mode;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartEntry extends BaseEntry {
    private static CartEntry instance;

    // 购物车总金额
    public String totalAmount = "0.00";

    // 购物车商品数量
    public int count = 0;

    /**
     * Gson maps the JSON key list onto this field.
     */
    public @SerializedName("list") List<GoodsItemEntry> cartList = new ArrayList<GoodsItemEntry>();

    private CartEntry() {

    }

    /**
     * Creates the instance on the first call only; because the constructor is private, callers
     * outside the class obtain the cart only through this method.
     */
    public static CartEntry getInstance() {
        if (instance == null) {
            instance = new CartEntry();
            instance.cartList = new ArrayList<GoodsItemEntry>();
        }
        return instance;
    }

    @Override
    public String toString() {
        return "CartEntry{" +
                "totalAmount='" + totalAmount + '\'' +
                ", count=" + count +
                ", cartList=" + cartList +
                '}';
    }

    /**
     * Adds price times quantity only for lines whose is_on_sale is 1, and skips the other lines in
     * both amount and count; for example, 19.99 x 3 plus 5.00 x 2 gives 69.97 with a count of 5.
     */
    public String countCartAmount() {
        BigDecimal amount = new BigDecimal("0");
        count = 0;
        for (GoodsItemEntry goods : cartList) {
            if (goods.is_on_sale == 1) {
                BigDecimal price = BigDecimal.valueOf(goods.goods_price);
                BigDecimal goodsAmount = price.multiply(new BigDecimal(goods.goods_count));
                amount = amount.add(goodsAmount);
                count += goods.goods_count;
            }
        }
        // ROUND_DOWN truncates to two places, so a sum of 0.125 becomes 0.12 rather than 0.13.
        totalAmount = amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
        return totalAmount;
    }

    /**
     * Counts every line, including lines not on sale, unlike countCartAmount; totalAmount is left
     * unchanged.
     */
    public int countGoodsCount() {
        count = 0;
        for (GoodsItemEntry goods : cartList) {
            count += goods.goods_count;
        }
        return count;
    }
}
