/*
 * Binds CityPop to its inflated layout. It finds the cancel and ok text views and both wheel
 * pickers by id and stores them in the target's fields. Clicks on cancel and ok go to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners once; a
 * second call throws IllegalStateException.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fenrofen.bcwmall.R;

public class CityPop_ViewBinding implements Unbinder {
  private CityPop target;

  private View cancelView;

  private View okView;

  @UiThread
  public CityPop_ViewBinding(CityPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the given description, when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can detach this click listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pWheelPicker = Utils.findRequiredViewAsType(source, R.id.pWheelPicker, "field 'pWheelPicker'", WheelPicker.class);
    target.cWheelPicker = Utils.findRequiredViewAsType(source, R.id.cWheelPicker, "field 'cWheelPicker'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPop target = this.target;
    // target is nulled just below, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.pWheelPicker = null;
    target.cWheelPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
