package com.fenrofen.bcwmall.entity;

/**
 * 抽奖实物奖品: the same goods fields as a draw's goods in LotDetailEntry.
 */
public class DrawGoodsDetailEntry extends LotDetailEntry.DrawGoodsListBean {
}
