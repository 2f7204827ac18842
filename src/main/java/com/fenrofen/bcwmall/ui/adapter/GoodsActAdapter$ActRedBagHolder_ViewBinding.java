/*
 * ButterKnife binding for ActRedBagHolder that fills tvName from the required tv_name TextView in
 * source and clears it again on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class GoodsActAdapter$ActRedBagHolder_ViewBinding implements Unbinder {
  private GoodsActAdapter.ActRedBagHolder target;

  @UiThread
  public GoodsActAdapter$ActRedBagHolder_ViewBinding(GoodsActAdapter.ActRedBagHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: the local copy is checked, then this.target is nulled so a repeat
    // call throws.
    GoodsActAdapter.ActRedBagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
