/*
 * Entry holding a list count and ordinal, both -1 until set.
 */
package com.miverio.tools.entity;

/** 数据列表数据结构封装 */
public class ListInfoEntry extends BaseEntry {
    public int list_count = -1;
    public int list_ordinal = -1;
}
