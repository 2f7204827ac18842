/*
 * Shows the user's orders as five tabbed pages, one OrdersFragment per order state, in a ViewPager
 * kept in sync with a sliding tab strip. onCreate binds the views, registers on the default
 * EventBus and builds the tabs. The tab opened first follows the routed type value, and later
 * OrderTabPositionEvents switch pages while the activity is alive. onDestroy unregisters from the
 * bus.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.event.OrderTabPositionEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.OrdersFragment;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
@Route(path = "/bcwmall/orderList", extras = RouterExtras.EXTRA_LOGIN)
public class OrderListActivity extends BaseImmersionBarActivity {

    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds 0 unless it is injected from the "type" extra; it is compared with OrderType values to
     * pick the opening tab.
     */
    @Autowired(name = "type")
    int type;//订单类型

    /**
     * Tab labels in the same order as the fragments added in initTab; index i of one must match
     * index i of the other.
     */
    private String[] titles = {"全部","待付款","待发货","待收货","待评价"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        // This registration is paired with the unregister in onDestroy; without it the subscriber
        // below would never be called.
        EventBus.getDefault().register(this);

        initTitle();
        initTab();
    }

    private void initTitle() {

        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.my_orders);
        TitleUtil.setOkButton(this, R.drawable.ic_call);
    }

    /**
     * 电话客服
     */
    @Override
    public void onOkButtonClick() {
        CommonUtil.contactService(this);
    }

    private void initTab() {

        fragmentList.add(OrdersFragment.newInstance(OrderType.ALL));
        fragmentList.add(OrdersFragment.newInstance(OrderType.NON_PAY));
        fragmentList.add(OrdersFragment.newInstance(OrderType.PAYED));
        fragmentList.add(OrdersFragment.newInstance(OrderType.SENDED));
        fragmentList.add(OrdersFragment.newInstance(OrderType.RECEIVED));

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // A type that matches none of the OrderType values listed here leaves the pager on its
        // first page, the same as ALL. For example, NON_PAY selects page 1.
        if(type==OrderType.ALL.value()){
            viewPager.setCurrentItem(0);
        }else if(type==OrderType.NON_PAY.value()){
            viewPager.setCurrentItem(1);
        }else if(type==OrderType.PAYED.value()){
            viewPager.setCurrentItem(2);
        }else if(type==OrderType.SENDED.value()){
            viewPager.setCurrentItem(3);
        }else if(type==OrderType.RECEIVED.value()){
            viewPager.setCurrentItem(4);
        }

        // The tab strip is attached after the page is chosen and then told the current item
        // explicitly, so the highlighted tab matches the selected page.
        slidingTabLayout.setViewPager(viewPager, titles);
        slidingTabLayout.setCurrentTab(viewPager.getCurrentItem());
        // With a limit equal to the five pages, every page stays alive once created instead of
        // being torn down when it goes off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Serves the prebuilt fragment instances from fragmentList rather than creating new ones for
     * each position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * 切换到事件指定的tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderTabPositionEvent(final OrderTabPositionEvent event) {

        // Only positions 0 to 4, the five tabs, are accepted; any other value is ignored.
        if(event.getPosition()>-1 && event.getPosition()<5){
            viewPager.setCurrentItem(event.getPosition());
        }
    }
}
