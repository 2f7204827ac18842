package com.fenrofen.bcwmall.config;

/**
 * Page paths of the WeChat mini-program that shared cards open; filled with String.format.
 */
public class MinConfig {
    /**
     * 商品详情: inviter user id, sharer user id, goods id
     */
    public static final String WXMIN_GOODS_DETAIL = "pages/detail/index?inviteId=%s&shareId=%s&id=%s";
    /**
     * 抽奖详情: draw id, sharer user id (the draw's fromId)
     */
    public static final String WXMIN_LOT_DETAIL = "pages/lot/detail?id=%s&fromId=%s";
    /**
     * 新人福利: inviter user id
     */
    public static final String WXMIN_NEWBIE = "pages/newbie/index?inviteId=%s";
    /**
     * 礼包升级: tab type
     */
    public static final String WXMIN_GIFT_UPGRADE = "pages/giftUpgrade/index?type=%s";
}
