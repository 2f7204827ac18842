/*
 * Event pairing a string tag with an AddressEntry; the constructor always replaces both field
 * defaults with its arguments, including null if null is passed.
 */
package com.fenrofen.bcwmall.event;

import com.fenrofen.bcwmall.mode.AddressEntry;

/**
 * Function  :  通知地址列表界面刷新地址列表的自定义消息
 */

public class RefreshAddressEvent {
    public String tag = "";
    public AddressEntry entry = new AddressEntry();

    public RefreshAddressEvent(String tag, AddressEntry entry) {
        this.tag = tag;
        this.entry = entry;
    }

}
