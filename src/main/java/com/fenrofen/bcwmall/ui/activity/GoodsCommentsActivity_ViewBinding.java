/*
 * Binds GoodsCommentsActivity's paged list and loading layout by id under a root view, by default
 * the activity's window decor view, and nulls both in unbind. Both lookups are required and typed,
 * so a layout that lacks either id or uses another view class fails at bind time.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;

public class GoodsCommentsActivity_ViewBinding implements Unbinder {
  private GoodsCommentsActivity target;

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target, View source) {
    this.target = target;

    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentsActivity target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prcList = null;
    target.loadingLayout = null;
  }
}
