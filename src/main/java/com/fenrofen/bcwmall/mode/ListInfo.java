/*
 * Paging counters for list responses: list count, ordinal and object count, each -1 by default.
 */
package com.fenrofen.bcwmall.mode;

public class ListInfo extends BaseEntry {
    public int list_count = -1;
    public int list_ordinal = -1;
    public int object_count = -1;
}
