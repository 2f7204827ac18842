/*
 * Counts down from totalTime (60 unless a positive value is given) in one-second steps on a
 * Handler and calls the listener with the remaining seconds after each step. startTimer schedules
 * the first step and stopTimer removes the pending one.
 */
package com.fenrofen.bcwmall.ui.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler记时器
 */
public class TimerHandler {
    /**
     * 总时间
     */
    private int totalTime = 60;
    /**
     * 毫秒间隔
     */
    private long INTERVAL = 1000;

    private Handler handler = null;

    private boolean isStop = false;

    public TimerHandler(int timeTotal, OnUpdateTimeListener listener){
        this.listener = listener;
        if(timeTotal > 0){
            this.totalTime = timeTotal;
        }
        init();
    }

    public void startTimer(){
        isStop = false;
        sendToNext();
    }

    public void stopTimer(){
        isStop = true;
        handler.removeCallbacks(timerRun);
    }

    /**
     * 需要定时执行的代码
     */
    private Runnable timerRun = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    private OnUpdateTimeListener listener;

    private void init(){

        try{
            // Looper.prepare throws on a thread that already has a Looper, such as the main
            // thread. The catch lets construction go on, and the Handler below binds to the
            // current thread's Looper.
            Looper.prepare();
        }catch (Exception e){
            e.printStackTrace();
        }

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Trace from 3: updates report 2, 1, then 0, and no step is scheduled after 0.
                // startTimer doesn't reset totalTime, so restarting after 0 reports 0 once more
                // and stops.
                if(totalTime > 0){
                    totalTime --;
                    if(totalTime > 0){
                        sendToNext();
                    }
                }
                if(listener!=null){
                    listener.onUpdate(totalTime);
                }
            }
        };
    }

    private void sendToNext(){
        handler.postDelayed(timerRun, INTERVAL);
    }

    public interface OnUpdateTimeListener{
        void onUpdate(int time);
    }
}
