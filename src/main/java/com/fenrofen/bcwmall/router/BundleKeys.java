/*
 * String keys for values put into and read from navigation bundles. Each value is the field name
 * in camel case, so a sender and a receiver that both use a constant agree on the key.
 */
package com.fenrofen.bcwmall.router;

public class BundleKeys {
    /**
     * AccountActivity writes this key as the literal "type" when it opens the content editor, so
     * changing this value would leave the two out of step.
     */
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String MODE = "mode";

    public static final String AVATAR = "avatar";
    public static final String NICK = "nick";

    public static final String WORD = "word";

    public static final String POSITION = "position";
    public static final String GOODS_ID = "goodsId";
    public static final String STATUS = "status";

    public static final String FROM = "from";
    public static final String COUPON_ID = "couponId";

    public static final String COUPON_LIMIT_AMOUNT = "couponLimitAmount";
    public static final String MONEY = "money";

    public static final String REFUND_ID = "refundId";

    public static final String ENTRY = "entry";
    public static final String AWARD_ID = "awardId";
    public static final String DRAW_ID = "drawId";
    public static final String NAME = "name";
    public static final String THUMB = "thumb";
    public static final String UNION_ID = "unionId";
    public static final String URL = "url";
}
