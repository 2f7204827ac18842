/*
 * A concrete wheel with no behaviour of its own. Both constructors pass straight to AbstractWheel,
 * which builds the NumberPicker rows.
 */
package com.fenrofen.bcwmall.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 竖直滚轮
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
