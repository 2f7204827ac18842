/*
 * Looks up the web view in the fragment's root view at construction and assigns it to the
 * fragment. unbind clears that field again.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

/**
 * Binds the web view of GoodsWebFragment, in the form ButterKnife gives its bindings.
 */
public class GoodsWebFragment_ViewBinding implements Unbinder {
    private GoodsWebFragment target;

    @UiThread
    public GoodsWebFragment_ViewBinding(GoodsWebFragment target, View source) {
        this.target = target;
        // If the id is missing or the view is not a WebView, ButterKnife throws an exception that
        // names "field 'webView'".
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a second unbind call hits the exception
        // above.
        this.target = null;

        target.webView = null;
    }
}
