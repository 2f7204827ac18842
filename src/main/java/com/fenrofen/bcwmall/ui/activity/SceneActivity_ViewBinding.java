/*
 * Binds SceneActivity's loading layout, tab strip and pager by id and nulls those fields again on
 * unbind. The constructor fails with an exception if any of these views is missing or has the
 * wrong type.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

public class SceneActivity_ViewBinding implements Unbinder {
    private SceneActivity target;

    @UiThread
    public SceneActivity_ViewBinding(SceneActivity target) {
        // Using the decor view as root requires setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SceneActivity_ViewBinding(SceneActivity target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", BcwSlidingTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.slidingTab = null;
        target.pager = null;
    }
}
