package com.fenrofen.bcwmall.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮基类，由系统的NumberPicker滚动和显示
 * Shows one row per adapter item: the item text of an AbstractWheelTextAdapter, else the text of
 * the adapter's item view when that is a TextView. A scroll, fling or tap that changes the item
 * ends with onScrollingFinished.
 */
public abstract class AbstractWheel extends NumberPicker implements NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {
    private WheelViewAdapter mViewAdapter;
    private boolean mCyclic;
    private boolean mScrolling;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshItems();
        }

        @Override
        public void onInvalidated() {
            refreshItems();
        }
    };

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnScrollListener(this);
        setOnValueChangedListener(this);
        refreshItems();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        refreshItems();
    }

    private void refreshItems() {
        int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            if (mViewAdapter instanceof AbstractWheelTextAdapter) {
                values[i] = String.valueOf(((AbstractWheelTextAdapter) mViewAdapter).getItemText(i));
            } else {
                View item = mViewAdapter.getItem(i, null, this);
                values[i] = item instanceof TextView ? ((TextView) item).getText().toString() : "";
            }
        }
        // The old texts go first, because NumberPicker needs as many texts as values.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(mCyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        setWrapSelectorWheel(isCyclic);
    }

    /**
     * NumberPicker always shows three rows: the current item and one on each side.
     */
    public void setVisibleItems(int count) {
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        boolean scrolling = scrollState != SCROLL_STATE_IDLE;
        if (scrolling == mScrolling) {
            return;
        }
        mScrolling = scrolling;
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            if (scrolling) {
                listener.onScrollingStarted(this);
            } else {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A tap moves one item without a scroll state change; it ends here.
        if (!mScrolling) {
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
