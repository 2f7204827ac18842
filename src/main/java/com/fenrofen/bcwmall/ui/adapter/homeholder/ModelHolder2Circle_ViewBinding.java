/*
 * Assigns ll_area_layout, img_icon and tv_title from the source view to a ModelHolder2Circle's
 * fields, each cast to the field's type. A missing id or mismatched type throws
 * IllegalStateException naming the field. unbind nulls the three fields and throws if the bindings
 * were already cleared.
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
import com.fenrofen.bcwmall.widget.NoPaddingTextView;

public class ModelHolder2Circle_ViewBinding implements Unbinder {
  private ModelHolder2Circle target;

  @UiThread
  public ModelHolder2Circle_ViewBinding(ModelHolder2Circle target, View source) {
    this.target = target;

    target.llAreaLayout = Utils.findRequiredViewAsType(source, R.id.ll_area_layout, "field 'llAreaLayout'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // tv_title must be a NoPaddingTextView; a plain TextView under that id fails the type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NoPaddingTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder2Circle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAreaLayout = null;
    target.imgIcon = null;
    target.tvTitle = null;
  }
}
