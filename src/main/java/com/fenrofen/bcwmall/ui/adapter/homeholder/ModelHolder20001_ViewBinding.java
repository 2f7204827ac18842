/*
 * Connects a ModelHolder20001 to its item views. The constructor resolves each of the ten ids
 * under the source view, casts it to the field's type and stores it in the target. unbind reverses
 * this by nulling the same ten fields. The binding keeps its target until unbind, which can run
 * only once.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder20001_ViewBinding implements Unbinder {
  private ModelHolder20001 target;

  @UiThread
  public ModelHolder20001_ViewBinding(ModelHolder20001 target, View source) {
    this.target = target;

    // Any id that is absent, or bound to a view of another type, throws IllegalStateException
    // naming the field. Holder creation then fails instead of leaving a null field.
    target.nivGoods = Utils.findRequiredViewAsType(source, R.id.niv_goods, "field 'nivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvFireSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_fire_sale_count, "field 'tvFireSaleCount'", TextView.class);
    target.rlFireSale = Utils.findRequiredViewAsType(source, R.id.rl_fire_sale, "field 'rlFireSale'", RelativeLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    // tv_origin_price must be a LineTextView, not just any TextView, or the type check fails.
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolder20001 target = this.target;
    // Because this.target is cleared first, a repeat call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivGoods = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvFireSaleCount = null;
    target.rlFireSale = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.llContainer = null;
    target.flowTag = null;
    target.tvActivityLabel = null;
  }
}
