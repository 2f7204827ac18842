/*
 * Card use request: card password and serial, goods id and a delivery AddressEntry.
 */
package com.fenrofen.bcwmall.mode;

public class UseCardRequest extends BaseEntry {
    public String card_pwd = "";
    public String card_sn = "";
    public long goods_id = -1; //购买商品ID
    public AddressEntry address = new AddressEntry();
}
