/*
 * An image carousel: a ViewPager of images with a row of dot indicators under it.
 * setImageResources builds one dot per URL and installs a pager adapter. The caller's
 * BannerViewListener loads each image and receives clicks. When scrollEnable is true, the adapter
 * reports Integer.MAX_VALUE pages and maps each position back onto the URL list by modulo, so the
 * pager can keep advancing. A Handler-posted Runnable then moves it forward one page every
 * scrollTime milliseconds. Touching the pager pauses that timer, and lifting the finger restarts
 * it. The page-change listener turns the selected dot red and all the others gray. setScrollEnable
 * has to be called before setImageResources if the banner should loop and auto-scroll, because
 * that call starts the timer only when the flag is already true.
 */
package com.fenrofen.bcwmall.widget.recyclerview;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrofen.bcwmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner展示类
 */
public class BannerView extends LinearLayout {
    private Context mcontext;
    private ViewPager bannerPager;
    private ViewGroup pointViewGroup;
    /**
     * Stays null until setImageResources receives a non-empty list. The timer task checks it
     * before moving the pager.
     */
    private ImageView[] pointImages = null;
    private ImageView pointImage = null;
    /**
     * Index into pointImages of the dot currently shown as selected, always in the range
     * 0..count-1.
     */
    private int mCurrentIndex = 0;
    private BannerViewAdapter adapter;
    private boolean scrollEnable = false;    // true可以全部拖动,false拖动到边界就不继续滚动
    private boolean scrollDragEnable = false;
    private boolean isScroll;                //滚动开启和关闭标识
    private long scrollTime = 4000;          //表示4秒钟
    private float mScale;                    //手机像素比
    private Handler mHandler = new Handler();//handler用于post一个runnable

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mcontext = context;//获得上下文
        // Used to convert dp sizes to pixels for the dots.
        mScale = context.getResources().getDisplayMetrics().density;//获取手机像素比
        LayoutInflater.from(context).inflate(R.layout.banner, this);
        bannerPager = (ViewPager) findViewById(R.id.banner_pager);
        pointViewGroup = (ViewGroup) findViewById(R.id.points);
        //利用ViewPager.OnPageChangeListener实现小圆点切换
        bannerPager.addOnPageChangeListener(new BannerViewPageChangeListener());
        //给ViewPager设置OnTouchListener
        bannerPager.setOnTouchListener(new OnTouchListener() {
            // Returning false leaves the event to the ViewPager, so the user can still swipe. Any
            // action other than ACTION_UP, including ACTION_CANCEL, stops the timer. Only a finger
            // lift starts it again.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startScrollTask();
                        break;

                    default:
                        stopScrollTask();
                        break;
                }
                return false;
            }
        });
    }

    public void setImageResources(ArrayList<String> imageUrlList, BannerViewListener bannerViewListener) {

        // Null or empty input returns at once, leaving any earlier dots, adapter and timer as they
        // were.
        if (imageUrlList == null || imageUrlList.size() == 0) return;

        // Clears any dots from an earlier call, so there is exactly one dot per URL.
        pointViewGroup.removeAllViews();
        int imageCount = imageUrlList.size();//表示为图片的数量；
        pointImages = new ImageView[imageCount];
        // 设置小点
        for (int i = 0; i < imageCount; i++) {
            pointImage = new ImageView(mcontext);
            // Converts 6dp to pixels with rounding. At density 2.0 this gives (int)(12 + 0.5) = 12
            // px.
            int imageParams = (int) (6 * mScale + 0.5f);// 小圆点的大小
            int imagePadding = (int) (6 * mScale + 0.5f);// 小圆点左右的间隔

            // Width and height are both 6dp. The margins are raw pixels, not dp.
            LayoutParams laParams = new LayoutParams(imageParams, imagePadding);
            laParams.setMargins(10, 10, 10, 10);

            pointImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pointImage.setLayoutParams(laParams);
            pointImage.setPadding(imagePadding, imagePadding, imagePadding,
                    imagePadding);
            pointImages[i] = pointImage;

            // 默认选中第一张图片
            if (i == 0) {
                pointImages[i].setBackgroundResource(R.drawable.point_red);
            } else {
                pointImages[i].setBackgroundResource(R.drawable.point_gray);
            }
            pointViewGroup.addView(pointImages[i]);
        }

        adapter = new BannerViewAdapter(mcontext, imageUrlList, bannerViewListener);
        bannerPager.setAdapter(adapter);

        // Has no effect unless scrollEnable is true.
        startScrollTask();
    }

    /**
     * 以下提供开启滚动开启和关闭
     */

    //public开启滚动
    public void startScroll() {
        startScrollTask();
    }

    //public关闭滚动
    public void stopScroll() {
        stopScrollTask();
    }

    /**
     * Advances one page per run and reschedules itself only while isScroll is set. Clearing that
     * flag ends the chain after the current run.
     */
    private Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            if (pointImages != null) {
                bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
                if (isScroll) {
                    mHandler.postDelayed(this, scrollTime);
                }
            }
        }
    };

    /**
     * 开始滚动
     */
    private void startScrollTask() {
        // Any pending run is removed before posting, so at most one timer chain is active.
        // Repeated calls just restart the countdown.
        if (scrollEnable) {
            if (isScroll) {
                stopScrollTask();
            }
            isScroll = true;
            mHandler.postDelayed(mTimerTask, scrollTime);
        }
    }

    /**
     * 停止滚动
     */
    private void stopScrollTask() {
        // Does nothing while scrollEnable is false.
        if (scrollEnable) {
            isScroll = false;
            mHandler.removeCallbacks(mTimerTask);
        }
    }

    /**
     * 设置是否可以自动滚动
     */
    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    /**
     * 获取是否可以自动滚动
     */
    public boolean getScrollEnable() {
        return this.scrollEnable;
    }

    /**
     * 获取是否可以手动拖动
     */
    public boolean getScrollDragEnable() {
        return this.scrollDragEnable;
    }

    /**
     * 设置是否可以手动拖动
     */
    public void setScrollDragEnable(boolean scrollDragEnable) {
        this.scrollDragEnable = scrollDragEnable;
    }


    // 内部类：监听头部滚动图的切换
    private class BannerViewPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageSelected(int position) {
            // Maps a pager position onto a dot. With 3 images, position 7 gives 7 % 3 = 1, the
            // second dot.
            int index = position % pointImages.length;
            mCurrentIndex = index;
            for (int i = 0; i < pointImages.length; i++) {
                if (i == mCurrentIndex) {
                    pointImages[i].setBackgroundResource(R.drawable.point_red);
                } else {
                    pointImages[i].setBackgroundResource(R.drawable.point_gray);
                }
            }
        }
    }

    // 内部类：头部滚动图适配器
    private class BannerViewAdapter extends PagerAdapter {
        /**
         * Holds ImageViews returned by destroyItem, so instantiateItem can reuse them before
         * creating new ones.
         */
        private List<ImageView> mImageViewList = new ArrayList<>();
        private List<String> mImageUrlList = new ArrayList<>();
        private BannerViewListener mBannerViewListener;
        private Context mContext;

        public BannerViewAdapter(Context context, List<String> imageUrlList, BannerViewListener bannerViewListener) {
            mContext = context;
            mImageUrlList = imageUrlList;
            mBannerViewListener = bannerViewListener;
        }

        @Override
        public int getCount() {
            // 获取图片数量
            if (scrollEnable) {
                // 为了能循环，使用0~int最大值
                return Integer.MAX_VALUE;
            } else {
                return mImageUrlList.size();
            }

        }

        // 创建指定位置的页面，优先复用已回收的ImageView
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // For example, with 4 URLs, position 9 shows URL index 9 % 4 = 1.
            String url = mImageUrlList.get(position % mImageUrlList.size());
            ImageView imageView;
            if (mImageViewList.isEmpty()) {
                //如果空的就新创建一个；
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)); //高度和宽度都是matchparent
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); //铺满屏幕
            } else {
                //如果不空就取缓存
                imageView = mImageViewList.remove(0);
            }
            final ImageView view = imageView;
            // Reports the folded index, not the raw pager position, so the listener always gets an
            // index into the URL list.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBannerViewListener.onImageClick(position % mImageUrlList.size(), v);
                }
            });

            container.addView(view);
            // The view is attached first, and the caller then fills it from the URL. Image loading
            // is entirely up to the listener.
            mBannerViewListener.displayImage(url, view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            ImageView item = (ImageView) object;
            // Detaches the page and queues it for reuse by a later instantiateItem.
            bannerPager.removeView(item);
            mImageViewList.add(item);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Implemented by the caller to load images and handle taps. Both methods are called from the
     * adapter.
     */
    public interface BannerViewListener {

        /** Loads the image at imageUrl into imageView
         */
        void displayImage(String imageUrl, ImageView imageView);

        /** Called when an image Banner is clicked
         * @param position Position of Banner clicked
         */
        void onImageClick(int position, View imageView);
    }
}
