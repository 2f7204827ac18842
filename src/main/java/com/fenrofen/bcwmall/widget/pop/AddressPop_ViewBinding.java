/*
 * Connects AddressPop's three wheel pickers to views in the layout and sends taps on both
 * tv_cancel and tv_ok to the same onViewClicked, which tells them apart by view id. A missing id
 * or wrong view class makes the lookup throw. unbind clears the fields and both listeners, and a
 * second unbind throws because target is already null.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fenrofen.bcwmall.R;

public class AddressPop_ViewBinding implements Unbinder {
  private AddressPop target;

  private View viewTvCancel;

  private View viewTvOk;

  @UiThread
  public AddressPop_ViewBinding(final AddressPop target, View source) {
    this.target = target;

    View view;
    target.pWheelPicker = Utils.findRequiredViewAsType(source, R.id.pWheelPicker, "field 'pWheelPicker'", WheelPicker.class);
    target.cWheelPicker = Utils.findRequiredViewAsType(source, R.id.cWheelPicker, "field 'cWheelPicker'", WheelPicker.class);
    target.dWheelPicker = Utils.findRequiredViewAsType(source, R.id.dWheelPicker, "field 'dWheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    // Debouncing collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pWheelPicker = null;
    target.cWheelPicker = null;
    target.dWheelPicker = null;

    // Removing the listeners stops the views from holding the AddressPop after unbind.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
