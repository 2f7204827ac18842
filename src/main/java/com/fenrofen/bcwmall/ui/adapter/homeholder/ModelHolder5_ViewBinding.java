/*
 * Fills and clears the nine view fields of a ModelHolder5 for one item layout. The constructor
 * resolves each child of source by its resource ID, checks it against the expected widget class
 * and assigns it to the holder. unbind reverses this by setting every field to null and forgetting
 * the holder, so a later unbind on the same object throws.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder5_ViewBinding implements Unbinder {
  private ModelHolder5 target;

  /**
   * Throws if any ID is absent or has the wrong type, which leaves the holder partly filled:
   * fields assigned before the failing lookup keep their views.
   */
  @UiThread
  public ModelHolder5_ViewBinding(ModelHolder5 target, View source) {
    this.target = target;

    target.nivGoods = Utils.findRequiredViewAsType(source, R.id.niv_goods, "field 'nivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
    // ll_container is looked up like the other views, so any layout used with this holder must
    // contain it.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivGoods = null;
    target.tvTitle = null;
    target.tvShopPrice = null;
    target.tvVipPrice = null;
    target.tvOriginPrice = null;
    target.imgCart = null;
    target.flowTag = null;
    target.tvActivityLabel = null;
    target.llContainer = null;
  }
}
