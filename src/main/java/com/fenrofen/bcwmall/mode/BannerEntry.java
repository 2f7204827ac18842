/*
 * Banner item with an image, info text, link and an integer type that defaults to -1.
 */
package com.fenrofen.bcwmall.mode;

/**
 * Function  :  轮播图，七大名店和首页配置类
 */

public class BannerEntry extends BaseEntry {
    public String banner_img = "";
    public String banner_info = "";
    public int type = -1;
    public String banner_link = "";
}
