/*
 * Counts down whole seconds on the main thread and reports each remaining value to a listener.
 * startTimer schedules a runnable after one second. That runnable sends a message, and the handler
 * decrements the count and schedules the next tick while the count is still above zero. stopTimer
 * cancels a pending tick, but the count is never reset.
 */
package com.fenrofen.bcwmall.widget.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 计时器管理器
 **/
public class TimerHandler {

    /**
     * Keeps this default of 60 when the constructor is given zero or a negative time.
     */
    private int totalTime = 60;      //计时秒
    private OnUpdateTimeListener listener;

    private Handler handler = null;

    public TimerHandler(int totalTime, OnUpdateTimeListener listener) {
        this.listener = listener;
        if (totalTime > 0) {
            this.totalTime = totalTime;
        }
        init();
    }

    public void startTimer() {
        sendToNext();
    }

    public void stopTimer() {
        handler.removeCallbacks(timerRun);
    }

    private Runnable timerRun = () -> {
        handler.sendEmptyMessage(1);
    };

    /**
     * The ticks run on the main thread, whichever thread made the timer, as the listeners update
     * views.
     */
    @SuppressLint("HandlerLeak")
    private void init() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Once the count reaches zero, no further tick is scheduled. Example: with 3, the
                // listener receives 2, 1 and 0 at one-second steps. A later startTimer on an
                // exhausted timer only reports 0 again.
                if (totalTime > 0) {
                    totalTime--;
                    if (totalTime > 0) {
                        sendToNext();
                    }
                }
                if (listener != null) {
                    listener.onUpdate(totalTime);
                }
            }
        };
    }

    private void sendToNext() {
        handler.postDelayed(timerRun, 1000);
    }


    public interface OnUpdateTimeListener {
        void onUpdate(int totalTime);
    }
}
