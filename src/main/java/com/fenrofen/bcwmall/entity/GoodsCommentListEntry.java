/*
 * Holds a list of GoodsCommentEntry.CommentEntry items plus a ListInfoEntry. Both start as new
 * objects, so the getters return non-null values unless the fields are reassigned.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.entity.ListInfoEntry;

import java.util.ArrayList;

public class GoodsCommentListEntry extends BaseEntry {
    private ArrayList<GoodsCommentEntry.CommentEntry> list=new ArrayList<>();
    private ListInfoEntry list_info=new ListInfoEntry();

    public ArrayList<GoodsCommentEntry.CommentEntry> getList() {
        return list;
    }

    public ListInfoEntry getList_info() {
        return list_info;
    }
}
