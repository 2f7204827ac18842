/*
 * Carries one page of experience-value records plus a pageCount value, and every field is
 * reachable only through getters, with no setters. The records sit in data as DataBean objects.
 * data stays null when nothing assigned it, so callers must check it before iterating.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class ExprienceListEntry extends BaseEntry {
    private int pageCount;
    private List<DataBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One experience record. Here createTime is a long rather than a string, so unlike the friend
     * and goods entries nothing parses it before use.
     */
    public static class DataBean {

        private int dealType;
        private double experienceValue;
        private String orderSn;
        private int source;
        private String sourceDesc;
        private long createTime;
        private String mobile;

        public int getDealType() {
            return dealType;
        }

        public double getExperienceValue() {
            return experienceValue;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getSource() {
            return source;
        }

        public String getSourceDesc() {
            return sourceDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
