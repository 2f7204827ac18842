/*
 * Shows the user's total income above two tabbed pages of income lists, with a header that sticks
 * while a page scrolls. onCreate binds the views, sets the title bar, and builds two
 * IncomeFragment pages (0 and 1) in a ViewPager with matching tab titles. It then keeps the
 * ScrollableLayout pointed at whichever page is selected. Last, it requests the total, showing the
 * loading view through the LoadingInterface methods until the reply arrives, and on success writes
 * the formatted expected money into the header text.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.stickytab.ScrollableLayout;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.IncomeListOjerator;
import com.fenrofen.bcwmall.entity.IncomeListEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseHeadFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.base.HeaderViewPagerFragment;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;
import com.fenrofen.bcwmall.ui.fragment.IncomeFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Package com.fenrofen.bcwmall.ui.activity.
 * 我的收益页
 */

@Route(path = "/bcwmall/incomeList", extras = RouterExtras.EXTRA_LOGIN)
public class IncomeActivity extends BaseImmersionBarActivity implements LoadingInterface {

    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Tab labels, matched by index to the pages built in initView.
     */
    private String[] titles = {"待结算","已结算"};
    /**
     * Filled in initView before initListener runs; the page-change listener later indexes into it
     * by page position.
     */
    private List<HeaderViewPagerFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);

        initTitle();
        initView();
        initListener();

        // The content view is shown first; requestIncomeMoney switches straight back to the
        // loading view until its reply arrives.
        loadingLayout.showContentView();
        requestIncomeMoney();
    }

    /**
     * 初始化头部
     */
    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,R.string.my_income);
    }

    /**
     * 初始化页面
     */
    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(IncomeFragment.newInstance(0));
        fragments.add(IncomeFragment.newInstance(1));

        BaseHeadFragmentPagerAdapter mAdapter = new BaseHeadFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        // With the limit equal to the page count (2), both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTab.setViewPager(viewPager, titles);
        // The sticky header scrolls in step with one page's scrollable content, so it starts with
        // page 0, the page shown first.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));
    }

    private void initListener() {
        //切换页面时更新当前滚动容器
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(position));
            }
        });
    }

    @Override
    public void startLoadingForActivity() {
        loadingLayout.showLoadingView();
    }

    @Override
    public void endLoadingForActivity() {
        loadingLayout.showContentView();
    }

    /**
     * 获取我的收益总额
     */
    private void requestIncomeMoney() {
        startLoadingForActivity();
        final IncomeListOjerator mIncomeListOjerator = new IncomeListOjerator(this);
        mIncomeListOjerator.setParams(1,1);
        mIncomeListOjerator.onReq((isSuccess, message) -> {
            // Loading ends whether or not the request succeeded; on failure the total text keeps
            // its layout value and no message is shown.
            endLoadingForActivity();
            if (isSuccess){
                IncomeListEntry incomeListEntry = mIncomeListOjerator.getIncomeListEntry();
                tvIncomeMoney.setText(NumberFormatUtils.formatNumber(incomeListEntry.getExpectMoney()));
            }
        });
    }
}
