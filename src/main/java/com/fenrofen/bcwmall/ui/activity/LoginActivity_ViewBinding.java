/*
 * Connects LoginActivity's view fields and click handlers to the views under a root view. The
 * constructor finds each required view by id, casts it into the activity field where one exists,
 * and attaches a DebouncingOnClickListener that forwards the tap to the matching activity method.
 * The views are also kept in fields here so unbind can detach every listener and clear every
 * reference, leaving the activity's view fields null.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it, so a second unbind throws.
   */
  private LoginActivity target;

  /**
   * Holds each clicked view so unbind can remove its listener. rl_content, img_left, btn_login,
   * btn_wechat and the two protocol views are kept only here, with no activity field.
   */
  private View btnGetCodeView;

  private View imgProtocolCheckView;

  private View rlContentView;

  private View imgLeftView;

  private View btnLoginView;

  private View btnWechatView;

  private View tvProtocol1View;

  private View tvProtocol2View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set;
    // LoginActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has the wrong type; the quoted text is used in that
    // failure message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_get_code is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_protocol_check, "field 'imgProtocolCheck' and method 'onCheckClicked'");
    target.imgProtocolCheck = Utils.castView(view, R.id.img_protocol_check, "field 'imgProtocolCheck'", ImageView.class);
    imgProtocolCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onCheckClicked takes no argument, so the view is not passed.
        target.onCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onBlankClicked'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlankClicked();
      }
    });
    // These views have no activity field; each one only forwards taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    tvProtocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, which is why onUpdate checks btnGetCode before
    // touching it.
    target.loadingLayout = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.imgProtocolCheck = null;

    // Each listener is detached before its reference is dropped so the view no longer calls back
    // into the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    imgProtocolCheckView.setOnClickListener(null);
    imgProtocolCheckView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    tvProtocol1View.setOnClickListener(null);
    tvProtocol1View = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
  }
}
