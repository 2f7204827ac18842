/*
 * Read-only holder for one address with its id, consignee, mobile and address text; the id is a
 * plain int, so it reads 0 when unset.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class UserAddressDefaultEntry extends BaseEntry {

    private String address;
    private String mobile;
    private String consignee;
    private int addressId;

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }
}
