/*
 * Binds GenderWheelFragment's wheel view and wires three click targets: btn_ok and btn_cancel both
 * call onClickView, which tells them apart by view id, and back_click calls onBackGroundClick.
 * unbind clears only the wheel field; the listeners stay on their views.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.spinnerwheel.WheelVerticalView;

public class GenderWheelFragment$$ViewBinder<T extends GenderWheelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gender_wheel, "field 'genderWheel'");
    target.genderWheel = finder.castView(view, R.id.gender_wheel, "field 'genderWheel'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClickView'");
    // Each listener is debounced, so taps arriving in quick succession run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_click, "method 'onBackGroundClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackGroundClick takes no argument, so the clicked view is not passed on.
        target.onBackGroundClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.genderWheel = null;
  }
}
