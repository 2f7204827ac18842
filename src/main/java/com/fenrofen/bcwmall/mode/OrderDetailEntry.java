/*
 * Order detail payload of one OrderInfoEntry, extra amount lines and the goods list, all non-null
 * by default.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class OrderDetailEntry extends BaseEntry {
    public OrderInfoEntry order_info = new OrderInfoEntry();
    public ArrayList<AmountItem> additional_amount_list = new ArrayList<>();
    public ArrayList<GoodsItemEntry> goods_list = new ArrayList<>();
}
