package com.fenrofen.bcwmall.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragmentList;
    /**
     * Added to the positions to make the item ids; moved on by each refresh.
     */
    private long idOffset;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    /**
     * Replaces the pages; fragments that are no longer in the list are dropped from the pager.
     */
    public void refreshFragmentList(List<Fragment> fragmentList) {
        idOffset += getCount();
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * New ids after a refresh, so the pager adds the new fragments instead of finding the old ones.
     */
    @Override
    public long getItemId(int position) {
        return idOffset + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragmentList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
