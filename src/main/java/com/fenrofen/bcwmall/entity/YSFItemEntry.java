/*
 * Plain mutable record with public fields: key, label, index, value, a hidden flag and href.
 */
package com.fenrofen.bcwmall.entity;

public class YSFItemEntry {

    public String key;
    public String label;
    public int index;
    public String value;
    public boolean hidden;
    public String href;
}
