/*
 * Binds ModifyContentActivity's loading layout and content EditText from the given view, or from
 * the window's decor view when the one-argument constructor is used. unbind nulls both fields and
 * the target.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class ModifyContentActivity_ViewBinding implements Unbinder {
  private ModifyContentActivity target;

  @UiThread
  public ModifyContentActivity_ViewBinding(ModifyContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyContentActivity_ViewBinding(ModifyContentActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyContentActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.etContent = null;
  }
}
