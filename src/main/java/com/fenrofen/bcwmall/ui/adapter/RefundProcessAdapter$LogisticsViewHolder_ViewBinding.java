/*
 * Binds the two indicator layouts and the state, date and description texts of a
 * RefundProcessAdapter.LogisticsViewHolder to its row views, and clears those references in
 * unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class RefundProcessAdapter$LogisticsViewHolder_ViewBinding implements Unbinder {
  private RefundProcessAdapter.LogisticsViewHolder target;

  @UiThread
  public RefundProcessAdapter$LogisticsViewHolder_ViewBinding(RefundProcessAdapter.LogisticsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view has a different type. The
    // quoted field name goes into that error.
    target.llIndicatorBottom = Utils.findRequiredViewAsType(source, R.id.ll_indicator_bottom, "field 'llIndicatorBottom'", LinearLayout.class);
    target.llIndicatorOther = Utils.findRequiredViewAsType(source, R.id.ll_indicator_other, "field 'llIndicatorOther'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProcessAdapter.LogisticsViewHolder target = this.target;
    // A second unbind throws, since the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIndicatorBottom = null;
    target.llIndicatorOther = null;
    target.tvState = null;
    target.tvDate = null;
    target.tvDescription = null;
  }
}
