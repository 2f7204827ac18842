/*
 * Wires ExitPayPop's leave and dismiss buttons to onViewClicked through debouncing click
 * listeners. No target fields are bound, so unbind only detaches the two listeners, and a second
 * call throws IllegalStateException.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ExitPayPop_ViewBinding implements Unbinder {
  private ExitPayPop target;

  private View leaveView;

  private View dismissView;

  @UiThread
  public ExitPayPop_ViewBinding(ExitPayPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_leave, "method 'onViewClicked'");
    // Kept so unbind can remove this listener.
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the listeners makes any later unbind call throw.
    target = null;

    leaveView.setOnClickListener(null);
    leaveView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
