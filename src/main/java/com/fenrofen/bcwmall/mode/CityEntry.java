/*
 * Region node holding its own id, parent id, name and an integer region type.
 */
package com.fenrofen.bcwmall.mode;

public class CityEntry extends BaseEntry {
    public long parent_id = -1;
    public long region_id = -1;
    public String region_name = "";
    public int region_type = -1;
}
