/*
 * Binds ModelHolderTopNews by finding the up-down switcher and the linear container by id in the
 * source view. Each lookup is required, so a layout missing either id fails at construction.
 * unbind nulls both fields and the back-reference.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.viewswitcher.UpDownViewSwitcher;
import com.fenrofen.bcwmall.R;

public class ModelHolderTopNews_ViewBinding implements Unbinder {
  private ModelHolderTopNews target;

  @UiThread
  public ModelHolderTopNews_ViewBinding(ModelHolderTopNews target, View source) {
    this.target = target;

    target.updownSwitcher = Utils.findRequiredViewAsType(source, R.id.updown_switcher, "field 'updownSwitcher'", UpDownViewSwitcher.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderTopNews target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updownSwitcher = null;
    target.llContainer = null;
  }
}
