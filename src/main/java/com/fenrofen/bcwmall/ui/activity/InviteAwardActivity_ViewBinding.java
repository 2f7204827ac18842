/*
 * Connects InviteAwardActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields, and attaches debouncing click listeners to the invite, rule and
 * money views, all of which call onViewClicked. unbind reverses this by setting the fields to null
 * and removing the listeners, and it may run only once.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.fenrofen.bcwmall.R;

/**
 * 邀请好友
 */

public class InviteAwardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private InviteAwardActivity target;

    /**
     * Kept only so unbind can remove the click listener attached in the constructor.
     */
    private View tvInviteView;
    private View tvRuleView;
    private View llMoneyView;

    @UiThread
    public InviteAwardActivity_ViewBinding(InviteAwardActivity target) {
        // With no source given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteAwardActivity_ViewBinding(final InviteAwardActivity target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field when the id is missing or the
        // view has another type.
        target.flInvite = Utils.findRequiredViewAsType(source, R.id.fl_invite, "field 'flInvite'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        tvInviteView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.tvBottomLabel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_label, "field 'tvBottomLabel'", TextView.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", XMarqueeView.class);
        // tv_rule and ll_money have no field in the activity; only their click listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteAwardActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flInvite = null;
        target.tvInvite = null;
        target.tvNumber = null;
        target.tvAward = null;
        target.tvMoney = null;
        target.rcList = null;
        target.tvBottomLabel = null;
        target.marqueeView = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
    }
}
