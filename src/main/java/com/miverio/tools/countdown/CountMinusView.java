/*
 * Shows a remaining time as days, hours, minutes, seconds and hundredths in text views inflated
 * from a layout and given one color and size. A caller sets up a countdown with countDown and then
 * calls start. On each tick, the inner timer passes the remaining milliseconds to updateDisplay
 * and then notifies the optional listener. On finish, resetDisplay zeroes the fields before the
 * listener is told. Two flags read in the attribute constructor decide whether days fold into
 * hours and whether the milliseconds view and its divider start hidden.
 */
package com.miverio.tools.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.miverio.tools.R;

import java.text.DecimalFormat;

/**
 * 倒计时控件
 */
public class CountMinusView extends LinearLayout {
    private static final long serialVersionUID = 1L;

    private TextView daysView;
    private TextView minView;
    private TextView hourView;
    private TextView secView;
    private TextView milliView;

    private TextView daysDividerView;
    private TextView hourDividerView;
    private TextView minDividerView;
    private TextView secDividerView;

    private CountTimer timer;
    private CountDownListener listener;

    /**
     * Pads each field to at least two digits, so 5 becomes "05". setDecimalFormat replaces it for
     * later updates.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");

    private int textColor;
    private float textSize;
    /**
     * When true, the days view is hidden and whole days are counted into the hour field instead of
     * wrapping at 24.
     */
    private boolean convertDaysToHours;
    /**
     * When true, init hides the seconds divider and the milliseconds view, but updateDisplay still
     * writes the milliseconds text.
     */
    private boolean convertMillSec;

    public CountMinusView(Context context) {
        super(context);
        textColor = Color.WHITE;
        textSize = spToPx(context, 12);
        init(context);
    }

    public CountMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountMinusView);
        textColor = a.getColor(R.styleable.CountMinusView_cmv_tv_color, Color.WHITE);
        textSize = a.getDimension(R.styleable.CountMinusView_cmv_tv_size, spToPx(context, 12));
        convertDaysToHours = a.getBoolean(R.styleable.CountMinusView_cmv_isConvertDaysToHours, false);
        convertMillSec = a.getBoolean(R.styleable.CountMinusView_cmv_isConvertMillSec, false);
        a.recycle();
        // init runs last so the color, size and flags read above are already set when it styles
        // and hides the views.
        init(context);
    }

    public CountMinusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public CountMinusView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_count_minus, this, true);
        daysView = (TextView) findViewById(R.id.tv_days);
        hourView = (TextView) findViewById(R.id.tv_hour);
        minView = (TextView) findViewById(R.id.tv_min);
        secView = (TextView) findViewById(R.id.tv_sec);
        milliView = (TextView) findViewById(R.id.tv_milli);
        daysDividerView = (TextView) findViewById(R.id.tv_days_divider);
        hourDividerView = (TextView) findViewById(R.id.tv_hour_divider);
        minDividerView = (TextView) findViewById(R.id.tv_min_divider);
        secDividerView = (TextView) findViewById(R.id.tv_sec_divider);

        applyStyleToAll(daysView, hourView, minView, secView, milliView,
                daysDividerView, hourDividerView, minDividerView, secDividerView);

        if (convertDaysToHours) {
            daysView.setVisibility(GONE);
            daysDividerView.setVisibility(GONE);
        }

        if (convertMillSec) {
            secDividerView.setVisibility(GONE);
            milliView.setVisibility(GONE);
        }

    }

    private void applyStyleToAll(TextView... views) {
        for (TextView view : views) applyStyle(view);
    }

    private void applyStyle(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setTextColor(textColor);
    }

    /**
     * Uses a 1 ms tick interval, so onTick is requested as often as possible.
     */
    public CountMinusView countDown(long time) {
        return countDown(time, 1L);
    }

    /**
     * Cancels any existing timer before replacing it, so the old one stops updating the views. The
     * new timer does not run until start is called.
     */
    public CountMinusView countDown(long time, long interval) {
        if (timer == null) {
            timer = new CountTimer(time, interval);
        } else {
            timer.cancel();
            timer = new CountTimer(time, interval);
        }
        return this;
    }

    /**
     * Does nothing until countDown has created a timer.
     */
    public void start() {
        if (timer != null) timer.start();
    }

    public void cancel() {
        if (timer != null) timer.cancel();
    }

    /**
     * Splits m with integer division. For example, m = 90061005 gives days 1, hours 1, minutes 1,
     * seconds 1 and milli 0, or hours 25 when convertDaysToHours is set. milli counts hundredths,
     * so it stays at two digits.
     */
    private void updateDisplay(long m) {
        long days = m / (1000 * 60 * 60 * 24);
        long hours = (convertDaysToHours ? m : m % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (m % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (m % (1000 * 60)) / (1000);
        long milli = (m % 1000) / 10;

        // Days show only while at least one full day remains, so the field and its divider
        // disappear below 24 hours.
        if (days > 0 && !convertDaysToHours) {
            daysView.setVisibility(View.VISIBLE);
            daysDividerView.setVisibility(View.VISIBLE);
            if (!daysView.getText().equals(decimalFormat.format(days))) {
                daysView.setText(String.valueOf(days));
            }
        } else {
            daysView.setVisibility(View.GONE);
            daysDividerView.setVisibility(View.GONE);
        }
        // Fields are rewritten only when their formatted value changes, which avoids a setText on
        // every 1 ms tick.
        if (!hourView.getText().equals(decimalFormat.format(hours))) {
            hourView.setText(decimalFormat.format(hours));
        }
        if (!minView.getText().equals(decimalFormat.format(minutes))) {
            minView.setText(decimalFormat.format(minutes));
        }
        if (!secView.getText().equals(decimalFormat.format(seconds))) {
            secView.setText(decimalFormat.format(seconds));
        }
        // Hundredths change on almost every tick, so they are written without comparing first.
        milliView.setText(decimalFormat.format(milli));

    }

    /**
     * Called from onFinish so the display ends at zero instead of at whatever the last tick
     * showed.
     */
    private void resetDisplay() {
        daysView.setText("0");
        hourView.setText("00");
        minView.setText("00");
        secView.setText("00");
        milliView.setText("00");
    }

    private class CountTimer extends CountDownTimer {
        /**
         * @param millisInFuture
         *            The number of millis in the future from the call
         *            to {@link #start()} until the countdown is done
         *            and {@link #onFinish()} is called.
         * @param countDownInterval
         *            The interval along the way to receive
         *            {@link #onTick(long)} callbacks.
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Views are updated before the listener runs, so the listener sees the current value.
            updateDisplay(millisUntilFinished);
            if (listener != null) listener.onTick();
        }

        @Override
        public void onFinish() {
            resetDisplay();
            if (listener != null) listener.onFinish();
        }
    }

    public void setCountDownStatusChange(CountDownListener listener) {
        this.listener = listener;
    }

    public void setDecimalFormat(DecimalFormat format) {
        this.decimalFormat = format;
    }

    public interface CountDownListener {
        void onTick();
        void onFinish();
    }

    /**
     * Converts sp to whole pixels by multiplying by the scaled density and adding 0.5 before
     * truncating. For example, 12sp at a density of 2.0 gives 24.5, which becomes 24.
     */
    protected int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
