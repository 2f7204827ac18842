/*
 * Shows a remaining duration as text and counts it down once per second with a CountDownTimer. The
 * field time holds the remaining milliseconds: setTime stores it, each tick overwrites it, and
 * start builds a fresh timer from it. Calling start after stop therefore resumes from the last
 * shown value. Any running timer is cancelled before a new time or timer is set and when the view
 * leaves the window.
 */
package com.miverio.tools.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本："时:分:秒"，满一天时前面加"X天"，如 "1天 02:03:04"；结束时显示 "00:00:00"
 */
public class CountDownView extends AppCompatTextView {

    private static final long SECOND = 1000L;

    private long time;
    private CountDownTimer timer;
    private OnCountDownStatusChangeListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置剩余时间（毫秒）并显示，调用 {@link #start()} 后开始计时；正在进行的计时会被停止
     */
    public CountDownView setTime(long millis) {
        stop();
        time = Math.max(millis, 0);
        showTime(time);
        return this;
    }

    public CountDownView setCountDownTime(long millis) {
        return setTime(millis);
    }

    public void start() {
        stop();
        timer = new CountDownTimer(time, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished;
                showTime(millisUntilFinished);
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                time = 0;
                showTime(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setCountDownStatusChange(OnCountDownStatusChangeListener listener) {
        this.listener = listener;
    }

    private void showTime(long millis) {
        // Milliseconds are rounded up to whole seconds, so 1500 shows 00:00:02 and only 0 shows
        // 00:00:00; 90061000 ms is 90061 s, which gives 1天 01:01:01.
        long seconds = (millis + SECOND - 1) / SECOND;
        long days = seconds / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天 " + hms : hms);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the timer from calling setText after the view is detached.
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnCountDownStatusChangeListener {
        void onTick();

        void onFinish();
    }

    public interface OnStatusChangeListener extends OnCountDownStatusChangeListener {
    }
}
