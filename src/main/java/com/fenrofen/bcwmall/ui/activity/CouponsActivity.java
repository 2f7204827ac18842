/*
 * Tabbed coupon list with three pages: unused, expiring soon and expired. Each page is a
 * CouponFragment built with 1, 2 or 3. The tabs first show plain titles. After CouponCountOperator
 * returns, each title is rebuilt with its count in parentheses. The title bar's OK button opens
 * the coupon exchange screen.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CouponCountOperator;
import com.fenrofen.bcwmall.entity.CouponCountEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.CouponFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bcwmall/user-center/coupons-list", extras = RouterExtras.EXTRA_LOGIN)
public class CouponsActivity extends BaseImmersionBarActivity {

    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.view_pager)
    ViewPager           viewPager;
    /**
     * Initial tab labels, in the same order as the three fragments; they stay as they are if the
     * count request fails.
     */
    private String[]    titles = {"未使用", "快过期", "已失效"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        initTitle();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order of these fragments must match the titles arrays, because the tab layout pairs
        // them by position.
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        slidingTab.setViewPager(viewPager, titles);
        // A limit of 3 keeps every page alive once created, so switching tabs does not rebuild a
        // fragment or reload its list.
        viewPager.setOffscreenPageLimit(fragments.size());
        requestCouponCount();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "优惠券");
        TitleUtil.setOkText(this, "兑换");
    }

    @Override
    public void onOkButtonClick() {
        // Opens the route declared by ExchangeCouponActivity.
        ARouter.getInstance().build("/bcwmall/exchangeCoupon").navigation();
    }

    //未使用 快过期 已失效
    private void requestCouponCount() {
        CouponCountOperator operator = new CouponCountOperator(this);
        operator.onReq((success, result) -> {
            if (success) {
                CouponCountEntry couponCountEntry = operator.getCouponCountEntry();
                List<String> titles = new ArrayList<>();
                // Example: an unused count of 3 gives the label "未使用(3)".
                titles.add("未使用" + "(" + couponCountEntry.getList().getUnUseCount() + ")");
                titles.add("快过期" + "(" + couponCountEntry.getList().getNearUseCount() + ")");
                titles.add("已失效" + "(" + couponCountEntry.getList().getUseCount() + ")");
                String[] s = new String[titles.size()];
                titles.toArray(s);
                // Attaching the same pager again with the new array is what relabels the tabs.
                slidingTab.setViewPager(viewPager, s);
            }
        });
    }
}
