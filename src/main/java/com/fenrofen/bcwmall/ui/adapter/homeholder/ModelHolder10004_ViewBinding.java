/*
 * Wires a ModelHolder10004 to its views. The constructor looks up each id in the source view and
 * assigns the cast result to the matching field, and unbind clears those fields again. One
 * instance serves one target and can be unbound only once.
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

public class ModelHolder10004_ViewBinding implements Unbinder {
  private ModelHolder10004 target;

  @UiThread
  public ModelHolder10004_ViewBinding(ModelHolder10004 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout missing any of these seven ids therefore fails when
    // the holder is created.
    target.nivGood = Utils.findRequiredViewAsType(source, R.id.niv_good, "field 'nivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder10004 target = this.target;
    // A second unbind throws here, because the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivGood = null;
    target.tvTitle = null;
    target.imgCart = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.tvVipPrice = null;
    target.flowTag = null;
  }
}
