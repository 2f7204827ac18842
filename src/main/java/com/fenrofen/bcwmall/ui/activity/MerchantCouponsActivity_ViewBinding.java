/*
 * Binds MerchantCouponsActivity's list and loading views by id within the given root view, and
 * clears them again in unbind. The one-argument constructor uses the activity's decor view as that
 * root.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class MerchantCouponsActivity_ViewBinding implements Unbinder {
    private MerchantCouponsActivity target;

    @UiThread
    public MerchantCouponsActivity_ViewBinding(MerchantCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantCouponsActivity_ViewBinding(MerchantCouponsActivity target, View source) {
        this.target = target;

        // This lookup throws if the view is missing or has a different type, so the layout must
        // contain both ids.
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantCouponsActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcList = null;
        target.loadingLayout = null;
    }
}
