/*
 * Result of an account check: an integer status that defaults to -1, with a description string.
 */
package com.fenrofen.bcwmall.mode;

public class CheckAccountResult extends BaseEntry {
    public int status = -1;
    public String desc = "";
}
