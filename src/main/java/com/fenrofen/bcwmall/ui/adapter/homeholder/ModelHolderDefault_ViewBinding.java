/*
 * Looks up tv_name in the source view as a TextView, stores it in a ModelHolderDefault, and clears
 * it again on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderDefault_ViewBinding implements Unbinder {
  private ModelHolderDefault target;

  @UiThread
  public ModelHolderDefault_ViewBinding(ModelHolderDefault target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderDefault target = this.target;
    // Guards against releasing twice: after the first unbind, target is null, so any further call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
