/*
 * Shows orders in five tabs, one list fragment per order status, and opens on the tab that matches
 * an OrderType passed in the intent. onCreate looks up the tab and pager views. initTab then
 * builds the fragments, attaches the adapter to the pager and the tabs to the pager, and selects
 * the starting page. The action bar's right item calls CommonUtil.contactService.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.OrderType;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.fragment.OrderListFragment;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseCustomBarActivity {
    public static final String KEY_ORDER_TYPE = "key_order_type";
    private TabLayout tabs;
    private ViewPager pagers;
    /**
     * Starting tab. It stays NULL, the first tab, unless the intent carries an OrderType under
     * KEY_ORDER_TYPE.
     */
    private OrderType selectType = OrderType.NULL; //默认全部
    /**
     * Titles are matched to fragmentList by index, so the two must keep the same order and length.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "已收货"};
    private List<OrderListFragment> fragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_list);
        initView();
        initTab();
    }


    private void initView() {
        setToolbarTitle("我的订单");
        tabs = (TabLayout) findViewById(R.id.tabs);
        pagers = (ViewPager) findViewById(R.id.pagers);
    }


    private void initTab() {
        // The instanceof check also rules out a null or differently typed extra, which leaves the
        // default in place.
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_ORDER_TYPE) instanceof OrderType) {
            selectType = (OrderType) getIntent().getSerializableExtra(KEY_ORDER_TYPE);
        }
        // These guards keep the fragments and the adapter from being created twice if initTab runs
        // again.
        if (fragmentList.size() == 0) {
            fragmentList.add(new OrderListFragment(OrderType.NULL));
            fragmentList.add(new OrderListFragment(OrderType.UNPAY));
            fragmentList.add(new OrderListFragment(OrderType.UNSEND));
            fragmentList.add(new OrderListFragment(OrderType.UNRECEIVED));
            fragmentList.add(new OrderListFragment(OrderType.RECEIVED));
        }
        if (pagerAdapter == null) {
            pagerAdapter = new SlidePageAdapter(getSupportFragmentManager());
        }
        pagers.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pagers);
        // Each status maps to its index in fragmentList, so UNSEND selects page 2; any other value
        // leaves the pager on its default page.
        if (selectType == OrderType.NULL) {
            pagers.setCurrentItem(0);
        } else if (selectType == OrderType.UNPAY) {
            pagers.setCurrentItem(1);
        } else if (selectType == OrderType.UNSEND) {
            pagers.setCurrentItem(2);
        } else if (selectType == OrderType.UNRECEIVED) {
            pagers.setCurrentItem(3);
        } else if (selectType == OrderType.RECEIVED) {
            pagers.setCurrentItem(4);
        }
        // A limit of 5 covers all four off-screen pages, so every tab's fragment stays alive once
        // it has been created.
        pagers.setOffscreenPageLimit(5);
    }


    private SlidePageAdapter pagerAdapter;

    public class SlidePageAdapter extends FragmentPagerAdapter {

        public SlidePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.size() == 0 ? null : fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_general, menu);
        MenuItem mMenuItem = menu.findItem(R.id.action_right);
        // The text title is cleared so that only the icon shows.
        mMenuItem.setTitle("");
        mMenuItem.setIcon(R.drawable.ic_service_gray_small);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The super call still runs after this case is handled, so the base activity also sees
            // the item.
            case R.id.action_right:
                CommonUtil.contactService(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
