/*
 * Paged list of OrderListItemEntry orders with ListInfo paging counters.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class OrderListEntry extends BaseEntry {
    public ArrayList<OrderListItemEntry> list = new ArrayList<>();
    public ListInfo list_info = new ListInfo();
}
