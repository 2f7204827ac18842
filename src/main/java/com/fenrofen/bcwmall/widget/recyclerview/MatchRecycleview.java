/*
 * A RecyclerView measured to the full height of its content, so a parent does the scrolling.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在ScrollView中的RecyclerView：高度包含全部条目，由外层滚动
 */
public class MatchRecycleview extends RecyclerView {

    public MatchRecycleview(Context context) {
        super(context);
    }

    public MatchRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting the max value right by two keeps it within the 30 bits a MeasureSpec size can
        // hold, since the top two bits carry the mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
