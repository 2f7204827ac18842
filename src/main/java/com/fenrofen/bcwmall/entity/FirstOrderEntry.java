/*
 * Holds a money amount and a count, read through two getters; there are no setters and no
 * calculation on either value.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class FirstOrderEntry extends BaseEntry {
    private double money;
    private int count;

    public double getMoney() {
        return money;
    }

    public int getCount() {
        return count;
    }
}
