/*
 * Describes one child item of a MainModelParentEntry: goods id, name, description, images, links,
 * prices and a tag holder. showVipPrice decides whether the VIP price should be shown. getTagList
 * gathers the non-empty sales, coupon and goods tags in that order, and getTagListByCount trims
 * that list to a requested size. getActivityTag reads the activity tag separately and does not use
 * getTagList.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

public class MainModelChildEntry extends BaseEntry {
    private int id;
    private int goods_id;
    private String image_url;
    private String skip_url;
    private String url;
    private String title;
    private String goods_name;
    private String goods_describe;
    private String special_name; //商品炒货标签 1自营 2. 批发
    private double goods_price;
    private double market_price; //市场价格
    private int precent;
    private double vip_price;
    private TagItemEntry tag_list;
    private String status;

    public String getSpecial_name() {
        return special_name;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public void setTag_list(TagItemEntry tag_list) {
        this.tag_list = tag_list;
    }

    /**
     * True only when vip_price is positive and strictly below goods_price. A VIP price of 8.5
     * against a price of 10 gives true; a VIP price of 0, or of 10 against 10, gives false.
     */
    public boolean showVipPrice() {
        return getVip_price() > 0 && getVip_price() < getGoods_price();
    }

    public double getVip_price() {
        return vip_price;
    }

    /**
     * 标签
     * @return List<String>
     */
    public List<String> getTagList() {
        // Builds a fresh list on every call, so changing the result never touches tag_list.
        List<String> list = new ArrayList<>();
        if (tag_list == null) {
            return list;
        }
        // TextUtils.isEmpty treats null and zero-length alike, so only tags with text are added.
        // The result has at most three entries and never includes the activity tag.
        if (!TextUtils.isEmpty(tag_list.getSales())) {
            list.add(tag_list.getSales());
        }
        if (!TextUtils.isEmpty(tag_list.getCoupon())) {
            list.add(tag_list.getCoupon());
        }
        if (!TextUtils.isEmpty(tag_list.getGoods())) {
            list.add(tag_list.getGoods());
        }
        return list;
    }

    /**
     * 根据标签的数量返回不同数量的标签
     * @param tagCount 标签数量
     * @return List<String>
     */
    public List<String> getTagListByCount(int tagCount) {
        // A count of zero or less gives an empty list, and getTagList is rebuilt on each call
        // here. With tags [sales, coupon], a count of 1 gives [sales]. A count of 2 equals the
        // size, so it still goes through subList and returns both tags. A count of 5 returns the
        // full list.
        if (tagCount <= 0) {
            return new ArrayList<>();
        }
        if (tagCount > getTagList().size()) {
            return getTagList();
        }
        return getTagList().subList(0, tagCount);
    }

    /**
     * Returns an empty string when there is no tag holder; otherwise it passes on
     * tag_list.getActity() unchecked.
     */
    public String getActivityTag() {
        if (tag_list == null) {
            return "";
        }
        return tag_list.getActity();
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public String getSkip_url() {
        return skip_url;
    }

    public String getStatus() {
        return status;
    }

    public double getMarket_price() {
        return market_price;
    }

    public int getPrecent() {
        return precent;
    }

}
