/*
 * One page of balance history; each DataBean is an entry with its description, its creation time
 * as a string and its amount.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * 余额明细, one page. pageCount is the number of pages.
 */
public class BalanceListEntry extends BaseEntry {
    /**
     * Compare the number of the page just loaded with this to know whether more pages remain.
     */
    private int pageCount;
    private List<DataBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseEntry {
        private String desc;
        private String createTime;
        private double price;

        public String getDesc() {
            return desc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getPrice() {
            return price;
        }
    }
}
