/*
 * Category lists split into top and bottom groups of CategoryItemEntry, both empty by default.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class CategoryEntry extends BaseEntry {
    public ArrayList<CategoryItemEntry> top = new ArrayList<>();
    public ArrayList<CategoryItemEntry> bottom = new ArrayList<>();
}
