/*
 * Holds one page of the user's coupons: the coupon rows in list, and the paging data in list_info,
 * which is the tools library's ListInfoEntry.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.entity.ListInfoEntry;

import java.util.List;

/**
 * 我的优惠券, one page.
 */
public class CouponsEntry extends BaseEntry {
    /**
     * This field has no default, so it is null when a page carries no rows. Check it before
     * iterating. list_info is different, since it starts as an empty ListInfoEntry.
     */
    private List<DataBean> list;
    private ListInfoEntry list_info = new ListInfoEntry();

    public List<DataBean> getList() {
        return list;
    }

    public ListInfoEntry getList_info() {
        return list_info;
    }

    /**
     * status 1 = used, 2 = expired; random_type 3 is a coupon of random amount; url_to_use is
     * where "use" leads, empty for none.
     */
    public static class DataBean extends BaseEntry {
        private int status;
        private String type_name;
        private String label_name;
        private int random_type;
        private double type_money;
        /**
         * The start and end of the valid period are kept as the strings received, not parsed into
         * dates.
         */
        private String use_start_date;
        private String use_end_date;
        private String url_to_use;

        public int getStatus() {
            return status;
        }

        public String getType_name() {
            return type_name;
        }

        public String getLabel_name() {
            return label_name;
        }

        public int getRandom_type() {
            return random_type;
        }

        public double getType_money() {
            return type_money;
        }

        public String getUse_start_date() {
            return use_start_date;
        }

        public String getUse_end_date() {
            return use_end_date;
        }

        public String getUrl_to_use() {
            return url_to_use;
        }
    }
}
