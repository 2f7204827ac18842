/*
 * Wraps a ViewPager it creates itself. setData installs a fresh page adapter over the models, and
 * each page's ImageView is filled by the Adapter and reports clicks to the Delegate. Auto-play is
 * a Runnable that reposts itself. startAutoPlay always removes any pending post first, so setData,
 * setAutoPlayAble, touch release and window attach can all call it without running two timers.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 * Pages through its models with one ImageView each, filled by the Adapter. With auto-play on and
 * two or more models it moves one page every 3 s, pausing while touched, and wraps to the first.
 */
public class BcwBanner extends FrameLayout {
    /**
     * In milliseconds.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private ViewPager mViewPager;
    /**
     * Starts out empty so getCount and startAutoPlay work before setData.
     */
    private List<?> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    /**
     * Off by default, so nothing plays until setAutoPlayAble(true) is called.
     */
    private boolean mAutoPlayAble;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Moves to the next page and wraps around: with 3 models, page 2 goes to (2+1) % 3 =
            // 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            // Reposting keeps the loop going until removeCallbacks is called.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BcwBanner(Context context) {
        this(context, null);
    }

    public BcwBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        // Passing false stops a running loop, because startAutoPlay removes the task before it
        // checks the flag.
        startAutoPlay();
    }

    /**
     * @param models one page each, handed to the Adapter and the Delegate
     * @param tips   captions of the pages; this banner shows none
     */
    public void setData(List<?> models, List<String> tips) {
        // A null list means no pages; the given list is kept as the model list.
        mModels = models == null ? new ArrayList<>() : models;
        // A new adapter, rather than notifying the old one, makes the pager rebuild every page for
        // the new models.
        mViewPager.setAdapter(new BannerPagerAdapter());
        startAutoPlay();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        // With one page or none the banner never plays, which also keeps the modulo in the task
        // from dividing by zero.
        if (mAutoPlayAble && mModels.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled before the pager gets the event, so the timer pauses even when the pager
        // consumes the swipe.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After the finger lifts, the next move waits a full interval.
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a loop that a detach stopped, for example when the banner returns to the
        // window.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves no post pending once the view is off the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, as returned by instantiateItem.
            return view == object;
        }

        /**
         * Adapter is called as a raw type, hence the unchecked call; its V must accept an
         * ImageView.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object model = mModels.get(position);
            if (mAdapter != null) {
                // position is the page's index into the model list.
                mAdapter.fillBannerItem(BcwBanner.this, itemView, model, position);
            }
            // Each page's listener captures its own model and position.
            itemView.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(BcwBanner.this, v, model, position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 填充每一页的视图
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BcwBanner banner, V itemView, @Nullable M model, int position);
    }

    /**
     * 点击某一页
     */
    public interface Delegate {
        void onBannerItemClick(BcwBanner banner, View itemView, @Nullable Object model, int position);
    }
}
