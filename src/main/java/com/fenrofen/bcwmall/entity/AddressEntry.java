/*
 * Holds one saved delivery address in fields named like the server's keys: consignee, phone, three
 * region ids with their names, and the street address. The region names have two sets of
 * accessors, snake-case getters and camel-case get/set pairs. Both sets reach the same three
 * fields, so a name set with setCityName is what getCity_name returns.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 收货地址. The picker's names (getProvinceName...) are the same fields as the server's
 * province_name, city_name and area_name. isDefault is 1 for the default address.
 */
public class AddressEntry extends BaseEntry {
    /**
     * Server id of the address, a long unlike the int region ids.
     */
    private long address_id;
    private String consignee;
    private String mobile;
    /**
     * The region ids have setters of their own, apart from the names below, so keeping an id and
     * its name in step is left to the caller.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    /**
     * Kept as the raw int with no setter; only isDefault reads it, and any value other than 1 (0,
     * 2, or the default 0 when absent) counts as not default.
     */
    private int isDefault;

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    /**
     * Reads the same field as getProvince_name; only the naming differs.
     */
    public String getProvinceName() {
        return province_name;
    }

    public void setProvinceName(String provinceName) {
        this.province_name = provinceName;
    }

    public String getCityName() {
        return city_name;
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public String getAreaName() {
        return area_name;
    }

    public void setAreaName(String areaName) {
        this.area_name = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }
}
