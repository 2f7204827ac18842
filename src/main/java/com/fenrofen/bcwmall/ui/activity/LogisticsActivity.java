/*
 * Shows parcel tracking: id and type are filled in from the route extras, then passed to
 * LogisticsOperator. Each LogisticsEntry it returns becomes one LogisticsFragment page in a
 * ViewPager, with a numbered tab. The loading layout shows a loading state until the reply
 * arrives, then an empty, error or content state.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.LogisticsOperator;
import com.fenrofen.bcwmall.entity.LogisticsEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.LogisticsFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bcwmall/logistic", extras = RouterExtras.EXTRA_LOGIN)
public class LogisticsActivity extends BaseImmersionBarActivity {


    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Both fields stay 0 unless the injector finds matching Intent extras; they are read only when
     * the request is built.
     */
    @Autowired
    int id;
    @Autowired
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "物流信息");
    }

    private void initData() {
        loadingLayout.showLoadingView(false);
        LogisticsOperator operator = new LogisticsOperator(this);
        operator.setParams(id, type);
        operator.onReq((is, result) -> {
            if (is) {
                List<LogisticsEntry> entryList = operator.getLogisticsEntryList();
                // A null or empty list counts as nothing to show, so the empty view appears
                // instead of the pager.
                if (entryList == null || entryList.isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    for (int i = 0; i < entryList.size(); i++) {
                        fragments.add(LogisticsFragment.newInstance(entryList.get(i)));
                        // Tab titles are numbered from 1: with three entries the titles end in 1,
                        // 2 and 3, matching pages 0, 1 and 2.
                        titles.add("包裹" + (i + 1));
                    }
                    // The tab layout takes the titles as an array, so the list is copied into one
                    // of exactly its size.
                    String[] titleArray = new String[titles.size()];
                    titles.toArray(titleArray);
                    BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    slidingTab.setViewPager(viewPager, titleArray);
                    // The limit equals the page count, so every parcel fragment stays alive while
                    // swiping.
                    viewPager.setOffscreenPageLimit(fragments.size());
                    // One parcel hides the tab strip; 2 to 5 parcels share the width evenly; more
                    // than 5, for example 7, get 12-unit padding and unequal widths so the tabs
                    // can scroll.
                    if (entryList.size() > 1) {
                        slidingTab.setVisibility(View.VISIBLE);
                        slidingTab.setIndicatorWidthEqualTitle(true);
                        if (entryList.size() > 5) {
                            slidingTab.setTabPadding(12.0F);
                            slidingTab.setTabSpaceEqual(false);
                        } else {
                            slidingTab.setTabSpaceEqual(true);
                        }
                    } else {
                        slidingTab.setVisibility(View.GONE);
                    }
                }
            } else {
                // On failure, the operator's message is shown in the state view in place of
                // content.
                loadingLayout.showStateView(result.toString());
            }
        });
    }

}
