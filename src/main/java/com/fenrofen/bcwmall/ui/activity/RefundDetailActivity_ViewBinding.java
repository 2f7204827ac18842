/*
 * Binds the refund detail screen's views to RefundDetailActivity's fields and sends clicks on five
 * controls to the activity's single onClick method. The constructor looks up every view by id in
 * the source view and fails with an exception if any view is missing or has the wrong type. It
 * also keeps its own reference to each clickable view. unbind clears the activity's fields and
 * detaches the listeners, so the views no longer hold the activity; a second call throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private RefundDetailActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so unbind can still detach
     * their listeners after those fields are nulled. viewTvCopyAddress has no matching field on
     * the activity at all.
     */
    private View viewBtnCancel;
    private View viewBtnEdit;
    private View viewBtnReapply;
    private View viewBtnInputExpress;
    private View viewTvCopyAddress;

    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rcProcess = Utils.findRequiredViewAsType(source, R.id.rc_process, "field 'rcProcess'", RecyclerView.class);
        target.rcDetail = Utils.findRequiredViewAsType(source, R.id.rc_detail, "field 'rcDetail'", RecyclerView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llActionLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_layout, "field 'llActionLayout'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        // The button is first found as a plain View for the listener and then cast to TextView for
        // the field, so a wrong type in the layout fails here with the field name in the message.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        viewBtnCancel = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled. All four buttons and the copy-address text share the activity's onClick, which
        // must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reapply, "field 'btnReapply' and method 'onClick'");
        target.btnReapply = Utils.castView(view, R.id.btn_reapply, "field 'btnReapply'", TextView.class);
        viewBtnReapply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_input_express, "field 'btnInputExpress' and method 'onClick'");
        target.btnInputExpress = Utils.castView(view, R.id.btn_input_express, "field 'btnInputExpress'", TextView.class);
        viewBtnInputExpress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
        target.tvExpressSn = Utils.findRequiredViewAsType(source, R.id.tv_express_sn, "field 'tvExpressSn'", TextView.class);
        target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        // The copy-address text is bound only for its click and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_copy_address, "method 'onClick'");
        viewTvCopyAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailActivity target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcProcess = null;
        target.rcDetail = null;
        target.llAddress = null;
        target.tvDescription = null;
        target.tvAddress = null;
        target.tvContactPhone = null;
        target.tvName = null;
        target.llActionLayout = null;
        target.loadingLayout = null;
        target.btnCancel = null;
        target.btnEdit = null;
        target.btnReapply = null;
        target.btnInputExpress = null;
        target.tvExpressCompany = null;
        target.tvExpressSn = null;
        target.llExpress = null;

        // Listeners are removed through the views kept locally, because the activity's button
        // fields are already null at this point.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnReapply.setOnClickListener(null);
        viewBtnReapply = null;
        viewBtnInputExpress.setOnClickListener(null);
        viewBtnInputExpress = null;
        viewTvCopyAddress.setOnClickListener(null);
        viewTvCopyAddress = null;
    }
}
