/*
 * Binds the bonus dialog's list and close button. bind stores the recycler view and the button in
 * the target and routes debounced close clicks to the target's no-argument onClick. unbind nulls
 * both fields.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class OrderBonusFragment$$ViewBinder<T extends OrderBonusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.btnClose = null;
  }
}
