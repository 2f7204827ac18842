/*
 * Looks up the image, title, price, discount, button and label views of one VIP gift row inside
 * the source view and assigns them to the holder's fields. Each lookup is required, so a missing
 * id or a view of another type makes the constructor throw. unbind first takes and clears the
 * holder reference and then nulls the eight fields; a second call finds the reference null and
 * throws IllegalStateException.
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

public class VipGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipGiftAdapter.ViewHolder target;

  @UiThread
  public VipGiftAdapter$ViewHolder_ViewBinding(VipGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image is bound as a plain ImageView, so any ImageView subclass under this id in the
    // layout is accepted.
    target.rivGift = Utils.findRequiredViewAsType(source, R.id.riv_gift, "field 'rivGift'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'tvVipDiscount'", TextView.class);
    target.llVipLabel = Utils.findRequiredViewAsType(source, R.id.ll_vip_label, "field 'llVipLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivGift = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvShopPrice = null;
    target.tvVipPrice = null;
    target.tvBuy = null;
    target.tvVipDiscount = null;
    target.llVipLabel = null;
  }
}
