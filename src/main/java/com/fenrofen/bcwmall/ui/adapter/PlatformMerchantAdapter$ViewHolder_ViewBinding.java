/*
 * Finds the name and price text views of one merchant row and stores them on the holder. unbind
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

public class PlatformMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlatformMerchantAdapter.ViewHolder target;

    @UiThread
    public PlatformMerchantAdapter$ViewHolder_ViewBinding(PlatformMerchantAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if item_platform_merchant lacks the id or has a view of
        // another type there.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformMerchantAdapter.ViewHolder target = this.target;
        // A second unbind finds the link already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPrice = null;
    }
}
