/*
 * Binds the name, description and arrow views of a GoodsPromotionsAdapter.ViewHolder from its row,
 * and clears them on unbind. Each lookup throws if its id is absent or the view has the wrong
 * type. unbind nulls target before the fields, so a repeated call throws IllegalStateException.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class GoodsPromotionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPromotionsAdapter.ViewHolder target;

  @UiThread
  public GoodsPromotionsAdapter$ViewHolder_ViewBinding(GoodsPromotionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPromotionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes this binding single-use.
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.imgRightArrow = null;
  }
}
