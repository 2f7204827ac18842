/*
 * Paged address list of AddressEntry items plus ListInfo paging counters, both non-null by
 * default.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class AddressListResponse extends BaseEntry {
    public ArrayList<AddressEntry> list = new ArrayList<>();
    public ListInfo list_info = new ListInfo();
}
