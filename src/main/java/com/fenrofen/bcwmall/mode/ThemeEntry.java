/*
 * List of Theme items, each an image and link pair held in an inner class.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class ThemeEntry {
    public ArrayList<Theme> list = new ArrayList<>();

    public class Theme {
        public String image = "";
        public String link = "";
    }
}
