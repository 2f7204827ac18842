/*
 * Connects the views of the profile layout to the fields of a ProfileFragment and routes taps on
 * nineteen views to the fragment's single onViewClicked method. The constructor looks up each view
 * by id inside the given root and assigns the typed ones to the fragment's fields. It attaches a
 * debouncing click listener to each clickable view and keeps a private reference to it. unbind may
 * run only once, when the fragment's view goes away. It nulls every fragment field the constructor
 * set and detaches each listener, using those private references even for views the fragment has
 * no field for.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.badgeview.BadgeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

/**
 * Implements Unbinder so the fragment can hold one handle and release every binding through a
 * single call.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, which uses the null
   * value to detect a second call.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for each view field
   * below, including those with no matching fragment field.
   */
  private View viewHostTools;

  private View viewCimgHead;

  private View viewTvToLogin;

  private View viewRlBalance;

  private View viewRlRedBag;

  private View viewRlCoupon;

  private View viewLlOrder0;

  private View viewLlOrder1;

  private View viewLlOrder2;

  private View viewLlOrder3;

  private View viewLlOrder4;

  private View viewTvAllOrder;

  private View viewLlFriends;

  private View viewLlGroups;

  private View viewLlIncome;

  private View viewLlGiftCard;

  private View viewLlAddressManage;

  private View viewLlSettings;

  private View viewImgQiyu;

  /**
   * Must run on the main thread, as the UiThread annotation records; source is the root of the
   * inflated layout, and each lookup searches inside it. Any id missing from the layout makes the
   * matching Utils call throw, and the quoted text names the field or method in that error. A
   * layout change that drops a view therefore fails here rather than later as a null field.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while its field, private
    // reference and listener are set.
    View view;
    // profileTopView is bound as a plain View, so no class check runs for it.
    target.profileTopView = Utils.findRequiredView(source, R.id.profile_top_view, "field 'profileTopView'");
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The host tools view is both a field and a click target, and its field type is plain View, so
    // the found view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.host_tools_view, "field 'HostToolsView' and method 'onViewClicked'");
    target.HostToolsView = view;
    viewHostTools = view;
    // DebouncingOnClickListener drops a click that follows any other debounced click until a post
    // to the main thread re-enables them, so a quick double tap runs onViewClicked once. Every
    // listener in this constructor forwards the tapped view, and the fragment must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looking the view up once and then casting it means the field and the listener refer to the
    // same object; castView throws if the layout gives this id a different widget class.
    view = Utils.findRequiredView(source, R.id.cimg_head, "field 'cimgHead' and method 'onViewClicked'");
    target.cimgHead = Utils.castView(view, R.id.cimg_head, "field 'cimgHead'", CircleImageView.class);
    viewCimgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    viewTvToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to tv_dikou are bound for display only and get no listener.
    target.llHasLogin = Utils.findRequiredViewAsType(source, R.id.ll_has_login, "field 'llHasLogin'", LinearLayout.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvRedBagMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_money, "field 'tvRedBagMoney'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // The five order badges are bound by index, 0 to 4, to the matching badgeimg_order_status ids;
    // their tap areas are the separate ll_order views bound below.
    target.badgeimgOrderCount0 = Utils.findRequiredViewAsType(source, R.id.badgeimg_order_status0, "field 'badgeimgOrderCount0'", BadgeImageView.class);
    target.badgeimgOrderCount1 = Utils.findRequiredViewAsType(source, R.id.badgeimg_order_status1, "field 'badgeimgOrderCount1'", BadgeImageView.class);
    target.badgeimgOrderCount2 = Utils.findRequiredViewAsType(source, R.id.badgeimg_order_status2, "field 'badgeimgOrderCount2'", BadgeImageView.class);
    target.badgeimgOrderCount3 = Utils.findRequiredViewAsType(source, R.id.badgeimg_order_status3, "field 'badgeimgOrderCount3'", BadgeImageView.class);
    target.badgeimgOrderCount4 = Utils.findRequiredViewAsType(source, R.id.badgeimg_order_status4, "field 'badgeimgOrderCount4'", BadgeImageView.class);
    target.rcBanner = Utils.findRequiredViewAsType(source, R.id.rc_banner, "field 'rcBanner'", RecyclerView.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.tvNormalType = Utils.findRequiredViewAsType(source, R.id.tv_normal_type, "field 'tvNormalType'", TextView.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'imgVipType'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDikou = Utils.findRequiredViewAsType(source, R.id.tv_dikou, "field 'tvDikou'", TextView.class);
    // From here on the views are click targets only: the fragment has no field for them, so the
    // private reference taken here is the only one unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onViewClicked'");
    viewRlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_red_bag, "method 'onViewClicked'");
    viewRlRedBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_order0 to ll_order4 are five separate taps that the fragment distinguishes by view id in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_order0, "method 'onViewClicked'");
    viewLlOrder0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order1, "method 'onViewClicked'");
    viewLlOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order2, "method 'onViewClicked'");
    viewLlOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order3, "method 'onViewClicked'");
    viewLlOrder3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order4, "method 'onViewClicked'");
    viewLlOrder4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    viewTvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends, "method 'onViewClicked'");
    viewLlFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_groups, "method 'onViewClicked'");
    viewLlGroups = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_card, "method 'onViewClicked'");
    viewLlGiftCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_manage, "method 'onViewClicked'");
    viewLlAddressManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    viewLlSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_qiyu is the last click target; a new target needs its own private field, a lookup here
    // and the matching clearing in unbind.
    view = Utils.findRequiredView(source, R.id.img_qiyu, "method 'onViewClicked'");
    viewImgQiyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The CallSuper annotation requires any override to call this method. It swaps the target out
   * first, so a second call finds null and throws instead of touching fields already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views of a layout no longer shown;
    // any later use of these fields in the fragment sees null.
    target.profileTopView = null;
    target.rlTitleLayout = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.HostToolsView = null;
    target.cimgHead = null;
    target.tvToLogin = null;
    target.llHasLogin = null;
    target.tvNick = null;
    target.tvBalanceMoney = null;
    target.tvRedBagMoney = null;
    target.tvCouponCount = null;
    target.badgeimgOrderCount0 = null;
    target.badgeimgOrderCount1 = null;
    target.badgeimgOrderCount2 = null;
    target.badgeimgOrderCount3 = null;
    target.badgeimgOrderCount4 = null;
    target.rcBanner = null;
    target.llTools = null;
    target.tvNormalType = null;
    target.imgVipType = null;
    target.tvDescription = null;
    target.tvDikou = null;

    // Each listener is an anonymous class that captures the fragment, so clearing it breaks the
    // link from the view back to the fragment; the private reference is cleared right after.
    viewHostTools.setOnClickListener(null);
    viewHostTools = null;
    viewCimgHead.setOnClickListener(null);
    viewCimgHead = null;
    viewTvToLogin.setOnClickListener(null);
    viewTvToLogin = null;
    viewRlBalance.setOnClickListener(null);
    viewRlBalance = null;
    viewRlRedBag.setOnClickListener(null);
    viewRlRedBag = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewLlOrder0.setOnClickListener(null);
    viewLlOrder0 = null;
    viewLlOrder1.setOnClickListener(null);
    viewLlOrder1 = null;
    viewLlOrder2.setOnClickListener(null);
    viewLlOrder2 = null;
    viewLlOrder3.setOnClickListener(null);
    viewLlOrder3 = null;
    viewLlOrder4.setOnClickListener(null);
    viewLlOrder4 = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewLlFriends.setOnClickListener(null);
    viewLlFriends = null;
    viewLlGroups.setOnClickListener(null);
    viewLlGroups = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
    viewLlGiftCard.setOnClickListener(null);
    viewLlGiftCard = null;
    viewLlAddressManage.setOnClickListener(null);
    viewLlAddressManage = null;
    viewLlSettings.setOnClickListener(null);
    viewLlSettings = null;
    viewImgQiyu.setOnClickListener(null);
    viewImgQiyu = null;
  }
}
