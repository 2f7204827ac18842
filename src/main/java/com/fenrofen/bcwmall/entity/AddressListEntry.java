/*
 * Wrapper for a reply's list of AddressEntry; the list has no initializer, so it stays null until
 * parsing fills it.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListEntry extends BaseEntry {
    private List<AddressEntry> list;

    public List<AddressEntry> getList() {
        return list;
    }
}
