/*
 * Order header for detail views: delivery address and consignee, express company and invoice
 * number, and filter, order, pay status and pay mode codes each with a description, plus pay
 * amount and total.
 */
package com.fenrofen.bcwmall.mode;

public class OrderInfoEntry extends BaseEntry{
    public String address = "";
    public int area_id = -1;
    public String consignee = "";
    public String express_company = "";
    public String invoice_no = "";
    public String company_word = "";
    public String mobile = "";
    public int order_fitler_status = -1;
    public String order_fitler_status_desc = "";
    public long order_id = -1;
    /**
     * -0.00 is the double negative zero; it equals 0.0 under == but prints as -0.0, and the same
     * holds for totalAmount.
     */
    public double order_pay_amount = -0.00;
    public String order_sn = "";
    public int order_status = -1;
    public String order_status_desc = "";
    public int pay_status = -1;
    public String pay_status_desc = "";
    public int pay_mode  = -1;
    public String pay_mode_desc  = "";
    public double totalAmount = -0.00;
}
