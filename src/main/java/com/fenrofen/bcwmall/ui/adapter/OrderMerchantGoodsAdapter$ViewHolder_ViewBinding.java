/*
 * Stores the image, name, price, SKU text and quantity views of a cart-goods row in an
 * OrderMerchantGoodsAdapter.ViewHolder, and nulls them on unbind. The target is cleared on the
 * first unbind, so calling it again throws IllegalStateException.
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

public class OrderMerchantGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMerchantGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderMerchantGoodsAdapter$ViewHolder_ViewBinding(OrderMerchantGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the row or holds a view of
    // another type.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMerchantGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSku = null;
    target.tvNum = null;
  }
}
