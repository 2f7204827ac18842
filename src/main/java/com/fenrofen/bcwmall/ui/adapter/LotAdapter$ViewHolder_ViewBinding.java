/*
 * Binds the eight views of a LotAdapter row into its ViewHolder fields and clears them again. The
 * constructor looks each id up under source and stores the typed view in the matching field;
 * unbind nulls the same fields and drops the holder, so a binding can be released only once.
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
import com.fenrofen.bcwmall.widget.LineTextView;

public class LotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotAdapter.ViewHolder target;

  @UiThread
  public LotAdapter$ViewHolder_ViewBinding(LotAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted field name only labels that error.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLot = Utils.findRequiredViewAsType(source, R.id.tv_lot, "field 'tvLot'", TextView.class);
    target.tvLotPrice = Utils.findRequiredViewAsType(source, R.id.tv_lot_price, "field 'tvLotPrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", LineTextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgLabel = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvLot = null;
    target.tvLotPrice = null;
    target.tvShopPrice = null;
    target.btnAction = null;
  }
}
