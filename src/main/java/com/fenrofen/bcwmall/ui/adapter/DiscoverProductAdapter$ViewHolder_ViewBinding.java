/*
 * Assigns the nine view fields of a DiscoverProductAdapter.ViewHolder by looking up each id in the
 * inflated product row, and clears them in unbind. The original price is typed as LineTextView and
 * the tag area as LinearLayout, so the row layout must declare views of those classes under those
 * ids. unbind nulls the holder reference first, which makes a repeated call throw
 * IllegalStateException.
 */
package com.fenrofen.bcwmall.ui.adapter;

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

public class DiscoverProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverProductAdapter.ViewHolder target;

  @UiThread
  public DiscoverProductAdapter$ViewHolder_ViewBinding(DiscoverProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // An id missing under source, or a view that cannot be cast to the requested class, makes this
    // lookup throw with the quoted field name in the message.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductSecond = Utils.findRequiredViewAsType(source, R.id.tv_product_second, "field 'tvProductSecond'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a second unbind fail fast.
    this.target = null;

    target.imgProduct = null;
    target.tvProductTitle = null;
    target.tvProductSecond = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.tvVipPrice = null;
    target.imgCart = null;
    target.flowTag = null;
    target.tvActivityLabel = null;
  }
}
