/*
 * Connects GoodsSharePop to its inflated layout. The constructor looks up nine views by id and
 * assigns them to the pop's fields. It then attaches debouncing click listeners to the share, save
 * and close views, and all three forward to the one onViewClicked method, which tells them apart
 * by view id. unbind undoes both steps and must be called at most once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class GoodsSharePop_ViewBinding implements Unbinder {
  private GoodsSharePop target;

  /**
   * The three listener views are kept here, not on the pop, so unbind can clear the listeners it
   * set.
   */
  private View llWechatMiniView;

  private View llSavePicView;

  private View imgCloseView;

  @UiThread
  public GoodsSharePop_ViewBinding(final GoodsSharePop target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type. A layout edit that drops one of these ids therefore breaks construction of
    // the pop.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvShareEarn = Utils.findRequiredViewAsType(source, R.id.tv_share_earn, "field 'tvShareEarn'", TextView.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_wechat_mini, "method 'onViewClicked'");
    llWechatMiniView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables, so a fast
    // double tap does not run the share or save path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_pic, "method 'onViewClicked'");
    llSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSharePop target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvShopPrice = null;
    target.tvVipPrice = null;
    target.tvName = null;
    target.llContainer = null;
    target.rlParent = null;
    target.imgQrcode = null;
    target.tvShareEarn = null;
    target.tvShareDesc = null;

    llWechatMiniView.setOnClickListener(null);
    llWechatMiniView = null;
    llSavePicView.setOnClickListener(null);
    llSavePicView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
