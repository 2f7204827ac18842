/*
 * Binds PickUpActivity's two input fields, confirm button and web view by id through ButterKnife.
 * Debounced clicks on the confirm button go to the activity's no-argument onClick, and unbind
 * clears the four fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class PickUpActivity$$ViewBinder<T extends PickUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etCard, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.etCard, "field 'etCard'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The activity's onClick takes no argument, so the clicked view p0 is dropped.
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.etPwd = null;
    target.etCard = null;
    target.btnConfim = null;
    target.webView = null;
  }
}
