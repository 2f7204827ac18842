/*
 * Holds one banner's image URL and link string; both are read-only through getters and involve no
 * further logic.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class LotsBannerEntry extends BaseEntry {
    private String imageUrl;
    private String linkApp;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkApp() {
        return linkApp;
    }
}
