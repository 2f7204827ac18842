/*
 * Looks up each view of one scene goods row by id inside the source view and stores it in the
 * matching field of the given holder, so that unbind can clear those fields again. The constructor
 * runs on the UI thread once per holder. Each lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another type under it, makes construction throw instead of leaving
 * a field null. unbind drops the holder reference first, so a second call finds it null and
 * throws.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class SceneGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private SceneGoodsAdapter.ViewHolder target;

  @UiThread
  public SceneGoodsAdapter$ViewHolder_ViewBinding(SceneGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvLimitTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_title, "field 'tvLimitTitle'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.imgSceneRemind = Utils.findRequiredViewAsType(source, R.id.img_scene_remind, "field 'imgSceneRemind'", ImageView.class);
    target.tvGoodsBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_buy, "field 'tvGoodsBuy'", TextView.class);
    target.tvGoodsReady = Utils.findRequiredViewAsType(source, R.id.tv_goods_ready, "field 'tvGoodsReady'", TextView.class);
    target.tvGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_goods_empty, "field 'tvGoodsEmpty'", TextView.class);
    target.rlBuyed = Utils.findRequiredViewAsType(source, R.id.rl_buyed, "field 'rlBuyed'", RelativeLayout.class);
    target.pbBuyed = Utils.findRequiredViewAsType(source, R.id.pb_buyed, "field 'pbBuyed'", ProgressBar.class);
    target.tvPbValue = Utils.findRequiredViewAsType(source, R.id.tv_pb_value, "field 'tvPbValue'", TextView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind call fails the check above.
    this.target = null;

    target.imgGoods = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.tvLimitTitle = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.imgSceneRemind = null;
    target.tvGoodsBuy = null;
    target.tvGoodsReady = null;
    target.tvGoodsEmpty = null;
    target.rlBuyed = null;
    target.pbBuyed = null;
    target.tvPbValue = null;
    target.lineView = null;
  }
}
