/*
 * Attaches a LotOpeningPop's button to its click handler. The constructor, run by
 * ButterKnife.bind, finds btn_part_other and sets a debouncing listener that forwards to
 * onViewClicked. unbind removes the listener and clears the stored references, and it fails if it
 * is repeated.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotOpeningPop_ViewBinding implements Unbinder {
    private LotOpeningPop target;

    private View btnPartOtherView;

    @UiThread
    public LotOpeningPop_ViewBinding(final LotOpeningPop target, View source) {
        this.target = target;

        View view;
        // A layout without btn_part_other makes this lookup fail at bind time rather than at the
        // first click.
        view = Utils.findRequiredView(source, R.id.btn_part_other, "method 'onViewClicked'");
        btnPartOtherView = view;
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
        LotOpeningPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above and throw.
        this.target = null;


        btnPartOtherView.setOnClickListener(null);
        btnPartOtherView = null;
    }
}
