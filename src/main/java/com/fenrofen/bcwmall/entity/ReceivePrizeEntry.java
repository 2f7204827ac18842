/*
 * Holds the ids returned for a claimed prize (the draw, the award and the related order), each
 * read as stored.
 */
package com.fenrofen.bcwmall.entity;

public class ReceivePrizeEntry extends com.miverio.tools.entity.BaseEntry {

    private int drawId;
    private int awardId;
    private int orderId;


    public int getAwardId() {
        return awardId;
    }

    public int getDrawId() {
        return drawId;
    }

    public int getOrderId() {
        return orderId;
    }
}
