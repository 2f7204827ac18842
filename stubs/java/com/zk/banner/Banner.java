// Stand-in for the com.zk.banner library (no served coordinates known): only the members the app calls.
package com.zk.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zk.banner.listener.OnBannerListener;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;
import com.zk.banner.loader.VideoLoader;
import com.zk.banner.loader.ViewLoaderInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pages through a list of items in Android's ViewPager. Items whose path names a video file are
 * shown by the video loader, all others by the image loader. While auto-play runs, the next
 * page comes every few seconds, except while a video plays.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 3000;
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".m3u8", ".mov", ".webm", ".mkv", ".flv", ".avi"};

    private final ViewPager viewPager;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private VideoLoader videoLoader;
    private OnBannerListener bannerListener;
    private boolean autoPlay;
    private boolean videoPlaying;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (autoPlay && !videoPlaying && count > 1) {
                // onPageSelected schedules the page after this one.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
        }
    };

    private final OnVideoStateListener videoStateListener = new OnVideoStateListener() {
        @Override
        public void onStart() {
            videoPlaying = true;
            removeCallbacks(nextPage);
        }

        @Override
        public void onEnd() {
            videoPlaying = false;
            schedule();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A video left behind no longer holds the auto-play.
                videoPlaying = false;
                schedule();
            }
        });
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setVideoLoader(VideoLoader videoLoader) {
        this.videoLoader = videoLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Shows the pages of the items set so far and starts the auto-play.
     */
    public Banner start() {
        videoPlaying = false;
        viewPager.setAdapter(new BannerPagerAdapter());
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        schedule();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(nextPage);
    }

    private void schedule() {
        removeCallbacks(nextPage);
        if (autoPlay) {
            postDelayed(nextPage, DELAY_TIME);
        }
    }

    private boolean isVideo(Object item) {
        if (videoLoader == null || !(item instanceof String)) {
            return false;
        }
        String path = ((String) item).toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        for (String suffix : VIDEO_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private <V extends View> V createPage(ViewLoaderInterface<V> loader, Object item) {
        V view = loader.createView(getContext());
        loader.displayView(getContext(), item, view, videoStateListener);
        return view;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = images.get(position);
            View page = isVideo(item) ? createPage(videoLoader, item) : createPage(imageLoader, item);
            page.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.onBannerClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
