/*
 * Wires a LotRulePop's confirm button to its handler. The constructor, run by ButterKnife.bind,
 * finds btn_confirm and attaches a debouncing listener that calls onViewClicked. unbind detaches
 * that listener and clears the reference, and it throws if it is called again.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotRulePop_ViewBinding implements Unbinder {
    private LotRulePop target;

    private View btnConfirmView;

    @UiThread
    public LotRulePop_ViewBinding(final LotRulePop target, View source) {
        this.target = target;

        View view;
        // A layout without btn_confirm fails here at bind time, so the sheet could never be closed
        // by that button otherwise.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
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
        LotRulePop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The null target left behind makes a repeated unbind throw at the check above.
        this.target = null;


        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
