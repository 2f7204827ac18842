/*
 * Connects a VipFragment to its inflated layout. The constructor looks up each view by id under
 * the source view, checks its type and writes it into the fragment's fields. It also wires twelve
 * clickable views to the fragment's single onViewClicked handler, keeping references to those
 * views here so unbind can detach their listeners later. The constructor has to run on the UI
 * thread before the fragment reads any of those fields. unbind may be called once; after it, every
 * bound field on the fragment is null, and a second call throws.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.expandable.ExpandableLayout;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private VipFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can remove
   * it; the fragment has its own fields for only eight of the twelve.
   */
  private View cimgHeadView;

  private View imgBannerView;

  private View tvNickView;

  private View tvDescriptionArrowView;

  private View rlOpenVipView;

  private View rlOpenSvipView;

  private View imgGiftView;

  private View llExprienceDetailView;

  private View llVipRightView;

  private View tvExprienceDescriptionView;

  private View btnSvipInviteView;

  private View btnVipInviteView;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // fragment field, saved here and then given a listener.
    View view;
    // findRequiredView throws if no view with this id exists under source, putting the quoted
    // description into the error message; topView is stored as a plain View with no type check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.cimg_head, "field 'cimgHead' and method 'onViewClicked'");
    // castView throws if the found view is not a CircleImageView, so changing the widget type in
    // the layout fails here at bind time rather than later at first use.
    target.cimgHead = Utils.castView(view, R.id.cimg_head, "field 'cimgHead'", CircleImageView.class);
    cimgHeadView = view;
    // The anonymous listener captures target. DebouncingOnClickListener filters rapid repeat
    // clicks and then calls doClick with the tapped view, so the one shared handler must tell the
    // views apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no click handler.
    target.rcGrid = Utils.findRequiredViewAsType(source, R.id.rc_grid, "field 'rcGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    imgBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
    target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNormalType = Utils.findRequiredViewAsType(source, R.id.tv_normal_type, "field 'tvNormalType'", TextView.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'imgVipType'", ImageView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_description_arrow, "field 'tvDescriptionArrow' and method 'onViewClicked'");
    target.tvDescriptionArrow = Utils.castView(view, R.id.tv_description_arrow, "field 'tvDescriptionArrow'", TextView.class);
    tvDescriptionArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlOpenVip and rlOpenSvip both reach the same handler, so which one was tapped is known only
    // from the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onViewClicked'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    rlOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_svip, "field 'rlOpenSvip' and method 'onViewClicked'");
    target.rlOpenSvip = Utils.castView(view, R.id.rl_open_svip, "field 'rlOpenSvip'", RelativeLayout.class);
    rlOpenSvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVipPanel = Utils.findRequiredViewAsType(source, R.id.ll_vip_panel, "field 'llVipPanel'", LinearLayout.class);
    target.imgBgType = Utils.findRequiredViewAsType(source, R.id.img_bg_type, "field 'imgBgType'", ImageView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'imgExpired'", ImageView.class);
    target.imgFuli = Utils.findRequiredViewAsType(source, R.id.img_fuli, "field 'imgFuli'", ImageView.class);
    target.tvToEnd = Utils.findRequiredViewAsType(source, R.id.tv_to_end, "field 'tvToEnd'", TextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    target.imgTriangular = Utils.findRequiredViewAsType(source, R.id.img_triangular, "field 'imgTriangular'", ImageView.class);
    target.rlVipBackground = Utils.findRequiredViewAsType(source, R.id.rl_vip_background, "field 'rlVipBackground'", RelativeLayout.class);
    target.flVipBackground = Utils.findRequiredViewAsType(source, R.id.fl_vip_background, "field 'flVipBackground'", FrameLayout.class);
    target.tvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'tvVipDiscount'", TextView.class);
    target.tvSvipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_svip_discount, "field 'tvSvipDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_gift, "field 'imgGift' and method 'onViewClicked'");
    target.imgGift = Utils.castView(view, R.id.img_gift, "field 'imgGift'", ImageView.class);
    imgGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSvipInvite = Utils.findRequiredViewAsType(source, R.id.ll_svip_invite, "field 'llSvipInvite'", LinearLayout.class);
    target.llVipInvite = Utils.findRequiredViewAsType(source, R.id.ll_vip_invite, "field 'llVipInvite'", LinearLayout.class);
    target.tvExprienceValue = Utils.findRequiredViewAsType(source, R.id.tv_exprience_value, "field 'tvExprienceValue'", TextView.class);
    target.tvExprienceLeft = Utils.findRequiredViewAsType(source, R.id.tv_exprience_left, "field 'tvExprienceLeft'", TextView.class);
    target.pbExprience = Utils.findRequiredViewAsType(source, R.id.pb_exprience, "field 'pbExprience'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_exprience_detail, "field 'llExprienceDetail' and method 'onViewClicked'");
    target.llExprienceDetail = Utils.castView(view, R.id.ll_exprience_detail, "field 'llExprienceDetail'", LinearLayout.class);
    llExprienceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next four views get a click binding but no fragment field, so the references saved here
    // are the only ones kept, and unbind still needs them to clear the listeners.
    view = Utils.findRequiredView(source, R.id.ll_vip_right, "method 'onViewClicked'");
    llVipRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exprience_description, "method 'onViewClicked'");
    tvExprienceDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_svip_invite, "method 'onViewClicked'");
    btnSvipInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip_invite, "method 'onViewClicked'");
    btnVipInviteView = view;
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
    // target is read into a local before the field is cleared, so the fragment's fields can still
    // be nulled after this.target is reset.
    VipFragment target = this.target;
    // A second unbind finds target already null and throws, instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view without holding the old
    // hierarchy; fragment code must not use these fields after unbind.
    target.topView = null;
    target.cimgHead = null;
    target.rcGrid = null;
    target.imgBanner = null;
    target.rcList = null;
    target.loadingLayout = null;
    target.tvNick = null;
    target.tvNormalType = null;
    target.imgVipType = null;
    target.tvExpire = null;
    target.tvDescription = null;
    target.tvDescriptionArrow = null;
    target.rlOpenVip = null;
    target.rlOpenSvip = null;
    target.llVipPanel = null;
    target.imgBgType = null;
    target.imgExpired = null;
    target.imgFuli = null;
    target.tvToEnd = null;
    target.expandableLayout = null;
    target.imgTriangular = null;
    target.rlVipBackground = null;
    target.flVipBackground = null;
    target.tvVipDiscount = null;
    target.tvSvipDiscount = null;
    target.imgGift = null;
    target.llSvipInvite = null;
    target.llVipInvite = null;
    target.tvExprienceValue = null;
    target.tvExprienceLeft = null;
    target.pbExprience = null;
    target.llExprienceDetail = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reach the fragment; the stored references are then cleared as well.
    cimgHeadView.setOnClickListener(null);
    cimgHeadView = null;
    imgBannerView.setOnClickListener(null);
    imgBannerView = null;
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    tvDescriptionArrowView.setOnClickListener(null);
    tvDescriptionArrowView = null;
    rlOpenVipView.setOnClickListener(null);
    rlOpenVipView = null;
    rlOpenSvipView.setOnClickListener(null);
    rlOpenSvipView = null;
    imgGiftView.setOnClickListener(null);
    imgGiftView = null;
    llExprienceDetailView.setOnClickListener(null);
    llExprienceDetailView = null;
    llVipRightView.setOnClickListener(null);
    llVipRightView = null;
    tvExprienceDescriptionView.setOnClickListener(null);
    tvExprienceDescriptionView = null;
    btnSvipInviteView.setOnClickListener(null);
    btnSvipInviteView = null;
    btnVipInviteView.setOnClickListener(null);
    btnVipInviteView = null;
  }
}
