/*
 * Read-only update data: info, lasted, size and url strings, plus the must flag, which isMust
 * exposes and which defaults to false.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class UpdateEntry extends BaseEntry {

    private String info;
    private String lasted;
    private boolean must;
    private String size;
    private String url;

    public String getInfo() {
        return info;
    }

    public String getLasted() {
        return lasted;
    }

    public boolean isMust() {
        return must;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

}
