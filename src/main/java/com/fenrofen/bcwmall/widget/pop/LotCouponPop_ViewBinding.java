/*
 * Connects a LotCouponPop to its inflated layout. The constructor, reached through
 * ButterKnife.bind, stores the avatar, coupon name and coupon money views in the pop's
 * package-private fields. It then puts a debouncing listener on the get button that forwards to
 * onViewClicked. unbind undoes this once, clearing the fields and the listener.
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
import com.fenrofen.bcwmall.widget.CircleImageView;

public class LotCouponPop_ViewBinding implements Unbinder {
    private LotCouponPop target;

    private View btnGetView;

    @UiThread
    public LotCouponPop_ViewBinding(final LotCouponPop target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once if the id is absent from the layout or the view has
        // another type; the quoted text names the member in that error.
        target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", CircleImageView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get, "method 'onViewClicked'");
        btnGetView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not dismiss and
        // notify twice.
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
        LotCouponPop target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivAvatar = null;
        target.tvCouponName = null;
        target.tvCouponMoney = null;

        // Removing the listener drops the button's reference to the pop held through the anonymous
        // listener.
        btnGetView.setOnClickListener(null);
        btnGetView = null;
    }
}
