/*
 * Shows four FriendFragment pages under a sliding tab strip and relabels the tabs with per-group
 * counts once a count request succeeds. onCreate builds the fragments and the first, count-free
 * titles, attaches them to the ViewPager and the tab strip, and then starts the count request. The
 * response callback replaces the titles by calling setViewPager again with the same pager.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.FriendNumberOjerator;
import com.fenrofen.bcwmall.entity.FriendNumberEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.FriendFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

//我的好友
@Route(path = "/bcwmall/teamFriend", extras = RouterExtras.EXTRA_LOGIN)
public class FriendActivity extends BaseImmersionBarActivity {
    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Initial labels, one per fragment in the same order; they stay on screen if the count request
     * fails.
     */
    private String[] titles = {"全部", "普通用户", "VIP", "SVIP"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        initTitle();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment gets a different int argument, added in the same order as the titles given
        // to the tab strip.
        fragments.add(FriendFragment.newInstance(-1));
        fragments.add(FriendFragment.newInstance(1));
        fragments.add(FriendFragment.newInstance(2));
        fragments.add(FriendFragment.newInstance(3));
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        slidingTab.setViewPager(viewPager, titles);
        // ViewPager keeps this many pages on each side of the current one; with 4 pages the
        // farthest is 3 away, so all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        requestFriendNumber();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.my_friend);
    }

    private void requestFriendNumber() {
        FriendNumberOjerator friendNumberOjerator = new FriendNumberOjerator(this);
        friendNumberOjerator.onReq((success, obj) -> {
            if (success) {
                FriendNumberEntry friendNumberEntry = friendNumberOjerator.getFriendNumberEntry();
                // This local list shadows the titles field. For example, a total of 12 yields the
                // first label 全部(12).
                List<String> titles = new ArrayList<>();
                titles.add("全部(" + friendNumberEntry.getTotal() + ")");
                titles.add("普通用户(" + friendNumberEntry.getOrdinary() + ")");
                titles.add("VIP(" + friendNumberEntry.getVip() + ")");
                titles.add("SVIP(" + friendNumberEntry.getSuperVip() + ")");
                String[] array = new String[titles.size()];
                titles.toArray(array);
                // Rebinding with the same ViewPager is how the counted titles reach the tab strip;
                // their order matches the fragment list built in onCreate.
                slidingTab.setViewPager(viewPager, array);
            }
        });
    }

}
