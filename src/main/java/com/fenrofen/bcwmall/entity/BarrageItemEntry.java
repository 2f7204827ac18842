package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 邀请弹幕: who invited how many friends and earned how much.
 */
public class BarrageItemEntry extends BaseEntry {
    private String avatar;
    private String nickname;
    private int number;
    private double money;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumber() {
        return number;
    }

    public double getMoney() {
        return money;
    }
}
