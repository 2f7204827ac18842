/*
 * Named monetary amount, used as an extra line in OrderDetailEntry; its value defaults to -1.
 */
package com.fenrofen.bcwmall.mode;

public class AmountItem extends BaseEntry {
    public String amount_name = "";
    public double amount_value = -1;
}
