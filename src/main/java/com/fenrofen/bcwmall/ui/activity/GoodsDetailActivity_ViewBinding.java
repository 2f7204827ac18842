/*
 * Binds the goods-detail screen's views into fields of a GoodsDetailActivity and routes taps on
 * twelve views to the activity's single onViewClicked(View) handler. The two-argument constructor
 * looks up each id under the source view and casts it to the field's declared type. For each
 * clickable view it keeps a private reference and attaches a debouncing listener that calls back
 * into the activity. unbind later nulls every bound field and detaches every stored listener. A
 * binding is therefore built once and unbound at most once; a second unbind throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.badgeview.FillBadgeView;
import com.miverio.tools.countdown.CountMinusView;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;
import com.fenrofen.bcwmall.widget.LineTextView;
import com.zk.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it first, so a null value marks the binding as already
   * released.
   */
  private GoodsDetailActivity target;

  /**
   * Each view* field below holds a clickable view only so unbind can remove its listener later.
   * Some of them, such as the home, service and cart entries, have no matching field on the
   * activity.
   */
  private View viewLlProperty;

  private View viewLlAct;

  private View viewImgBanner;

  private View viewLlGoodsHome;

  private View viewLlGoodsService;

  private View viewLlGoodsCart;

  private View viewLlAddCart;

  private View viewLlDirectBuy;

  private View viewBtnLeftBlack;

  private View viewBtnLeftGray;

  private View viewRlMerchant;

  private View viewTvGoodsShare;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's layout are found. It
   * must run after setContentView, or the lookups find nothing and throw.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent. The quoted text
    // names the member that could not be bound, so a layout mismatch fails at bind time rather
    // than as a later null field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvSkuProperty = Utils.findRequiredViewAsType(source, R.id.tv_sku_property, "field 'tvSkuProperty'", TextView.class);
    target.cimgMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.cimg_merchant_avatar, "field 'cimgMerchantAvatar'", CircleImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // One lookup feeds both the llProperty field and the click listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_property, "field 'llProperty' and method 'onViewClicked'");
    target.llProperty = Utils.castView(view, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
    viewLlProperty = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FrameLayout.class);
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvGurantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGurantee'", TextView.class);
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_act, "field 'llAct' and method 'onViewClicked'");
    target.llAct = Utils.castView(view, R.id.ll_act, "field 'llAct'", LinearLayout.class);
    viewLlAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", FillBadgeView.class);
    target.tvSceneSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_sale_price, "field 'tvSceneSalePrice'", TextView.class);
    target.tvSceneOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_origin_price, "field 'tvSceneOriginPrice'", TextView.class);
    target.tvSceneVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_scene_vip_price, "field 'tvSceneVipPrice'", TextView.class);
    target.cmScene = Utils.findRequiredViewAsType(source, R.id.count_minus_scene, "field 'cmScene'", CountMinusView.class);
    target.llScene = Utils.findRequiredViewAsType(source, R.id.ll_scene, "field 'llScene'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.pbBuyed = Utils.findRequiredViewAsType(source, R.id.pb_buyed, "field 'pbBuyed'", ProgressBar.class);
    target.tvPbValue = Utils.findRequiredViewAsType(source, R.id.tv_pb_value, "field 'tvPbValue'", TextView.class);
    target.tvResetNumber = Utils.findRequiredViewAsType(source, R.id.tv_reset_number, "field 'tvResetNumber'", TextView.class);
    target.llYugao = Utils.findRequiredViewAsType(source, R.id.ll_yugao, "field 'llYugao'", LinearLayout.class);
    target.tvYugaoDescription = Utils.findRequiredViewAsType(source, R.id.tv_yugao_description, "field 'tvYugaoDescription'", TextView.class);
    // dividerView and topView are bound as plain View, so their exact widget type is not checked.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.rcAct = Utils.findRequiredViewAsType(source, R.id.rc_act, "field 'rcAct'", RecyclerView.class);
    // The banner image is both a field and a click target, the same pattern as llProperty and
    // llAct above.
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    viewImgBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound only for clicks. Keeping the reference is what lets unbind detach the
    // listener, since no activity field points at them.
    view = Utils.findRequiredView(source, R.id.ll_goods_home, "method 'onViewClicked'");
    viewLlGoodsHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_service, "method 'onViewClicked'");
    viewLlGoodsService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_cart, "method 'onViewClicked'");
    viewLlGoodsCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_cart, "method 'onViewClicked'");
    viewLlAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_direct_buy, "method 'onViewClicked'");
    viewLlDirectBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both back buttons and every other clickable view call the same handler with the tapped view,
    // so the activity must tell the sources apart from that argument.
    view = Utils.findRequiredView(source, R.id.btn_left_black, "method 'onViewClicked'");
    viewBtnLeftBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_gray, "method 'onViewClicked'");
    viewBtnLeftGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant, "method 'onViewClicked'");
    viewRlMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_share, "method 'onViewClicked'");
    viewTvGoodsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means any later unbind call hits the check above.
    this.target = null;

    target.topView = null;
    target.rlTitleLayout = null;
    target.loadingLayout = null;
    target.bannerView = null;
    target.tvShopPrice = null;
    target.tvOriginPrice = null;
    target.tvVipPrice = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.tvSkuProperty = null;
    target.cimgMerchantAvatar = null;
    target.tvMerchantName = null;
    target.llProperty = null;
    target.flComment = null;
    target.flRecommend = null;
    target.flWeb = null;
    target.scrollView = null;
    target.tvGurantee = null;
    target.tvSaleNumber = null;
    target.llAct = null;
    target.tvCartNumber = null;
    target.tvSceneSalePrice = null;
    target.tvSceneOriginPrice = null;
    target.tvSceneVipPrice = null;
    target.cmScene = null;
    target.llScene = null;
    target.llPrice = null;
    target.pbBuyed = null;
    target.tvPbValue = null;
    target.tvResetNumber = null;
    target.llYugao = null;
    target.tvYugaoDescription = null;
    target.dividerView = null;
    target.rcAct = null;
    target.imgBanner = null;

    // Each listener holds the activity through its captured target, so removing it stops the views
    // from keeping the activity alive after unbinding.
    viewLlProperty.setOnClickListener(null);
    viewLlProperty = null;
    viewLlAct.setOnClickListener(null);
    viewLlAct = null;
    viewImgBanner.setOnClickListener(null);
    viewImgBanner = null;
    viewLlGoodsHome.setOnClickListener(null);
    viewLlGoodsHome = null;
    viewLlGoodsService.setOnClickListener(null);
    viewLlGoodsService = null;
    viewLlGoodsCart.setOnClickListener(null);
    viewLlGoodsCart = null;
    viewLlAddCart.setOnClickListener(null);
    viewLlAddCart = null;
    viewLlDirectBuy.setOnClickListener(null);
    viewLlDirectBuy = null;
    viewBtnLeftBlack.setOnClickListener(null);
    viewBtnLeftBlack = null;
    viewBtnLeftGray.setOnClickListener(null);
    viewBtnLeftGray = null;
    viewRlMerchant.setOnClickListener(null);
    viewRlMerchant = null;
    viewTvGoodsShare.setOnClickListener(null);
    viewTvGoodsShare = null;
  }
}
