/*
 * A two-view switcher that scrolls content upward on a timer. setContentLayout inflates both
 * views, fills the shown one through the listener and schedules switchTask, which every 3 seconds
 * fills the hidden view, animates it in and reschedules itself. curIndex is shared by the task and
 * fill, and the listener must be set before setContentLayout, or the first screen stays unfilled.
 */
package com.miverio.tools.viewswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * 上下滚动切换的内容栏：每隔一段时间由监听填充下一屏内容，再向上滚入
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    private static final long SWITCH_INTERVAL = 3000L;
    private static final long ANIM_DURATION = 500L;
    /** 依次轮换传给监听的文字颜色 */
    private static final String[] COLORS = {"#FF5A5F", "#FF9500", "#4A90E2"};

    private SwitchNextViewListener switchNextViewListener;
    private int contentLayout;
    /**
     * Rises by 2 per switch because each screen shows two items: 0, 2, 4 and so on.
     */
    private int curIndex;
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            curIndex += 2;
            // Filling before showNext means the incoming view already holds the new items while it
            // animates in.
            fill(getNextView());
            showNext();
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The incoming view slides from one own height below into place, while the outgoing one
        // leaves one height upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 每次切换前调用，itemView 是将要显示的一屏，curIndex/nextIndex 是这一屏两条内容的序号（只增不减，
     * 由调用方按数据条数取余），curColor/nextColor 是对应的颜色字符串
     */
    public interface SwitchNextViewListener {
        void switchNextView(View itemView, int curIndex, String curColor, int nextIndex, String nextColor);
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.switchNextViewListener = listener;
    }

    /**
     * 设置每一屏的布局并开始滚动；再次设置时从第一条重新开始
     */
    public void setContentLayout(int layoutRes) {
        // Cancelling first keeps a repeated call from leaving two timers running.
        removeCallbacks(switchTask);
        if (contentLayout != layoutRes) {
            contentLayout = layoutRes;
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Exactly two children, since ViewSwitcher refuses a third; with the same layout
            // again, the existing pair is reused.
            addView(inflater.inflate(layoutRes, this, false));
            addView(inflater.inflate(layoutRes, this, false));
        }
        curIndex = 0;
        fill(getCurrentView());
        postDelayed(switchTask, SWITCH_INTERVAL);
    }

    private void fill(View itemView) {
        if (switchNextViewListener != null) {
            // Colours repeat every three indices: a screen at 2 and 3 gets COLORS[2] and
            // COLORS[0].
            switchNextViewListener.switchNextView(itemView, curIndex, COLORS[curIndex % COLORS.length],
                    curIndex + 1, COLORS[(curIndex + 1) % COLORS.length]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Zero means no layout has been set yet, so no timer starts before setContentLayout.
        if (contentLayout != 0) {
            removeCallbacks(switchTask);
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }
}
