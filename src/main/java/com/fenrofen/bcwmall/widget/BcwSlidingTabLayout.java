/*
 * A horizontally scrolling strip of TextView tabs in one LinearLayout, kept in step with a
 * ViewPager in both directions. A tap calls setCurrentTab, which moves the pager; a swipe reaches
 * onPageSelected. Both paths end in updateTabSelection, which recolours the tabs, scrolls the
 * selected tab toward the middle and triggers onDraw to redraw the underline. Tab i stands for
 * page i, so the titles should match the pager's pages. Call setViewPager first, because the style
 * setters only restyle tabs it has built.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.bcwmall.R;

/**
 * 与ViewPager联动的标签栏
 * One tab per title; tapping a tab shows its page, and the selected page's tab is coloured and
 * underlined. Tabs share the width equally or wrap their titles with setTabPadding on each side.
 */
public class BcwSlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used for the tab padding and the 2dp underline.
     */
    private final float mDensity;
    private ViewPager mViewPager;
    /**
     * Index of the selected tab; if no tab has this index, none is coloured or underlined.
     */
    private int mCurrentTab;
    private boolean mTabSpaceEqual;
    private boolean mIndicatorWidthEqualTitle;
    /** 标签左右内边距，dp */
    private float mTabPadding = 20;
    private final int mSelectColor;
    private final int mUnselectColor;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabSelection();
        }
    };

    public BcwSlidingTabLayout(Context context) {
        this(context, null);
    }

    public BcwSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mSelectColor = ContextCompat.getColor(context, R.color.color_red);
        mUnselectColor = ContextCompat.getColor(context, R.color.color_black2);
        mIndicatorPaint.setColor(mSelectColor);
        // Stretches the tab container to the strip's width so that equal-weight tabs have room to
        // share.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the tabs from titles, one per page of viewPager.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        // Removing the listener before adding it keeps a single listener when setViewPager is
        // called again.
        viewPager.removeOnPageChangeListener(mPageListener);
        viewPager.addOnPageChangeListener(mPageListener);
        mCurrentTab = viewPager.getCurrentItem();
        // Tabs from an earlier call are replaced.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            mTabsContainer.addView(tab);
        }
        // Applies padding and layout to the new tabs, then marks the current one.
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            // When the page changes, the pager's onPageSelected also calls updateTabSelection.
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        mIndicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    /**
     * @param tabPadding dp
     */
    public void setTabPadding(float tabPadding) {
        mTabPadding = tabPadding;
        updateTabStyles();
    }

    private void updateTabStyles() {
        // Converts dp to px, rounded to the nearest pixel: 20dp at density 2.625 is 52.5, plus 0.5
        // makes 53.
        int padding = (int) (mTabPadding * mDensity + 0.5f);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setPadding(padding, 0, padding, 0);
            // Width 0 with weight 1 splits the container's width evenly; otherwise each tab is as
            // wide as its title plus padding.
            tab.setLayoutParams(mTabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // The selected state also lets state-list colours or backgrounds from resources follow
            // the selection.
            tab.setSelected(i == mCurrentTab);
            tab.setTextColor(i == mCurrentTab ? mSelectColor : mUnselectColor);
        }
        // For example, in a strip 1080 px wide, a tab at left 1200 with width 200 scrolls to 1200
        // − 440 = 760, so the tab sits at 440–640. The scroll view keeps targets inside its range.
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            // Keeps the selected tab in the middle of the strip when the tabs scroll.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView current = (TextView) mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        if (mIndicatorWidthEqualTitle) {
            // Half of the space beside the title: for a 200 px tab with 80 px of text, the inset
            // is 60 and the underline spans 60–140 of the tab.
            float inset = (current.getWidth() - current.getPaint().measureText(current.getText().toString())) / 2;
            left += inset;
            right -= inset;
        }
        // A 2dp bar on the bottom edge; tab bounds are in content coordinates, so the bar scrolls
        // along with its tab.
        canvas.drawRect(left, getHeight() - 2 * mDensity, right, getHeight(), mIndicatorPaint);
    }
}
