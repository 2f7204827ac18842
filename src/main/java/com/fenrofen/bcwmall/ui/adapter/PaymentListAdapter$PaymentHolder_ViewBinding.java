/*
 * Finds the key and value text views of one payment row and stores them on the holder. unbind
 * clears them, and it may run only once.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class PaymentListAdapter$PaymentHolder_ViewBinding implements Unbinder {
    private PaymentListAdapter.PaymentHolder target;

    @UiThread
    public PaymentListAdapter$PaymentHolder_ViewBinding(PaymentListAdapter.PaymentHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the row layout lacks the id or holds a view of another type
        // there.
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentListAdapter.PaymentHolder target = this.target;
        // A repeated call reaches this check with the link already nulled by the first call, and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKey = null;
        target.tvValue = null;
    }
}
