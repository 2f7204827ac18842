/*
 * Three NumberPickers in equal columns, all reporting to this view. A change on the year or month
 * wheel recomputes the month's last day before the date is reported, so the day is pulled back
 * within it. For example, 31 March moved to February 2001 becomes 28. The setSelected methods move
 * the wheels without notifying the listener.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 年月日滚轮选择器
 * Three wheels (year 1900 to this year, month, day of that month), starting at today. Each
 * change reports the date as "yyyy-M-d" without zero padding, e.g. "2000-3-7".
 */
public class CustomWheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private OnDateSelectedListener mOnDateSelectedListener;

    public CustomWheelDatePicker(Context context) {
        this(context, null);
    }

    public CustomWheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        // The years run from 1900 to the current year, so a future year cannot be chosen.
        mYearPicker = addPicker(1900, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
        mMonthPicker = addPicker(1, 12, today.get(Calendar.MONTH) + 1);
        // The day wheel starts at 1–31, and updateDayRange narrows it to the current month.
        mDayPicker = addPicker(1, 31, today.get(Calendar.DAY_OF_MONTH));
        updateDayRange();
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Keeps the wheel's text field from taking focus, so no keyboard opens and values change
        // only by scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        // Weight 1 on each wheel gives three equal columns.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        return picker;
    }

    /**
     * The day wheel ends at the last day of the chosen month, e.g. 29 for February 2000.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, and Calendar months start at 0, hence the −1.
        calendar.clear();
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        // NumberPicker pulls a current value above the new maximum down to it.
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A change on the day wheel leaves the month length unchanged.
        if (picker != mDayPicker) {
            updateDayRange();
        }
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateSelected(this, getCurrentYear() + "-" + getCurrentMonth() + "-" + getCurrentDay());
        }
    }

    public int getCurrentYear() {
        return mYearPicker.getValue();
    }

    public int getCurrentMonth() {
        return mMonthPicker.getValue();
    }

    public int getCurrentDay() {
        return mDayPicker.getValue();
    }

    /**
     * NumberPicker.setValue does not fire the listener, so the listener hears only scrolling by
     * the user.
     */
    public void setSelectedYear(int year) {
        mYearPicker.setValue(year);
        updateDayRange();
    }

    public void setSelectedMonth(int month) {
        mMonthPicker.setValue(month);
        updateDayRange();
    }

    public void setSelectedDay(int day) {
        // Call this after the year and month setters, which may lower the day's maximum; a day
        // above that maximum is pulled down to it.
        mDayPicker.setValue(day);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mOnDateSelectedListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CustomWheelDatePicker picker, String date);
    }
}
