/*
 * Assigns ll_area_layout and img_icon from the source view to a ModelHolder2Rectangle, failing
 * with IllegalStateException if either is missing or of another type. unbind drops the target,
 * nulls both fields and throws on a second call, so each instance binds one holder once.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolder2Rectangle_ViewBinding implements Unbinder {
  private ModelHolder2Rectangle target;

  @UiThread
  public ModelHolder2Rectangle_ViewBinding(ModelHolder2Rectangle target, View source) {
    this.target = target;

    target.llAreaLayout = Utils.findRequiredViewAsType(source, R.id.ll_area_layout, "field 'llAreaLayout'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder2Rectangle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAreaLayout = null;
    target.imgIcon = null;
  }
}
