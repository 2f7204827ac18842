/*
 * Binds a LotPartedPop to its layout. The constructor, run by ButterKnife.bind, stores the code
 * text view in the pop's tvCode field and gives the share button a debouncing listener that calls
 * onViewClicked. unbind clears both once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotPartedPop_ViewBinding implements Unbinder {
    private LotPartedPop target;

    private View btnShareView;

    @UiThread
    public LotPartedPop_ViewBinding(final LotPartedPop target, View source) {
        this.target = target;

        View view;
        // This lookup must succeed before the pop's constructor calls setText on tvCode; a missing
        // or wrongly typed view fails here.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        btnShareView = view;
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
        LotPartedPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling tvCode means a later setText on the pop would throw, so unbind only after the
        // pop is finished with.
        target.tvCode = null;

        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
