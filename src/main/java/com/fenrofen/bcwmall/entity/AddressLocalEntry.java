/*
 * Three-level region tree read from local JSON. Every level has a region_id and a region_name, and
 * each level above the lowest has a child list holding the next level down.
 */
package com.fenrofen.bcwmall.entity;

import java.util.List;

/**
 * 省市区, one province of the bundled address JSON with its cities and their districts.
 */
public class AddressLocalEntry {
    private int region_id;
    private String region_name;
    /**
     * No initializer: a province without a child key leaves this null rather than empty.
     */
    private List<ChildBeanX> child;

    public int getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    /**
     * A city, holding its districts in child.
     */
    public static class ChildBeanX {
        private int region_id;
        private String region_name;
        private List<ChildBean> child;

        public int getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * A district, the lowest level, so it has no child list.
         */
        public static class ChildBean {
            private int region_id;
            private String region_name;

            public int getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }
        }
    }
}
