/*
 * Binds LotRecommedFragment's list from the given root view and clears it again in unbind, which
 * may run only once for each binding.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotRecommedFragment_ViewBinding implements Unbinder {
  private LotRecommedFragment target;

  @UiThread
  public LotRecommedFragment_ViewBinding(LotRecommedFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotRecommedFragment target = this.target;
    // A null target shows that the binding has already been cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
