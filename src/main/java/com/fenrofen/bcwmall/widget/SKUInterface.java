package com.fenrofen.bcwmall.widget;

/**
 * The argument order differs: disableArray is second in selectedAttribute but first in
 * uncheckAttribute.
 */
public interface SKUInterface {
    /**
     * 选中操作
     *
     * @param checkArray    要选中的数组
     * @param disableArray  不可选中的数组
     */
    void selectedAttribute(String[] checkArray, String[] disableArray);

    /**
     * 取消选中操作
     *
     * @param disableArray  不可选中的数组
     * @param enableArray   可选中的数组
     */
    void uncheckAttribute(String[] disableArray, String[] enableArray);
}
