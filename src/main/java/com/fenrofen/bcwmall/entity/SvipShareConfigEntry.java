/*
 * Read-only holder for three share settings: a floating image, a share image and a share
 * description, all plain strings.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class SvipShareConfigEntry extends BaseEntry {

    private String float_image;
    private String share_image;
    private String share_desc;

    public String getFloat_image() {
        return float_image;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_desc() {
        return share_desc;
    }


}
