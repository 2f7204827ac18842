/*
 * Serializable base entry whose public serializableId defaults to 14512.
 */
package com.miverio.tools.entity;

import java.io.Serializable;

public class BaseEntry implements Serializable {
    public long serializableId = 14512L;
}
