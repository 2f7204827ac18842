/*
 * Wires a ModelHolder7 to its image and content views and releases them afterwards. The
 * constructor does the lookups; unbind sets both fields and the holder reference to null, so it
 * succeeds only once.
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

public class ModelHolder7_ViewBinding implements Unbinder {
  private ModelHolder7 target;

  @UiThread
  public ModelHolder7_ViewBinding(ModelHolder7 target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    // The rl_content view must be a LinearLayout, or this type check throws.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder7 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.rlContent = null;
  }
}
