/*
 * Paged list of favourited GoodsItemEntry goods with ListInfo paging counters.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class CollectionEntry extends BaseEntry {
    public ArrayList<GoodsItemEntry> list = new ArrayList<>();
    public ListInfo list_info = new ListInfo();
}
