/*
 * Assigns the BcwBanner with id banner_view in the source view to a ModelHolder1's bannerView
 * field, failing with IllegalStateException if it is missing or of another type. unbind nulls the
 * field and throws if it is called twice.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.BcwBanner;

public class ModelHolder1_ViewBinding implements Unbinder {
  private ModelHolder1 target;

  @UiThread
  public ModelHolder1_ViewBinding(ModelHolder1 target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BcwBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
