/*
 * Bonus coupon offered when an order is launched, with id, serial, amount, minimum goods amount,
 * validity range, and allow and default flags.
 */
package com.fenrofen.bcwmall.mode;

public class OrderBonus {
    public  long bonus_id = -1;
    public  long bonus_sn = -1;
    public  double type_money = 0;
    public  String type_name = "";
    public double min_goods_amount = -1;
    public long use_end_date = -1;
    public long use_start_date = -1;
    public int allow = -1;
    public int is_default = -1;
    /**
     * Evaluated when the object is built, while is_default is still -1, so isChecked starts false
     * and does not follow later changes to is_default.
     */
    public boolean isChecked = (is_default == 1) ?true:false;
}
