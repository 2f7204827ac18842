/*
 * Wraps the three coupon counts in a nested CountBean, which callers reach through getList.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 优惠券数量: unused, expiring soon and expired.
 */
public class CouponCountEntry extends BaseEntry {
    /**
     * Preset to an empty CountBean, so getList gives zero counts, not null, before any values are
     * filled in.
     */
    private CountBean list = new CountBean();

    public CountBean getList() {
        return list;
    }

    public static class CountBean extends BaseEntry {
        private int unUseCount;
        private int nearUseCount;
        private int useCount;

        public int getUnUseCount() {
            return unUseCount;
        }

        public int getNearUseCount() {
            return nearUseCount;
        }

        public int getUseCount() {
            return useCount;
        }
    }
}
