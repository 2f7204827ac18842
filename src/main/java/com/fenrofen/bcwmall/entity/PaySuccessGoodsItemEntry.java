/*
 * Holds one goods item with its prices and tags, and turns the optional TagItemEntry into display
 * strings. getTagList collects the non-empty sales, coupon and goods tags in that order, and
 * getTagListByCount trims that list. getActivityTag reads the activity tag separately, and
 * showVipPrice decides whether the VIP price should be shown.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessGoodsItemEntry extends BaseEntry {

    private double market_price;
    private int is_main_group;
    private double shop_price;
    private double goods_price;
    private String goods_img;
    private int id;
    private String goods_name;
    private String goods_subtitle;
    private TagItemEntry tag_list;

    private double vip_price;

    /**
     * True only when the VIP price is positive and strictly below the shop price. VIP 80 with shop
     * 100 gives true; VIP 100 with shop 100, or VIP 0, gives false.
     */
    public boolean showVipPrice() {
        return getVip_price() > 0 && getVip_price() < getShop_price();
    }

    public double getVip_price() {
        return vip_price;
    }

    /**
     * 获取标签列表(过滤空标签)
     */
    public List<String> getTagList() {
        List<String> tagList = new ArrayList<>();
        // A missing tag_list yields an empty list rather than null.
        if (tag_list == null) {
            return tagList;
        }
        if (!TextUtils.isEmpty(tag_list.getSales())) {
            tagList.add(tag_list.getSales());
        }
        if (!TextUtils.isEmpty(tag_list.getCoupon())) {
            tagList.add(tag_list.getCoupon());
        }
        if (!TextUtils.isEmpty(tag_list.getGoods())) {
            tagList.add(tag_list.getGoods());
        }
        return tagList;
    }

    /**
     * 获取指定标签数量
     *
     * @param count 标签个数
     */
    public List<String> getTagListByCount(int count) {
        // A count of 0 or less returns an empty list. With three tags, a count of 2 returns the
        // sales and coupon tags, and a count of 5 returns all three.
        if (count <= 0) {
            return new ArrayList<>();
        }
        if (count > getTagList().size()) {
            return getTagList();
        } else {
            // subList is a view of a list built fresh by this call, so the result shares no list
            // with this entry.
            return getTagList().subList(0, count);
        }
    }

    /**
     * 获取活动标签
     */
    public String getActivityTag() {
        // Without tag_list the activity tag is ""; otherwise the tag object's value is returned
        // unchanged.
        if (tag_list == null) {
            return "";
        }
        return tag_list.getActity();
    }

    public double getMarket_price() {
        return market_price;
    }

    public int getIs_main_group() {
        return is_main_group;
    }

    public double getShop_price() {
        return shop_price;
    }

    public double getGoods_price() {
        return goods_price;
    }

    /**
     * The getter names differ from the fields: getGoods_icon reads goods_img and getGoods_id reads
     * id.
     */
    public String getGoods_icon() {
        return goods_img;
    }

    public int getGoods_id() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_subtitle() {
        return goods_subtitle;
    }

}
