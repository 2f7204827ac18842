/*
 * Binds SettingActivity's three view fields and its onViewClicked handler to the settings layout,
 * and undoes that binding in unbind. btn_logout is both a field and a click target, so it is found
 * once, cast to TextView and then given a listener; the other three click ids only get listeners.
 * Each listener passes the clicked view on so onViewClicked can switch on its id.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View viewLogout;
    private View viewServiceCenter;
    private View viewClear;
    private View viewAboutUs;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not a TextView, naming the field in the message.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvKb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tvKb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        // castView checks the type of the view already found, so the logout button is looked up
        // only once for both field and listener.
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_center, "method 'onViewClicked'");
        viewServiceCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Reading target into a local first lets the activity's fields be nulled after this.target
        // is cleared; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind any access to these activity fields throws NullPointerException, so no code
        // may touch them once the binding is cleared.
        target.tvVersion = null;
        target.tvKb = null;
        target.btnLogout = null;

        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewServiceCenter.setOnClickListener(null);
        viewServiceCenter = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
    }
}
