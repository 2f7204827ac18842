/*
 * Binds a LotProductPop to its layout. The constructor, run by ButterKnife.bind, stores the
 * product image and name views in the pop's fields and gives the get button a debouncing listener
 * that forwards to onViewClicked. unbind reverses these steps exactly once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotProductPop_ViewBinding implements Unbinder {
    private LotProductPop target;

    private View btnGetView;

    @UiThread
    public LotProductPop_ViewBinding(final LotProductPop target, View source) {
        this.target = target;

        View view;
        // Each required lookup checks both presence and type, so a layout change that renames or
        // retypes these views fails at bind time.
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get, "method 'onViewClicked'");
        btnGetView = view;
        // Repeated quick taps are debounced, so receive is not triggered twice by one double tap.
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
        LotProductPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before its fields, so a second unbind throws at the check above
        // instead of touching the pop again.
        this.target = null;

        target.imgProduct = null;
        target.tvProductName = null;

        btnGetView.setOnClickListener(null);
        btnGetView = null;
    }
}
