/*
 * Carries a tag string and an AddressEntry for an address choice. The constructor replaces both
 * field defaults, so null values passed in are kept.
 */
package com.fenrofen.bcwmall.event;

import com.fenrofen.bcwmall.entity.AddressEntry;

/**
 * 地址选择事件
 */
public class AddressRefreshEvent {
    public String tag = "";
    public AddressEntry entry = new AddressEntry();

    public AddressRefreshEvent(String tag, AddressEntry entry) {
        this.tag = tag;
        this.entry = entry;
    }

}
