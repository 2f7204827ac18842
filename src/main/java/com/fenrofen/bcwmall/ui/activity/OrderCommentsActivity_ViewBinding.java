/*
 * Binds an OrderCommentsActivity's list and loading-layout fields to views looked up by id, and
 * nulls them again on unbind so the views are no longer held.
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

public class OrderCommentsActivity_ViewBinding implements Unbinder {
  private OrderCommentsActivity target;

  @UiThread
  public OrderCommentsActivity_ViewBinding(OrderCommentsActivity target) {
    // The activity window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentsActivity_ViewBinding(OrderCommentsActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception if the id is absent or the view has
    // another type.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentsActivity target = this.target;
    // A second unbind call throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.loadingLayout = null;
  }
}
