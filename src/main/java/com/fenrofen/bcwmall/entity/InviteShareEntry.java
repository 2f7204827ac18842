/*
 * Holds one share string, which getShare returns unchanged.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class InviteShareEntry extends BaseEntry{
    private String  share;

    public String getShare() {
        return share;
    }
}
