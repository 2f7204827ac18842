/*
 * Connects NormalAdapter.ViewHolder fields to the views of an inflated card layout and later
 * releases them. The constructor looks up each view by id and assigns it to the holder, and unbind
 * clears those fields and may run only once.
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

public class NormalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NormalAdapter.ViewHolder target;

  @UiThread
  public NormalAdapter$ViewHolder_ViewBinding(NormalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rivGift = Utils.findRequiredViewAsType(source, R.id.riv_gift, "field 'rivGift'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivGift = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvOriginPrice = null;
    target.tvVipPrice = null;
    target.tvBuy = null;
  }
}
