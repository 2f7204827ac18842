/*
 * Shows the logged-in user's balance above two tabbed BalanceFragment lists, pages 0 and 1, inside
 * a sticky-header ScrollableLayout. onCreate binds views, builds the pager and tabs, and then
 * requests the balance. The loading view stays up until that request's callback arrives. The
 * fragments list is shared by the pager adapter and the page listener, which keeps the
 * ScrollableLayout pointed at the visible fragment. Clicks open the withdraw route or a rule
 * popup.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.stickytab.ScrollableLayout;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.BalanceMoneyOjerator;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseHeadFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.base.HeaderViewPagerFragment;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;
import com.fenrofen.bcwmall.ui.fragment.BalanceFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;
import com.fenrofen.bcwmall.widget.pop.RulePop;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bcwmall/balanceList", extras = RouterExtras.EXTRA_LOGIN)
public class BalanceActivity extends BaseImmersionBarActivity implements LoadingInterface {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;

    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;

    private List<HeaderViewPagerFragment> fragments;
    /**
     * Tab labels are matched to pages by position. Index 0, "收入" (income), labels
     * BalanceFragment.newInstance(0), and index 1, "支出" (expense), labels newInstance(1), so both
     * arrays must keep the same order.
     */
    private String[] titles = {"收入", "支出"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Binding must happen before initView and the rest, since they dereference the @BindView
        // fields.
        ButterKnife.bind(this);

        initTitle();
        this.initView();
        this.initListener();

        // The content view is shown first, then requestBalanceMoney immediately switches to the
        // loading view until its callback returns.
        loadingLayout.showContentView();

        this.requestBalanceMoney();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "我的余额");
    }

    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(BalanceFragment.newInstance(0));
        fragments.add(BalanceFragment.newInstance(1));

        BaseHeadFragmentPagerAdapter baseHeadFragmentPagerAdapter = new BaseHeadFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(baseHeadFragmentPagerAdapter);
        // The limit equals the fragment count, here 2, so neither page is destroyed when the user
        // swipes away from it.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTab.setViewPager(viewPager, titles);
        // ScrollableLayout needs to know which fragment currently scrolls so it can coordinate the
        // header. Page 0 is shown first, so it is set here before any page change fires.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The page index i maps directly to fragments.get(i). For example, swiping to tab
                // 1 hands the layout the second BalanceFragment.
                scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(i));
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
     * 请求用户余额
     */
    private void requestBalanceMoney() {
        this.startLoadingForActivity();

        final BalanceMoneyOjerator ojerator = new BalanceMoneyOjerator(this);

        ojerator.onReq((isSuccess, result) -> {
            // Loading ends on both outcomes. On failure, the balance text is left as it was and no
            // message is shown.
            this.endLoadingForActivity();
            if (isSuccess) {
                // The balance is read from the operator after it finishes, not from the callback's
                // result, and is shown in the number format NumberFormatUtils produces.
                tvBalanceMoney.setText(NumberFormatUtils.formatNumber(ojerator.getBalance()));
            }
        });
    }

    @OnClick({R.id.tv_take_money, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_money:
                ARouter.getInstance().build("/bcwmall/withDraw").navigation();
                break;
            case R.id.tv_rule:
                RulePop rulePop = new RulePop(this);
                // The popup title and body come from string resources. It is anchored to the decor
                // view so it can cover the whole window.
                rulePop.setText(R.string.balance_rule_title, R.string.balance_rule_content);
                rulePop.show(getWindow().getDecorView());
                break;
        }
    }
}
