/*
 * Binds NormalFragment's list and background layout from the given root view and clears both in
 * unbind, which may run only once for each binding.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class NormalFragment_ViewBinding implements Unbinder {
  private NormalFragment target;

  @UiThread
  public NormalFragment_ViewBinding(NormalFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    // Both views are required, so a layout without ll_background fails here instead of later.
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalFragment target = this.target;
    // A null target shows that unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.llBackground = null;
  }
}
