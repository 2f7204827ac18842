/*
 * Holds a money amount, a number and a reward value, each exposed through a getter, with no
 * setters and no computation.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class InviteAwardEntry extends BaseEntry{

    private double money;
    private int number;
    private double reward;

    public double getMoney() {
        return money;
    }

    public int getNumber() {
        return number;
    }

    public double getReward() {
        return reward;
    }
}
