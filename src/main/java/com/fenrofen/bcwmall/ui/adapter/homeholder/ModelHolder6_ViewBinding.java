/*
 * Assigns and clears the one image field of a ModelHolder6. The constructor looks up img_sdw in
 * source as an ImageView, and unbind sets it back to null.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolder6_ViewBinding implements Unbinder {
  private ModelHolder6 target;

  @UiThread
  public ModelHolder6_ViewBinding(ModelHolder6 target, View source) {
    this.target = target;

    target.imgSdw = Utils.findRequiredViewAsType(source, R.id.img_sdw, "field 'imgSdw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder6 target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSdw = null;
  }
}
