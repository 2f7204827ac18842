/*
 * Shipping address model holding province, city and area ids and names, plus consignee, mobile and
 * street address; ids default to -1 and isDefault to 0.
 */
package com.fenrofen.bcwmall.mode;

public class AddressEntry extends BaseEntry {
    public long address_id = -1;
    public long area_id = -1;
    public long city_id = -1;
    public String consignee = "";
    public String mobile = "";
    public long province_id = -1;
    public int isDefault = 0;
    public String province_name = "";
    public String city_name = "";
    public String area_name = "";
    public String address = "";
}
