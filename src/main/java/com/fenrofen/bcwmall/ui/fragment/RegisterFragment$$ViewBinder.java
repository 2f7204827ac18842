/*
 * Connects a RegisterFragment's layout views to its fields and click handlers. bind looks up each
 * required view by id in source, casts it to the field's widget type and stores it on the target.
 * It then attaches a DebouncingOnClickListener that forwards taps to the matching fragment method.
 * unbind clears the six view fields again. Two views get only a listener and no field, and three
 * login icons share one handler that tells them apart by view id.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that error, so a layout lacking any of these ids fails at bind time.
    view = (View) finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = (EditText) finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = (View) finder.findRequiredView(source, R.id.etSMSCaptcha, "field 'etSMSCpatcha'");
    target.etSMSCpatcha = (EditText) finder.castView(view, R.id.etSMSCaptcha, "field 'etSMSCpatcha'");
    // The confirm-password view is stored in etPassword, which is the field onRegisterClick reads
    // as the password.
    view = (View) finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.etConfirmPassword, "field 'etPassword'");
    view = (View) finder.findRequiredView(source, R.id.btnGetSMSCaptcha, "field 'btnGetSMSCatpcha' and method 'onClick'");
    target.btnGetSMSCatpcha = (TextView) finder.castView(view, R.id.btnGetSMSCaptcha, "field 'btnGetSMSCatpcha'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no parameter, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = (Button) finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPWDeye' and method 'onSwitchHiddenClick'");
    target.ivPWDeye = (ImageView) finder.castView(view, R.id.iv_pwd_eye, "field 'ivPWDeye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchHiddenClick(p0);
      }
    });
    // tvRegisterAgreement has no field, only a listener, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tvRegisterAgreement, "method 'onAgreementClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
    // iv_wexin_login, iv_qq_login and iv_weibo_login each get their own listener, but all call
    // onClickThirdLogin, which switches on the view id.
    view = (View) finder.findRequiredView(source, R.id.iv_wexin_login, "method 'onClickThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qq_login, "method 'onClickThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_weibo_login, "method 'onClickThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled and the listeners stay on the views, so fragment callbacks that
    // run after unbind see null fields.
    target.etUserName = null;
    target.etSMSCpatcha = null;
    target.etPassword = null;
    target.btnGetSMSCatpcha = null;
    target.btnRegister = null;
    target.ivPWDeye = null;
  }
}
