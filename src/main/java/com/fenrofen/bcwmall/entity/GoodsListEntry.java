/*
 * Holds one page of GoodsItemEntry items plus a ListInfoEntry. Both fields start as new objects,
 * so the getters return non-null values unless the fields are reassigned.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.entity.ListInfoEntry;

import java.util.ArrayList;

public class GoodsListEntry extends BaseEntry {
    private ArrayList<GoodsItemEntry> list=new ArrayList<>();
    private ListInfoEntry          list_info=new ListInfoEntry();

    public ArrayList<GoodsItemEntry> getList() {
        return list;
    }

    public ListInfoEntry getList_info() {
        return list_info;
    }
}
