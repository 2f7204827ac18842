/*
 * Generic paged list of GoodsItemEntry items with ListInfo paging counters, both empty rather than
 * null by default.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

/**
 * Description：通用接口列表项Entry
 */

public class GoodsListEntry extends BaseEntry {
    public ArrayList<GoodsItemEntry> list = new ArrayList<>();
    public ListInfo list_info = new ListInfo();
}
