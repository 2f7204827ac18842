/*
 * Connects the search page's card and password inputs and its confirm button to the activity's
 * fields. Debounced button clicks are forwarded to onClick, and unbind nulls all three fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class PickUpOrderSearchActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.PickUpOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etCard, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.etCard, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPwd = null;
    target.etCard = null;
    target.btnConfim = null;
  }
}
