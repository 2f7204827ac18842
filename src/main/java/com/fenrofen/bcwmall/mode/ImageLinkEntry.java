/*
 * Holds an image URL, a link and a title; unlike most models here it does not extend BaseEntry.
 */
package com.fenrofen.bcwmall.mode;

public class ImageLinkEntry {
    public String image = "";
    public String link = "";
    public String title = "";
}
