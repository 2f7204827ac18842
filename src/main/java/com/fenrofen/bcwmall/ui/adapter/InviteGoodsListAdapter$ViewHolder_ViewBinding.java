/*
 * Looks up the six views of an InviteGoodsListAdapter.ViewHolder row by id and stores them in the
 * holder's fields; unbind clears them again.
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

public class InviteGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteGoodsListAdapter.ViewHolder target;

  @UiThread
  public InviteGoodsListAdapter$ViewHolder_ViewBinding(InviteGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another type.
    // tvOriginPrice must be a LineTextView, not just a TextView.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields, so a second call reaches the exception
    // rather than clearing an already released holder.
    InviteGoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgGoods = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.llShare = null;
  }
}
