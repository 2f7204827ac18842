/*
 * Connects CartFragment to its layout: the constructor stores each required view on the fragment's
 * fields and routes clicks on three views to onViewClicked, passing the clicked view. unbind
 * clears the fields and removes those listeners.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;
    private View viewBtnPay;
    /**
     * The delete image and the check-all row handle clicks but have no fragment field, so these
     * references are the only way unbind can reach them.
     */
    private View viewImgDelete;
    private View viewLlCheckAll;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // A missing or wrongly typed view throws here, and the message names the field and method
        // the view was wanted for.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        viewBtnPay = view;
        // All three click targets share onViewClicked, and the view passed in identifies which one
        // was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
        viewImgDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_all, "method 'onViewClicked'");
        viewLlCheckAll = view;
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
        CartFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rcList = null;
        target.tvTotal = null;
        target.tvDiscount = null;
        target.btnPay = null;
        target.rlBottom = null;
        target.imgCheck = null;
        target.loadingLayout = null;

        // Listeners are removed through the kept view references, because the matching fragment
        // fields were nulled above or never existed.
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
        viewLlCheckAll.setOnClickListener(null);
        viewLlCheckAll = null;
    }
}
