/*
 * Connects a ModelHolder20002 to its item views. The constructor looks up ten ids under the source
 * view, casts each to its field's type and stores it on the target, and unbind clears the same ten
 * fields. One instance binds one target and can be unbound once.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder20002_ViewBinding implements Unbinder {
  private ModelHolder20002 target;

  @UiThread
  public ModelHolder20002_ViewBinding(ModelHolder20002 target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvDachang = Utils.findRequiredViewAsType(source, R.id.tv_dachang, "field 'tvDachang'", TextView.class);
    // pb_buyed must be a ProgressBar and tv_origin_price a LineTextView. A missing id or another
    // view type throws IllegalStateException naming the field.
    target.pbBuyed = Utils.findRequiredViewAsType(source, R.id.pb_buyed, "field 'pbBuyed'", ProgressBar.class);
    target.tvPbValue = Utils.findRequiredViewAsType(source, R.id.tv_pb_value, "field 'tvPbValue'", TextView.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is nulled before the field writes. A second
    // unbind therefore throws instead of clearing a holder that was already released.
    ModelHolder20002 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.tvVipPrice = null;
    target.tvDachang = null;
    target.pbBuyed = null;
    target.tvPbValue = null;
    target.flowTag = null;
  }
}
