/*
 * Holds a paged friend list in which each DataBean keeps its times as strings and turns them into
 * timestamps only on request. isExpired chains getNowTimeStamp and getEndTimeStamp, so every call
 * re-parses both strings through DateUtils.parseTime instead of caching a result. createTime is
 * never parsed and comes back as the raw string.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.utils.DateUtils;

import java.util.List;

public class FriendEntry extends BaseEntry {
    private int pageCount;
    private List<DataBean> data;

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;
        private int isSuper;
        private String nickname;
        private String avatar;
        /**
         * Kept as raw text; unlike nowTime and endTime, it has no timestamp getter.
         */
        private String createTime;
        private String nowTime;
        private String endTime;

        public String getMobile() {
            return mobile;
        }

        /**
         * Both timestamps come from DateUtils.parseTime with the same pattern, so isExpired compares like with
         * like.
         */
        public long getEndTimeStamp() {
            return DateUtils.parseTime(endTime,"yyyy-MM-dd HH:mm:ss");
        }

        public long getNowTimeStamp(){
            return DateUtils.parseTime(nowTime,"yyyy-MM-dd HH:mm:ss");
        }

        /**
         * The comparison is strictly greater, so a friend whose nowTime equals endTime is not yet
         * expired: now 2000 against end 2000 gives false, while now 2001 gives true.
         */
        public boolean isExpired(){
            return getNowTimeStamp() > getEndTimeStamp();
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsSuper() {
            return isSuper;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
