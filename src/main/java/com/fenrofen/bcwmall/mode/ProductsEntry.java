/*
 * Product section holding a type code, name, icon, a color string that defaults to #FFFFFF, image
 * and link URLs, and its goods list.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class ProductsEntry {
    public int type = -1;
    public String type_name = "";
    public String type_icon = "";
    public String type_color = "#FFFFFF";
    public ArrayList<GoodsItemEntry> list = new ArrayList<>();
    public String image_url = "";
    public String link_url = "";
}
