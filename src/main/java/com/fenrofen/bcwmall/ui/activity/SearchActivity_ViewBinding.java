/*
 * Binds SearchActivity's search field, the hot and history word flows, and their two sections by
 * id. Clicks on the trash icon and the cancel button go to onViewClicked. Any missing or wrongly
 * typed view makes the constructor fail with an exception. unbind nulls the fields and detaches
 * both listeners; calling it twice throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.wefika.flowlayout.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept here because the activity has no fields for these two views, and unbind needs them to
     * remove the listeners.
     */
    private View viewImgTrash;
    private View viewBtnCancel;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // setContentView must have run first so that the decor view contains the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", FlowLayout.class);
        target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowLayout.class);
        target.llRecentSearch = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'llRecentSearch'", LinearLayout.class);
        target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_trash, "method 'onViewClicked'");
        viewImgTrash = view;
        // Both click targets share onViewClicked, which tells them apart by view id. Repeat clicks
        // that arrive before the previous one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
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
        SearchActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.flowHot = null;
        target.flowHistory = null;
        target.llRecentSearch = null;
        target.llHotSearch = null;

        viewImgTrash.setOnClickListener(null);
        viewImgTrash = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
