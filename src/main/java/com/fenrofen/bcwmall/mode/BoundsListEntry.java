/*
 * Paged list of BoundsItemEntry coupons with ListInfo paging counters.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class BoundsListEntry extends BaseEntry {
    public ArrayList<BoundsItemEntry> list = new ArrayList<>();
    public ListInfo list_info = new ListInfo();
}
