/*
 * Lot list screen that shows two LotFragment pages in a ViewPager under a sliding tab strip, one
 * page created with false and one with true. A new intent carrying a position, or a call to
 * tabSelectToWhole, switches the visible tab.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.LotFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bcwmall/lotList", extras = RouterExtras.EXTRA_LOGIN)
public class LotListActivity extends BaseImmersionBarActivity {

    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Labels in page order: index 0 pairs with the first fragment added in requestData, the tab
     * that tabSelectToWhole selects.
     */
    private String[] titles = new String[]{"全部抽奖", "我的抽奖"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lots);
        // Must follow setContentView so the views exist; slidingTab and viewPager stay null until
        // this runs.
        ButterKnife.bind(this);
        initTitle();
        requestData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.lot);
    }

    private void requestData() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(LotFragment.newInstance(false));
        fragmentList.add(LotFragment.newInstance(true));

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so switching tabs never destroys the other
        // fragment's view.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        slidingTab.setViewPager(viewPager, titles);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing "position" extra yields -1, which leaves the current tab unchanged; 0 and 1
        // select the two tabs.
        int position = intent.getIntExtra("position", -1);
        if (position > -1) {
            slidingTab.setCurrentTab(position);
        }
        super.onNewIntent(intent);
    }
    //切换到全部
    public void tabSelectToWhole() {
        slidingTab.setCurrentTab(0);
    }
}
