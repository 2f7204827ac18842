/*
 * Finds the three views WebFragment needs by id and stores them on its fields, failing at bind
 * time if any is missing or has the wrong type; unbind clears them, and a second call throws.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.ScrollConflictWebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.childLoadingLayout = Utils.findRequiredViewAsType(source, R.id.child_loading_layout, "field 'childLoadingLayout'", LoadingLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ScrollConflictWebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childLoadingLayout = null;
    target.webView = null;
    target.refreshLayout = null;
  }
}
