/*
 * Wires the login fragment's views to its fields and click handlers. bind looks up each required
 * view by id in the source and stores it in the matching target field. Clickable views also get a
 * debouncing listener that calls the target's method. The three social-login icons share one
 * handler and get no field. unbind clears the field references, so bind must run before any of
 * these fields are read, and after unbind they are null again.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the string only names the
    // field or method in that failure message.
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etConfirmPassword, "field 'etPassword'");
    // The same view object receives both the field assignment and the click listener, so the local
    // is reused until the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPWDeye' and method 'onSwitchHiddenClick'");
    target.ivPWDeye = finder.castView(view, R.id.iv_pwd_eye, "field 'ivPWDeye'");
    // The debouncing listener ignores clicks that arrive before the previous click's queued reset
    // has run, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSwitchHiddenClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onButtonLoginClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onForgetPwdClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgetPwdClick(p0);
      }
    });
    // The icons need only a listener, so there is no castView or field for them.
    view = finder.findRequiredView(source, R.id.iv_wexin_login, "method 'onClickThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq_login, "method 'onClickThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weibo_login, "method 'onClickThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickThirdLogin(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etPassword = null;
    target.ivPWDeye = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
  }
}
