/*
 * Holds a goods item's comments as a count plus a list of CommentEntry objects, each with time,
 * text, user name, head image, join days and image URLs. Both lists start empty rather than null,
 * so callers can iterate them even when nothing filled them. CommentEntry is also the element type
 * of GoodsCommentListEntry.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class GoodsCommentEntry extends BaseEntry {
    private int comments_count;
    /**
     * comments_count is a separate field, so it can differ from the size of this list.
     */
    private ArrayList<CommentEntry> comments_list=new ArrayList<>();

    public ArrayList<CommentEntry> getComments_list() {
        return comments_list;
    }

    public int getComments_count() {
        return comments_count;
    }

    public static class CommentEntry extends BaseEntry{
        private String comment_time;
        private String content;
        private String username;
        private String head_img;
        private int join_day;

        /**
         * Starts empty, so getComment_img returns an empty list rather than null unless the field
         * is reassigned.
         */
        private ArrayList<String> comment_img=new ArrayList<>();

        public String getComment_time() {
            return comment_time;
        }

        public String getContent() {
            return content;
        }

        public String getUsername() {
            return username;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getJoin_day() {
            return join_day;
        }

        public ArrayList<String> getComment_img() {
            return comment_img;
        }
    }
}
