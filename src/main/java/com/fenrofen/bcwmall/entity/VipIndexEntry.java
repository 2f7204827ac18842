/*
 * Holds the membership home data: points, discounts, expiry, profile, a banner, benefit entries
 * and goods with member prices. Progress toward the next level is derived from integral and
 * upgrade_point, and the expiry time is converted from seconds to milliseconds. Each goods item
 * decides on its own whether a member price is worth showing.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.util.List;

@SuppressWarnings("unused")
public class VipIndexEntry extends BaseEntry {

    private double upgrade_point;
    private String upgrade_type;
    private String vip_discount;
    private String svip_discount;
    private double save_money;
    private double integral;
    private String expired;
    private long expired_time;
    private int is_super;
    private String avatar;
    private String nickname;
    private BannerImage bannner_list;
    private List<EquityListBean> equity_list;
    private List<GoodsListBean> goods_list;
    /**
     * 是否过期
     */
    private int is_expired;
    /**
     * 是否存在礼包
     */
    private int gift_package;

    public double getProgressBarValue() {
       // Computes integral / upgrade_point and returns 0 when upgrade_point is 0 so there is no
       // division by zero, e.g. 30 of 120 points gives 0.25. The result is not clamped, so 150 of
       // 100 gives 1.5.
       return getUpgrade_point()==0?0:getIntegral()/getUpgrade_point();
    }
    public int getProgressBarIntValue(){
       // Percent form of getProgressBarValue; the int cast truncates, so 0.257 becomes 25 and 1.5
       // becomes 150.
       return (int)(100*getProgressBarValue());
    }
    /**
     * 升级所需要的积分，升级积分
     */
    public double getUpgrade_point() {
        return upgrade_point;
    }

    /**
     * 升级类型
     */
    public String getUpgrade_type() {
        return upgrade_type;
    }

    /**
     * 获取积分
     */
    public double getIntegral() {
        return integral;
    }

    public boolean isExistGiftPackage() {
        // Any value above 0 counts as having a package; 0 or a negative value means none.
        return gift_package > 0;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public String getSvip_discount() {
        return svip_discount;
    }

    // 秒转毫秒
    public long getExpired_time() {
        // The multiplication happens in long, so a value such as 3600 becomes 3600000 with no int
        // overflow.
        return expired_time * 1000;
    }

    public BannerImage getBannner_list() {
        return bannner_list;
    }

    public String getNickname() {
        // The stored nickname always passes through CommonUtil.getStandardLengthName; this class
        // has no getter for the raw value.
        return CommonUtil.getStandardLengthName(nickname);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_super() {
        return is_super;
    }

    /**
     * 会员过期时间
     */
    public String getExpired() {
        return expired;
    }

    /**
     * 节省金额
     */
    public double getSave_money() {
        return save_money;
    }

    /**
     * 是否过期
     */
    public boolean isExpired() {
        // Same rule as isExistGiftPackage: is_expired above 0 means expired.
        return is_expired > 0;
    }

    public List<EquityListBean> getEquity_list() {
        return equity_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class BannerImage extends BaseEntry {

        private String image;
        private String app_skip_url;

        public String getApp_skip_url() {
            return app_skip_url;
        }

        public String getImage() {
            return image;
        }
    }

    public static class EquityListBean extends BaseEntry {

        private String clauses;
        private String image_url;

        public String getClauses() {
            return clauses;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * One goods item with shop, market and member prices; VipIndexGoodsEntry also uses it as its
     * goods element type.
     */
    public static class GoodsListBean extends BaseEntry {

        private int goods_id;
        private String name;
        private String image;
        private String goods_desc;
        private double market_price;
        private double shop_prce;
        private double vip_price;
        private double vip_save;
        private int vip_level;
        private String vip_level_label;

        public boolean showVipPrice(){
            // True only for a positive member price below the shop price, e.g. 8 against 10 gives
            // true, while 0, or 10 against 10, gives false.
            return getVip_price()>0&&getVip_price()<getShop_price();
        }

        public double getVip_price() {
            return vip_price;
        }

        public int getVip_level() {
            return vip_level;
        }

        public double getVip_save() {
            return vip_save;
        }

        public String getVip_level_label() {
            return vip_level_label;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public String getImage() {
            return image;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getShop_price() {
            // Reads the field shop_prce, which showVipPrice compares against.
            return shop_prce;
        }
    }
}
