/*
 * Groups three CityEntry levels, province, city and scountry, each non-null by default.
 */
package com.fenrofen.bcwmall.mode;

public class CityResultEntry extends BaseEntry {
    public CityEntry province = new CityEntry();
    public CityEntry city = new CityEntry();
    public CityEntry scountry = new CityEntry();
}
