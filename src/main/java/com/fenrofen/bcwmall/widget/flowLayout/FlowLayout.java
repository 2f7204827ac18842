/*
 * Subclass of the com.wefika FlowLayout that only forwards the two constructors; TagFlowLayout
 * builds on it.
 */
package com.fenrofen.bcwmall.widget.flowLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局：子View排满一行后换行
 */
public class FlowLayout extends com.wefika.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
