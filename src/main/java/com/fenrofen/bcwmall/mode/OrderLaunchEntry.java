/*
 * Order launch data: bonus availability and default bonuses, default address, pay type options,
 * goods lines, and goods, order, bonus, discount and shipping amounts.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class OrderLaunchEntry extends BaseEntry {
    public int allow_use_bonus = -1;
    public ArrayList<OrderBonus> default_bonus = new ArrayList<>();
    /**
     * Unlike the list fields, this field has no initializer, so it is null until assigned.
     */
    public AddressEntry default_address;
    public ArrayList<PayTypeEntry> pay_type = new ArrayList<>();
    public ArrayList<OrderLaunchGoodsEntry> goods_list = new ArrayList<>();
    public double goods_amount = 0.00;
    public double order_amount = -1;
    public int goods_number = -1;
    public double bonus_fee = -1;
    public double discount = -1;
    public double shipping_fee = -1;
}
