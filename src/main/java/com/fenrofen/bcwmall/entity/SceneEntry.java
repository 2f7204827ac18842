/*
 * Wraps a list of time-slot entries and finds the one marked as current; each slot turns its start
 * and end strings into long values through DateUtils.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.utils.DateUtils;

import java.util.List;

@SuppressWarnings("unused")
public class SceneEntry extends BaseEntry {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 获取当前激活的位置
     */
    public int getActiveCurrentPosition() {
        // Returns the index of the first item whose active_current is 1, e.g. flags 0,0,1,1 give
        // 2. A null or empty list, or no marked item, gives 0, the same value as when the first
        // item is the marked one.
        int position = 0;
        if (getList() != null && !getList().isEmpty()) {
            for (int i = 0; i < getList().size(); i++) {
                if (getList().get(i).getActive_current() == 1) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public static class ListBean extends BaseEntry {

        private int id;
        private String start_time;
        private String end_time;
        private String act_name;
        /**
         * 判断是否为当前时间段，1是
         */
        private int active_current;
        private String tab_name;

        public int getId() {
            return id;
        }

        /**
         * The stored string and the pattern go to DateUtils.parseTime on every call. The result is not cached.
         */
        public long getStart_time() {
            return DateUtils.parseTime(start_time, "yyyy-MM-dd HH:mm:ss");
        }

        /**
         * Parsed with the same pattern as the start time.
         */
        public long getEnd_time() {
            return DateUtils.parseTime(end_time, "yyyy-MM-dd HH:mm:ss");
        }

        public String getAct_name() {
            return act_name;
        }

        public int getActive_current() {
            return active_current;
        }

    }
}
