/*
 * Butter Knife view binding for BalanceActivity. It fills the activity's five view fields from a
 * root view and forwards taps on tv_rule and tv_take_money to target.onViewClicked through
 * debouncing listeners. unbind clears the fields and detaches both listeners, and it may run only
 * once.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.stickytab.ScrollableLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    /**
     * These click-source views have no field on the activity. They are held here only so unbind
     * can remove their listeners.
     */
    private View tvRuleView;
    private View tvTakeMoneyView;

    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // The decor view serves as the lookup root, so every view set by setContentView can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type makes these lookups throw during binding, naming the
        // field in the message.
        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", BcwSlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        View view;
        // Both ids dispatch to the same onViewClicked. The activity switches on view.getId() to
        // tell a rule tap from a withdraw tap.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_money, "method 'onViewClicked'");
        tvTakeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceActivity target = this.target;
        // Clearing target after this check is what makes a repeated unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalanceMoney = null;
        target.slidingTab = null;
        target.viewPager = null;
        target.scrollableLayout = null;
        target.loadingLayout = null;

        // Removing each listener releases the anonymous class and its reference to the activity.
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        tvTakeMoneyView.setOnClickListener(null);
        tvTakeMoneyView = null;
    }
}
