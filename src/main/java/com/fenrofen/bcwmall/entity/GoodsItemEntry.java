/*
 * Describes one goods item in a list: icon, id, names, count, prices, a main-group value and a tag
 * object. getTagList and getTagListByCount turn the tag object into up to three labels.
 * showVipPrice decides whether the vip price is shown, and getActivityTag reads the activity label
 * with an empty-string fallback. The tag and price logic is the same as in
 * GoodsDetailEntry.DataBean.RecommendGoodsBean and IndexSaleEntry.GoodsBean.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemEntry extends BaseEntry{
    private String goods_icon;
    private int goods_id;
    private String goods_name;
    private String goods_title;
    private String goods_subtitle;
    private int goods_count;
    private double market_price;
    private double shop_price;

    private int is_main_group;

    private double vip_price;

    /**
     * icon_pic has no getter in this class.
     */
    private String icon_pic;


    private TagItemEntry tag_list;
    /**
     * Builds a fresh list on each call, ordered sales, coupon, goods. Null or empty labels are
     * skipped, and a null tag_list yields an empty list rather than null.
     */
    public List<String> getTagList() {
        List<String> list = new ArrayList<>();
        if(tag_list == null){
            return list;
        }
        if(!TextUtils.isEmpty(tag_list.getSales())){
            list.add(tag_list.getSales());
        }
        if(!TextUtils.isEmpty(tag_list.getCoupon())){
            list.add(tag_list.getCoupon());
        }
        if(!TextUtils.isEmpty(tag_list.getGoods())){
            list.add(tag_list.getGoods());
        }
        return list;
    }

    /**
     * A non-positive count gives an empty list, and a count above the number of tags gives every
     * tag. Otherwise it returns a subList view of the first count tags, so three tags with count 2
     * give the first two.
     */
    public List<String> getTagListByCount(int count) {
        if(count <= 0){
            return new ArrayList<>();
        }
        if(count > getTagList().size()){
            return getTagList();
        }
        return getTagList().subList(0,count);
    }

    /**
     * vip 50 with shop 60 shows the vip price; vip 0, or a vip price equal to or above the shop
     * price, does not.
     */
    public boolean showVipPrice(){
        return  getVip_price() > 0 && getVip_price() < getShop_price();
    }

    /**
     * Returns "" only when tag_list is null. Otherwise it returns whatever getActity gives, with
     * no emptiness check.
     */
    public String getActivityTag(){
        if(tag_list == null){
            return "";
        }
        return tag_list.getActity();
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public double getMarket_price() {
        return market_price;
    }

    public double getShop_price() {
        return shop_price;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_subtitle() {
        return goods_subtitle;
    }

    public int getIs_main_group() {
        return is_main_group;
    }

    public double getVip_price() {
        return vip_price;
    }

}
