/*
 * Payment request data: order id, goods name and detail, and total amount, all as strings.
 */
package com.fenrofen.bcwmall.mode;

public class OrderPayEntry extends BaseEntry {
    public String orderId = "";
    public String goodsName = "";
    public String goodsDetail = "";
    public String totalAmount = "";
}
