/*
 * Butter Knife view binding for ApplyRefundActivity. It looks up the activity's required views
 * from a root view and stores them in the activity's fields. It also routes clicks on four views
 * through debouncing listeners to the single target.onViewClicked handler. unbind undoes both,
 * clearing the fields and detaching each listener. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
    private ApplyRefundActivity target;

    /**
     * These four click-source views are kept only so unbind can detach their listeners. Three of
     * them have no matching field on the activity.
     */
    private View btnConfirmView;
    private View rlApplyForView;
    private View llApplyReasonView;
    private View llContainerView;

    @UiThread
    public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
        // With no explicit source, the window's decor view is the search root, so any view in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. Its
        // message names the field string given here, so a layout change fails at bind time instead
        // of later.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvChooseService = Utils.findRequiredViewAsType(source, R.id.tv_choose_service, "field 'tvChooseService'", TextView.class);
        target.tvChooseReason = Utils.findRequiredViewAsType(source, R.id.tv_choose_reason, "field 'tvChooseReason'", TextView.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        View view;
        // btn_confirm is both a field and a click source. It is looked up once, then cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_apply_for, ll_apply_reason and ll_container only forward clicks and are never stored
        // on the activity. onViewClicked must tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.rl_apply_for, "method 'onViewClicked'");
        rlApplyForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_reason, "method 'onViewClicked'");
        llApplyReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
        llContainerView = view;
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
        ApplyRefundActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws instead of
        // dereferencing the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.etDescription = null;
        target.etMoney = null;
        target.tvChooseService = null;
        target.tvChooseReason = null;
        target.rcList = null;
        target.btnConfirm = null;

        // Clearing each listener drops the anonymous listener and, through it, its reference to
        // the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        rlApplyForView.setOnClickListener(null);
        rlApplyForView = null;
        llApplyReasonView.setOnClickListener(null);
        llApplyReasonView = null;
        llContainerView.setOnClickListener(null);
        llContainerView = null;
    }
}
