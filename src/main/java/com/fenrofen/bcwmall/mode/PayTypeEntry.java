/*
 * Pay option with an integer code, a description, a status and a checked flag.
 */
package com.fenrofen.bcwmall.mode;

public class PayTypeEntry extends BaseEntry {
    public int code = -1;
    public String desc = "";
    public int status = -1;
    public boolean isChecked = false;
}
