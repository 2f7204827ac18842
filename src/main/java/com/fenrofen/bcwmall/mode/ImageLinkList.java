/*
 * Wraps a list of ImageLinkEntry items; the list starts empty.
 */
package com.fenrofen.bcwmall.mode;

import java.util.ArrayList;

public class ImageLinkList extends BaseEntry {
    public ArrayList<ImageLinkEntry> list = new ArrayList<>();
}
