/*
 * App update descriptor with icon, info, lasted, size and url strings plus a must flag.
 */
package com.fenrofen.bcwmall.mode;

public class UpdateEntry {
    public String icon = "";
    public String info = "";
    public String lasted = "";
    public boolean must = false;
    public String size = "";
    public String url = "";
}
