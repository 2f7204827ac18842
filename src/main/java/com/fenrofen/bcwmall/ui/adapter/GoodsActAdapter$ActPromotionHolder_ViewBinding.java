/*
 * ButterKnife binding for ActPromotionHolder: the constructor finds the required flow_promotion
 * FlowLayout in source, failing if it is missing or of another type, and stores it in
 * flowPromotion; unbind drops it again.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.wefika.flowlayout.FlowLayout;

public class GoodsActAdapter$ActPromotionHolder_ViewBinding implements Unbinder {
  private GoodsActAdapter.ActPromotionHolder target;

  @UiThread
  public GoodsActAdapter$ActPromotionHolder_ViewBinding(GoodsActAdapter.ActPromotionHolder target,
      View source) {
    this.target = target;

    target.flowPromotion = Utils.findRequiredViewAsType(source, R.id.flow_promotion, "field 'flowPromotion'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActAdapter.ActPromotionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind call hit the exception above.
    this.target = null;

    target.flowPromotion = null;
  }
}
