/*
 * Connects nine clickable rows of the service center layout to ServiceCenterActivity.onClickView,
 * and later disconnects them. The constructor looks up each row by id in the source view, keeps it
 * in a field and gives it a debouncing listener that forwards the clicked view, so the activity
 * tells rows apart by view id. unbind reverses this and works once only; the stored row fields are
 * what let it reach each listener for removal.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the clicks; unbind sets it to null and uses that null as its marker
     * that the binding is already cleared.
     */
    private ServiceCenterActivity target;

    /**
     * Each row view is kept only so unbind can detach its listener; the activity gets no field for
     * any of these rows.
     */
    private View viewOnlineService;
    private View viewCallService;
    private View viewHelpAccount;
    private View viewOrderPayQuestion;
    private View viewPayQuestion;
    private View viewSalesQuestion;
    private View viewInvoice;
    private View viewCouponsQuestion;
    private View viewOtherQuestion;

    @UiThread
    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming method 'onClickView' if the id is
        // absent, so removing a row from the layout breaks binding here. The same look-up, store
        // and listen steps repeat for each row below.
        view = Utils.findRequiredView(source, R.id.rl_online_service, "method 'onClickView'");
        viewOnlineService = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // debounce has been reset, which keeps a quick double tap from calling onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call_service, "method 'onClickView'");
        viewCallService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help_account, "method 'onClickView'");
        viewHelpAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_pay_question, "method 'onClickView'");
        viewOrderPayQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_question, "method 'onClickView'");
        viewPayQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sales_question, "method 'onClickView'");
        viewSalesQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'onClickView'");
        viewInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupons_question, "method 'onClickView'");
        viewCouponsQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other_question, "method 'onClickView'");
        viewOtherQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast instead of dereferencing the row fields, which are null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching each listener drops the anonymous class that captured the activity, so the
        // views no longer hold a path back to it.
        viewOnlineService.setOnClickListener(null);
        viewOnlineService = null;
        viewCallService.setOnClickListener(null);
        viewCallService = null;
        viewHelpAccount.setOnClickListener(null);
        viewHelpAccount = null;
        viewOrderPayQuestion.setOnClickListener(null);
        viewOrderPayQuestion = null;
        viewPayQuestion.setOnClickListener(null);
        viewPayQuestion = null;
        viewSalesQuestion.setOnClickListener(null);
        viewSalesQuestion = null;
        viewInvoice.setOnClickListener(null);
        viewInvoice = null;
        viewCouponsQuestion.setOnClickListener(null);
        viewCouponsQuestion = null;
        viewOtherQuestion.setOnClickListener(null);
        viewOtherQuestion = null;
    }
}
