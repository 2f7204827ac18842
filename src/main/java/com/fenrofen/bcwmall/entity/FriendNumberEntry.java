/*
 * Holds friend counts for the ordinary, vip and super-vip tiers plus a total, each read through
 * its own getter. Nothing here checks that total equals the sum of the three tiers.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class FriendNumberEntry extends BaseEntry {

    private int ordinary;
    private int superVip;
    private int total;
    private int vip;

    public int getOrdinary() {
        return ordinary;
    }

    public int getSuperVip() {
        return superVip;
    }

    public int getTotal() {
        return total;
    }

    public int getVip() {
        return vip;
    }
}
