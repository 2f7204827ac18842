/*
 * Binds TradePop's wheel field by id and routes both Cancel and OK clicks to its single
 * onViewClicked, which tells them apart by view id. The two button views are kept here only so
 * unbind can remove their listeners. unbind also nulls the wheel field and throws if the bindings
 * were already cleared. Each listener is a DebouncingOnClickListener, which drops clicks that
 * arrive in quick succession.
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

public class TradePop_ViewBinding implements Unbinder {
  private TradePop target;

  private View tvCancelView;

  private View tvOkView;

  @UiThread
  public TradePop_ViewBinding(final TradePop target, View source) {
    this.target = target;

    View view;
    target.wheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'wheelPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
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
    TradePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelPicker = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
