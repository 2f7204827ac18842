/*
 * Common Serializable base class extended by most models in this package.
 */
package com.fenrofen.bcwmall.mode;

import java.io.Serializable;

/**
 * Description：数据基类
 */

public class BaseEntry implements Serializable {
    /**
     * An instance field, so it is serialized as ordinary data; Java's version check reads only a
     * static final serialVersionUID.
     */
    public long serializableId = 14512;
}
