package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * 领券中心
 */
public class CouponCenterEntry extends BaseEntry {
    private String banner_image;
    private List<CouponListBean> coupon_list;

    public String getBanner_image() {
        return banner_image;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    /**
     * random_type 3 is a coupon of random amount, whose left_title is a text instead of the
     * amount; is_take is 1 while the user may still take it; get_end_time reads "yyyy-MM-dd HH:mm:ss".
     */
    public static class CouponListBean extends BaseEntry {
        private int id;
        private int random_type;
        private String left_title;
        private String left_msg;
        private String cou_name;
        private int is_take;
        private String get_end_time;

        public int getId() {
            return id;
        }

        public int getRandom_type() {
            return random_type;
        }

        public String getLeft_title() {
            return left_title;
        }

        public String getLeft_msg() {
            return left_msg;
        }

        public String getCou_name() {
            return cou_name;
        }

        public int getIs_take() {
            return is_take;
        }

        public String getGet_end_time() {
            return get_end_time;
        }
    }
}
