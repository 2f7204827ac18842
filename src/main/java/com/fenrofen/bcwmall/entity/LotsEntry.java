/*
 * Represents one page of draw records: pageNo and pageCount describe the paging, and data holds
 * the DataBean items. LotDetailEntry uses DataBean for its past-draws list, and DataBean reuses
 * LotDetailEntry.DrawAward for its prize, so the two classes depend on each other. Only
 * DataBean.status has a setter, letting callers update a record's draw state in place; every other
 * field is read-only.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class LotsEntry extends BaseEntry {
    /**
     * No code here compares pageNo with pageCount; callers decide whether more pages remain.
     */
    private int pageNo;
    private int pageCount;
    private List<DataBean> data;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseEntry {
        private int id;
        private String awardImg;
        private String awardName;
        /**
         * A String here, unlike the long endTime in LotDetailEntry, so its format is whatever the
         * data carries.
         */
        private String endTime;
        private int status; //开奖状态： 0未开奖 1中奖 2未中奖
        private double shopPrice;
        private double drawPrice;
        private int awardId;
        private LotDetailEntry.DrawAward drawAward;
        private int userType;
        private String shareTitle;
        private String shareContent;
        private String shareImage;
        /**
         * isWinner is stored beside status, and nothing here enforces any link between the two.
         */
        private int isWinner;
        private String prizesName;
        private int isGet;
        private int orderId;
        private int isOverdue;
        /**
         * Kept as a raw int here, whereas LotDetailEntry converts its own isJoin to a boolean.
         */
        private int isJoin;

        public int getAwardId() {
            return awardId;
        }

        public LotDetailEntry.DrawAward getDrawAward() {
            return drawAward;
        }

        public int getId() {
            return id;
        }

        public String getAwardImg() {
            return awardImg;
        }

        public String getAwardName() {
            return awardName;
        }

        public double getDrawPrice() {
            return drawPrice;
        }

        public double getShopPrice() {
            return shopPrice;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only mutator in this file. It does not check the value against the three states
         * listed in the field comment, so any int is stored.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserType() {
            return userType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImage() {
            return shareImage;
        }

        public int getIsWinner() {
            return isWinner;
        }

        public String getPrizesName() {
            return prizesName;
        }

        public int getIsGet() {
            return isGet;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public int getIsJoin() {
            return isJoin;
        }
    }
}
