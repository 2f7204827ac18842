package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 商品小程序码, url is the QR code image.
 */
public class UrlEntry extends BaseEntry {
    private String url;

    public String getUrl() {
        return url;
    }
}
