/*
 * Holds an expected money total and a page result. The page result carries a pageCount and a list
 * of income records, each with a commission amount, a creation-time string and an info text. Every
 * value is returned as stored, and the nested objects stay null until assigned.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class IncomeListEntry extends BaseEntry {

    private double expectMoney;
    private PageResultBean pageResult;

    public double getExpectMoney() {
        return expectMoney;
    }

    public PageResultBean getPageResult() {
        return pageResult;
    }

    public static class PageResultBean {

        private int pageCount;
        private List<DataBean> data;

        public int getPageCount() {
            return pageCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private double commission;
            /**
             * Kept as a raw string; nothing here parses it.
             */
            private String createTime;
            private String info;

            public double getCommission() {
                return commission;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
