/*
 * Binds the two password fields and their eye icons for the third-party password screen. Clicks on
 * both icons and on the OK button all go to the single onClick(View), which gets the clicked view
 * and switches on its id. unbind clears the four fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class ThirdSetPWDActivity$$ViewBinder<T extends ThirdSetPWDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_ensure_pwd, "field 'etEnsurePwd'");
    target.etEnsurePwd = finder.castView(view, R.id.et_ensure_pwd, "field 'etEnsurePwd'");
    // Each eye icon is kept in a field, so the handler can read and flip its selected state, and
    // each also gets a listener.
    view = finder.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPwdEye' and method 'onClick'");
    target.ivPwdEye = finder.castView(view, R.id.iv_pwd_eye, "field 'ivPwdEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ensure_eye, "field 'ivEnsureEye' and method 'onClick'");
    target.ivEnsureEye = finder.castView(view, R.id.iv_ensure_eye, "field 'ivEnsureEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The OK button has a listener but no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.etEnsurePwd = null;
    target.ivPwdEye = null;
    target.ivEnsureEye = null;
  }
}
