/*
 * Models a goods detail response: GoodsDetailEntry wraps one DataBean holding prices, stock
 * counts, shop data, images, comments, coupons, promotions, recommended goods and flash-sale
 * times. Most getters return fields as stored, but several derive values. getProgressBarValue
 * works from the limit and rest counts, getSpikeStatus from three time strings that are parsed on
 * every call through DateUtils.parseTime, and showVipPrice from the vip and shop prices. Boolean
 * getters test an int for being above zero. RecommendGoodsBean turns its tag object into a list of
 * non-empty labels that can be cut to a count.
 */
package com.fenrofen.bcwmall.entity;

import android.text.TextUtils;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailEntry extends BaseEntry {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    public static class DataBean extends BaseEntry{

        private BannerBean banner;
        /**
         * Read only through isNewbieOwner, which treats any positive value as true.
         */
        private int new_recruits_goods;
        private int limit_number;
        private int rest_number;
        /**
         * The three spike strings are expected in yyyy-MM-dd HH:mm:ss form; their getters parse
         * them on every call and never cache the result.
         */
        private String spike_start_time;
        private String spike_end_time;
        private int goods_id;
        private String goods_name;
        private String goods_subtitle;
        private String content;
        private String spike_now_time;
        private double market_price;
        private double vip_price;
        private int is_vip_gift;
        private double original_price;
        private double spike_price;
        private double shop_price;
        private double experience;
        private int sell_number;
        private String shop_name;
        private String shop_logo;
        private String goods_guarantee;
        private double praise_rate;
        private String status;
        /**
         * Serves both as a flag, through isMainGroup, and as a raw id, through getMainGroupId.
         */
        private int is_main_group;
        private int is_mutex_coupon;
        private int is_super;
        private String share_label;
        private double share_price;
        private String share_goods_imgs;
        private String share_goods_link;
        private String graphic_detail_url;
        /**
         * Nested comments object; its own list starts empty, but this field itself is null until
         * assigned.
         */
        private GoodsCommentEntry comments;
        private ArrayList<String> goods_imgs;
        private ArrayList<PromotionBean> promotion;
        private ArrayList<CouponBean> coupon;
        private ArrayList<RecommendGoodsBean> recommend_goods;
        private int is_year_card_user;
        private int is_vip_goods;

        private ArrayList<GoodsAttrBean> goods_attr;

        private double redbag_save;

        /**
         * The getter name differs from the field: this returns original_price.
         */
        public double getOrigin_price() {
            return original_price;
        }


        public double getVip_price() {
            return vip_price;
        }

        public double getExperience() {
            return experience;
        }

        public String getShare_label() {
            return share_label;
        }

        public double getShare_price() {
            return share_price;
        }

        public String getShare_goods_imgs() {
            return share_goods_imgs;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public int getIs_vip_gift() {
            return is_vip_gift;
        }

        /**
         * Returns is_mutex_coupon under a shorter name.
         */
        public int getIs_mutex() {
            return is_mutex_coupon;
        }

        public boolean isNewbieOwner(){
            return new_recruits_goods > 0;
        }

        public double getRedbag_save() {
            return redbag_save;
        }

        public int getLimit_number() {
            return limit_number;
        }

        public int getRest_number() {
            return rest_number;
        }

        /**
         * Gives the share of the limit already taken: with limit 10 and rest 3 it returns
         * (10-3)/10 = 0.7. A zero limit returns 0.0 instead of dividing by zero. Nothing clamps
         * the result, so a rest above the limit gives a negative value.
         */
        public double getProgressBarValue(){
            if(getLimit_number() == 0){
                return 0.0d;
            }
            return ((double) (getLimit_number() - getRest_number())) / ((double) getLimit_number());
        }

        public double getSpike_price() {
            return spike_price;
        }

        public ArrayList<PromotionBean> getPromotion() {
            return promotion;
        }

        public boolean isSuperVip(){
            return is_super > 0;
        }

        public ArrayList<GoodsAttrBean> getGoods_attr() {
            return goods_attr;
        }

        /**
         * All three spike times come from DateUtils.parseTime with one pattern, so getSpikeStatus can compare them
         * directly.
         */
        public long getSpike_start_time() {
            return DateUtils.parseTime(spike_start_time,"yyyy-MM-dd HH:mm:ss");
        }

        public long getSpike_end_time() {
            return DateUtils.parseTime(spike_end_time,"yyyy-MM-dd HH:mm:ss");
        }

        public long getSpike_now_time() {
            return DateUtils.parseTime(spike_now_time,"yyyy-MM-dd HH:mm:ss");
        }

        /**
         * 秒杀状态
         * 1表示没有开始,2表示进行中,3表示已结束
         * @return 0不是秒杀商品
         */
        public int getSpikeStatus(){
            // Any non-positive parsed time means the goods is not a flash-sale item, and the
            // method returns 0. Each getter call re-parses its string, so one status check parses
            // up to five times.
            if (getSpike_start_time() <= 0 || getSpike_end_time() <= 0 || getSpike_now_time() <= 0){
                return 0;
            }
            // now equal to start already counts as in progress, and the end is inclusive. With
            // start 100 and end 200, now 100 or 200 gives 2, and now 201 gives 3.
            if (getSpike_now_time() < getSpike_start_time()){
                return 1;
            }else if(getSpike_now_time() <= getSpike_end_time()){
                return 2;
            }else{
                return 3;
            }
        }
        /**
         * True only for a positive vip price below the shop price: vip 89 with shop 99 gives true,
         * while vip 0 or vip 99 gives false.
         */
        public boolean showVipPrice(){
            return  getVip_price() > 0 && getVip_price() < getShop_price();
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_subtitle() {
            return goods_subtitle;
        }

        public String getContent() {
            return content;
        }

        public String getGraphicDetailUrl() {
            return graphic_detail_url;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getShop_price() {
            return shop_price;
        }

        public int getSell_number() {
            return sell_number;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getGoods_guarantee() {
            return goods_guarantee;
        }

        public double getPraise_rate() {
            return praise_rate;
        }

        public String getStatus() {
            return status;
        }

        public String getShare_goods_link(){
            return share_goods_link;
        }

        /**
         * Any positive is_main_group counts as true; getMainGroupId returns the same int
         * unchanged.
         */
        public boolean isMainGroup(){
            return is_main_group > 0;
        }
        public int getMainGroupId(){
            return is_main_group;
        }

        public int getIs_year_card_user() {
            return is_year_card_user;
        }

        public GoodsCommentEntry getComments() {
            return comments;
        }

        public ArrayList<String> getGoods_imgs() {
            return goods_imgs;
        }

        public ArrayList<CouponBean> getCoupon() {
            return coupon;
        }

        public ArrayList<RecommendGoodsBean> getRecommend_goods() {
            return recommend_goods;
        }

        /**
         * Banner image URL and app link, returned as stored.
         */
        public static class BannerBean  extends BaseEntry{

            private String image_url;
            private String link_app;

            public String getImage_url() {
                return image_url;
            }

            public String getLink_app() {
                return link_app;
            }
        }

        public static class CouponBean extends BaseEntry{

            private String cou_name;

            public String getCou_name() {
                return cou_name;
            }
        }

        public static class GoodsAttrBean extends BaseEntry{
            private String name;
            public String getName() {
                return name;
            }
        }
        public static class PromotionBean extends BaseEntry{

            private String name;
            private String desc;
            private String url_to_app;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getUrl_to_app() {
                return url_to_app;
            }
        }

        /**
         * A recommended item on the detail page; its tag and vip-price logic matches
         * GoodsItemEntry and IndexSaleEntry.GoodsBean.
         */
        public static class RecommendGoodsBean extends BaseEntry{

            private int goods_id;
            private String goods_name;
            private String goods_icon;
            private double shop_price;
            private double market_price;
            private double vip_price;
            private TagItemEntry tag_list;

            /**
             * Builds a new list on each call in the fixed order sales, coupon, goods, skipping
             * labels that TextUtils.isEmpty reports as null or empty; a null tag_list gives an
             * empty list. For example, sales "A", coupon "" and goods "B" give [A, B].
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
             * A count of 0 or less gives an empty list, and a count above the number of tags gives
             * all of them. Otherwise it returns a subList view of a fresh list: with [A, B], count
             * 1 gives [A] and count 5 gives [A, B]. getTagList runs up to three times per call.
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
             * Applies the same rule as the outer showVipPrice to this item's own prices.
             */
            public boolean showVipPrice(){
                return  getVip_price() > 0 && getVip_price() < getShop_price();
            }

            public double getMarket_price() {
                return market_price;
            }

            public double getVip_price() {
                return vip_price;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_icon() {
                return goods_icon;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public double getShop_price() {
                return shop_price;
            }
        }
    }
}
