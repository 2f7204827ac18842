/*
 * Attaches RelationMobileActivity's phone and captcha inputs and its captcha button by id. The
 * captcha button and the OK button both route clicks to onClickOK, passing the clicked view.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class RelationMobileActivity$$ViewBinder<T extends RelationMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etSMSCaptcha, "field 'etSMSCaptcha'");
    target.etSMSCaptcha = finder.castView(view, R.id.etSMSCaptcha, "field 'etSMSCaptcha'");
    view = finder.findRequiredView(source, R.id.btnGetSMSCaptcha, "field 'btnGetSMSCaptcha' and method 'onClickOK'");
    target.btnGetSMSCaptcha = finder.castView(view, R.id.btnGetSMSCaptcha, "field 'btnGetSMSCaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing p0 lets onClickOK tell the two buttons apart by id.
        target.onClickOK(p0);
      }
    });
    // btn_ok is looked up only for its listener, so it has no field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClickOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOK(p0);
      }
    });
  }

  /**
   * The activity's countdown callback checks for these nulled fields once the screen is destroyed.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etSMSCaptcha = null;
    target.btnGetSMSCaptcha = null;
  }
}
