/*
 * Binds SingleSelectPop's cancel, OK and wheel fields to views in its inflated layout by id, and
 * fails at construction if any of them is missing or has the wrong type. unbind nulls those fields
 * and throws if it is called a second time. No click handling is set up here, because the pop
 * class attaches its own listeners.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fenrofen.bcwmall.R;

public class SingleSelectPop_ViewBinding implements Unbinder {
  private SingleSelectPop target;

  @UiThread
  public SingleSelectPop_ViewBinding(SingleSelectPop target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'wheelPicker'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSelectPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.wheelPicker = null;
  }
}
