package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * One label and its value in an order's detail lists.
 */
public class KeyValueItemEntry extends BaseEntry {
    private String key;
    private String value;

    public KeyValueItemEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
