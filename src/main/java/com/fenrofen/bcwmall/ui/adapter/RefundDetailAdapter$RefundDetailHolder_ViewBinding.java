/*
 * Binds the key and value TextViews of a RefundDetailAdapter.RefundDetailHolder to its item views,
 * and clears them again in unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class RefundDetailAdapter$RefundDetailHolder_ViewBinding implements Unbinder {
  private RefundDetailAdapter.RefundDetailHolder target;

  @UiThread
  public RefundDetailAdapter$RefundDetailHolder_ViewBinding(RefundDetailAdapter.RefundDetailHolder target, View source) {
    this.target = target;

    // Throws if tv_key or tv_value is missing from source or is not a TextView, naming the field
    // in the message.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailAdapter.RefundDetailHolder target = this.target;
    // Calling unbind twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
