/*
 * Bonus coupon item holding serial, type name and money, minimum goods amount, usage start and end
 * as longs, and status.
 */
package com.fenrofen.bcwmall.mode;

public class BoundsItemEntry extends BaseEntry {
    public String bonus_sn = "";
    public double min_goods_amount = -1;
    public double type_money = -1;
    public String type_name = "";
    public long use_end_date = -1;
    public long use_start_date = -1;
    public int status = -1;
}
