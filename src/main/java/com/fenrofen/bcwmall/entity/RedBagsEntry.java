/*
 * Holds the red-bag page data inside one DataBean: balance figures, a banner list, the red-bag
 * records and paging info. Banners and records keep their size rates and times as strings, so
 * callers parse them as needed. The page field is public and set at construction; all the other
 * fields are private and read through getters.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.entity.ListInfoEntry;

import java.util.List;

/**
 * @desc 红包列表实体
 */

public class RedBagsEntry extends BaseEntry {

    /**
     * getData returns null when no data object was set, so callers should check it before reading
     * the nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double money;
        private double expire_money;
        private double uneffective_money;
        private List<BannerListBean> banner_list;
        private List<ListBean> list;
        /**
         * Starts as a new ListInfoEntry each time a DataBean is constructed, so it is non-null
         * unless something replaces it. Because it is public, it can be read or reassigned
         * directly.
         */
        public ListInfoEntry page = new ListInfoEntry();
        public double getMoney() {
            return money;
        }

        public double getExpire_money() {
            return expire_money;
        }

        public double getUneffective_money() {
            return uneffective_money;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BannerListBean extends BaseEntry{

            private String image_url;
            private String link_app;
            /**
             * height_rate and width_rate are strings, so any ratio calculation must parse them
             * first and handle null or non-numeric values.
             */
            private String height_rate;
            private String width_rate;

            public String getImage_url() {
                return image_url;
            }

            public String getLink_app() {
                return link_app;
            }

            public String getHeight_rate() {
                return height_rate;
            }

            public String getWidth_rate() {
                return width_rate;
            }
        }

        public static class ListBean extends BaseEntry{

            private String order_sn;
            private double money;
            private String demo;
            /**
             * Times in these records are strings, unlike the long timestamps in the order entries.
             */
            private String start_time;
            private String end_time;
            private String create_time;

            public String getOrder_sn() {
                return order_sn;
            }

            public double getMoney() {
                return money;
            }

            public String getDemo() {
                return demo;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
