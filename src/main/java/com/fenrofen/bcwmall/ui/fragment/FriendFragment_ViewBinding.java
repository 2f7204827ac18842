/*
 * Looks up the friend fragment's list and loading layout in the inflated view and assigns them to
 * its fields, then clears them on unbind. Both lookups are required, so a missing id or a wrong
 * view type fails at bind time.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prcList = null;
    target.loadingLayout = null;
  }
}
