/*
 * Pairs a page of refund records with paging info; both public fields start non-null.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.entity.ListInfoEntry;

import java.util.ArrayList;

public class RefundOrderListEntry extends BaseEntry {

    public ArrayList<RefundsEntry> list = new ArrayList<>();
    public ListInfoEntry list_info = new ListInfoEntry();
}
