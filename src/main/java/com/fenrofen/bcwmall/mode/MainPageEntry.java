/*
 * Home page payload of banner list, product sections and category items, each starting as an empty
 * list.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class MainPageEntry extends BaseEntry {
    public ArrayList<BannerEntry> banner_list = new ArrayList<>();
    public ArrayList<ProductsEntry> products = new ArrayList<>();
    public ArrayList<CategoryItemEntry> category = new ArrayList<>();

}
