/*
 * ButterKnife binding for GoodsAdapter.GoodViewHolder: the constructor fills all eight view fields
 * from source, each looked up by id and cast to the field's type, and unbind nulls the same eight.
 * A missing id or a wrong view type makes the lookup throw while the holder is being built.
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

public class GoodsAdapter$GoodViewHolder_ViewBinding implements Unbinder {
  private GoodsAdapter.GoodViewHolder target;

  @UiThread
  public GoodsAdapter$GoodViewHolder_ViewBinding(GoodsAdapter.GoodViewHolder target, View source) {
    this.target = target;

    target.nivGoods = Utils.findRequiredViewAsType(source, R.id.niv_goods, "field 'nivGoods'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    // flow_tag is looked up as a LinearLayout, so the item layout must declare that id on a
    // LinearLayout or a subclass of it.
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.GoodViewHolder target = this.target;
    // Only the first unbind succeeds; target is set to null next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivGoods = null;
    target.tvMainTitle = null;
    target.flowTag = null;
    target.tvShopPrice = null;
    target.tvVipPrice = null;
    target.imgCart = null;
    target.tvOriginPrice = null;
    target.tvActivityLabel = null;
  }
}
