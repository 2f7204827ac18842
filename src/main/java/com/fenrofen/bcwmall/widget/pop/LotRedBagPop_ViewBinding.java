package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

/**
 * Binds a LotRedBagPop to its layout. The constructor, run by ButterKnife.bind, stores the amount
 * text view in the pop's tvRedBagMoney field and attaches a debouncing click listener to the get
 * button. unbind clears both and may be called only once.
 */
public class LotRedBagPop_ViewBinding implements Unbinder {
    private LotRedBagPop target;

    private View btnGetView;

    @UiThread
    public LotRedBagPop_ViewBinding(final LotRedBagPop target, View source) {
        this.target = target;

        View view;
        // The pop's constructor calls setText on tvRedBagMoney right after binding, so this lookup
        // has to succeed first.
        target.tvRedBagMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_money, "field 'tvRedBagMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get, "method 'onViewClicked'");
        btnGetView = view;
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
        LotRedBagPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, tvRedBagMoney is null, so the pop must not update the amount once it is
        // unbound.
        target.tvRedBagMoney = null;

        btnGetView.setOnClickListener(null);
        btnGetView = null;
    }
}
