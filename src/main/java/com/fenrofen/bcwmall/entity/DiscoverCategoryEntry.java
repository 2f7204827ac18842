/*
 * Holds a two-level category tree. bottom lists the top categories by cat_id and name, and each
 * top category carries its own sub categories, each with an id and a name.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: top categories, each with its sub categories.
 */
public class DiscoverCategoryEntry extends BaseEntry {
    /**
     * Starts empty, so getBottom gives an empty list rather than null until it is filled.
     */
    private List<DiscoverCategoryItemEntry> bottom = new ArrayList<>();

    public List<DiscoverCategoryItemEntry> getBottom() {
        return bottom;
    }

    public static class DiscoverCategoryItemEntry extends BaseEntry {
        private int cat_id;
        private String cat_name;
        /**
         * Unlike bottom, this field has no default, so it is null for a category without a sub
         * list.
         */
        private List<SubCategoryBean> sub_list;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<SubCategoryBean> getSub_list() {
            return sub_list;
        }

        /**
         * This is the only type in this file with setters, so its id and name can also be set in
         * code.
         */
        public static class SubCategoryBean extends BaseEntry {
            private int id;
            private String cat_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }
        }
    }
}
