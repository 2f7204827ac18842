package com.fenrofen.bcwmall.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of a sticky-header screen, e.g. the HeaderViewPagerFragment tabs.
 */
public class BaseHeadFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public BaseHeadFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
