/*
 * Looks up each view the reset-password screen needs in the given source and stores the cast views
 * in the target's fields. It attaches debounced click listeners that call the target's handlers,
 * and unbind clears the same five fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etSMSCaptcha, "field 'etSMSCpatcha'");
    target.etSMSCpatcha = finder.castView(view, R.id.etSMSCaptcha, "field 'etSMSCpatcha'");
    // The field named etPassword is filled from the etConfirmPassword id, and the activity reads
    // the new password from this view.
    view = finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etConfirmPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnGetSMSCaptcha, "field 'btnGetSMSCatpcha' and method 'onClick'");
    target.btnGetSMSCatpcha = finder.castView(view, R.id.btnGetSMSCaptcha, "field 'btnGetSMSCatpcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captcha button's handler takes no argument, so the clicked view is dropped here,
        // unlike the two handlers below.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPWDeye' and method 'onSwitchHiddenClick'");
    target.ivPWDeye = finder.castView(view, R.id.iv_pwd_eye, "field 'ivPWDeye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchHiddenClick(p0);
      }
    });
    // The completion button is wired to a handler but kept in no field, which is why unbind does
    // not clear it.
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUserName = null;
    target.etSMSCpatcha = null;
    target.etPassword = null;
    target.btnGetSMSCatpcha = null;
    target.ivPWDeye = null;
  }
}
