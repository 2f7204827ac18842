/*
 * Wraps a single code string, exposed read-only through getCode.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class LotPartEntry extends BaseEntry {
    private String code;

    public String getCode() {
        return code;
    }
}
