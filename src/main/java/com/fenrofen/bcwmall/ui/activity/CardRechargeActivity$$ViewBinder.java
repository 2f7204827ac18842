/*
 * Binds the four views of the card recharge screen into the activity's fields and routes taps on
 * the confirm button to its no-argument onClick. Every lookup is required, so a layout missing any
 * of these ids makes bind throw instead of leaving a field null.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class CardRechargeActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.CardRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etId, "field 'etId'");
    target.etId = finder.castView(view, R.id.etId, "field 'etId'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    // The debouncing listener drops a second tap that arrives before the main thread has
    // re-enabled it, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  /**
   * Clears only the field references; the click listener stays attached to the confirm button view
   * itself.
   */
  @Override
  public void unbind(T target) {
    target.etId = null;
    target.etPwd = null;
    target.btnConfim = null;
    target.webView = null;
  }
}
