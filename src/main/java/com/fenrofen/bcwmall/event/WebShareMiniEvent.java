package com.fenrofen.bcwmall.event;

/**
 * 网页分享小程序: the share data a web page hands over.
 */
public class WebShareMiniEvent {

    public WebShareMiniEvent(String title, String desc, String img, String path) {
        this.title = title;
        this.desc = desc;
        this.img = img;
        this.path = path;
    }

    public String title;
    public String desc;
    public String img;
    public String path;
}
