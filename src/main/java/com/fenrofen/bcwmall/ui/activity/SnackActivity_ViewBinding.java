/*
 * Binds SnackActivity's flowLayout field to the flow_layout view, throwing if the id is missing or
 * is not a TagFlowLayout, and clears that field in unbind; a second unbind throws
 * IllegalStateException.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.flowLayout.TagFlowLayout;

public class SnackActivity_ViewBinding implements Unbinder {
    private SnackActivity target;

    @UiThread
    public SnackActivity_ViewBinding(SnackActivity target) {
        // Searches the whole window's decor view for the id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SnackActivity_ViewBinding(SnackActivity target, View source) {
        this.target = target;

        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowLayout = null;
    }
}
