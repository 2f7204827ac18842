/*
 * Connects BirthdayPop's cancel and OK text views and its wheel date picker, found under the given
 * root, to the target's fields. Both buttons send clicks to target.onViewClicked, which tells them
 * apart by view id. unbind clears the fields and listeners and may run only once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CustomWheelDatePicker;

public class BirthdayPop_ViewBinding implements Unbinder {
  private BirthdayPop target;

  /**
   * Held separately so unbind can remove the listeners after the target's fields are nulled.
   */
  private View tvCancelView;

  private View tvOkView;

  @UiThread
  public BirthdayPop_ViewBinding(final BirthdayPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'wheelPicker'", CustomWheelDatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayPop target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.wheelPicker = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
