/*
 * Shows the membership tab: it inflates and binds the layout, sizes the header and banner from the
 * screen width, and sets up a four-column benefit grid and a vertical gift list. It reloads data
 * through requestData whenever it resumes unhidden, is un-hidden, or receives a LoginEvent. Each
 * successful response is kept in vipIndexEntry, and the view states are rebuilt from login state
 * and getIs_super. EventBus registration in initView and ButterKnife binding in onCreateView are
 * released together in onDestroyView.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miverio.tools.adapter.BaseAdapter.OnItemClickListener;
import com.miverio.tools.expandable.ExpandableLayout;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DateUtils;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.SystemUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.VipIndexOperator;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.entity.VipIndexEntry;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.ui.adapter.VipGiftAdapter;
import com.fenrofen.bcwmall.ui.adapter.VipGridAdapter;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

import java.util.Date;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员Fragment
 */

public class VipFragment extends SimpleImmersionFragment {

  @BindView(R.id.rc_grid)
  RecyclerView rcGrid;
  @BindView(R.id.rc_list)
  RecyclerView rcList;
  @BindView(R.id.loading_layout)
  LoadingLayout loadingLayout;
  @BindView(R.id.img_vip_type)
  ImageView imgVipType;
  @BindView(R.id.img_expired)
  ImageView imgExpired;
  @BindView(R.id.tv_nick)
  TextView tvNick;
  @BindView(R.id.tv_exprience_value)
  TextView tvExprienceValue;
  @BindView(R.id.ll_exprience_detail)
  LinearLayout llExprienceDetail;
  @BindView(R.id.tv_exprience_left)
  TextView tvExprienceLeft;
  @BindView(R.id.pb_exprience)
  ProgressBar pbExprience;
  @BindView(R.id.tv_expire)
  TextView tvExpire;
  @BindView(R.id.tv_normal_type)
  TextView tvNormalType;
  @BindView(R.id.cimg_head)
  CircleImageView cimgHead;
  @BindView(R.id.img_bg_type)
  ImageView imgBgType;
  @BindView(R.id.img_triangular)
  ImageView imgTriangular;
  @BindView(R.id.expandable_layout)
  ExpandableLayout expandableLayout;
  @BindView(R.id.tv_description_arrow)
  TextView tvDescriptionArrow;
  @BindView(R.id.img_fuli)
  ImageView imgFuli;
  @BindView(R.id.tv_to_end)
  TextView tvToEnd;
  @BindView(R.id.img_gift)
  ImageView imgGift;
  @BindView(R.id.tv_description)
  TextView tvDescription;
  @BindView(R.id.ll_vip_invite)
  LinearLayout llVipInvite;
  @BindView(R.id.ll_svip_invite)
  LinearLayout llSvipInvite;
  @BindView(R.id.rl_open_vip)
  RelativeLayout rlOpenVip;
  @BindView(R.id.rl_open_svip)
  RelativeLayout rlOpenSvip;
  @BindView(R.id.ll_vip_panel)
  LinearLayout llVipPanel;
  @BindView(R.id.img_banner)
  ImageView imgBanner;
  @BindView(R.id.top_view)
  View topView;
  @BindView(R.id.fl_vip_background)
  FrameLayout flVipBackground;
  @BindView(R.id.rl_vip_background)
  RelativeLayout rlVipBackground;
  @BindView(R.id.tv_vip_discount)
  TextView tvVipDiscount;
  @BindView(R.id.tv_svip_discount)
  TextView tvSvipDiscount;
  /**
   * Set in onCreateView and released in onDestroyView, so bound view fields are only usable
   * between those two calls.
   */
  Unbinder unbinder;
  private VipGridAdapter vipGridAdapter;
  private VipGiftAdapter vipGiftAdapter;
  /**
   * Holds the last successful response; assigned only inside the requestData callback, then read
   * by showExprienceValue and by the banner click handler.
   */
  private VipIndexEntry vipIndexEntry;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_vip, container, false);
    // Binding happens here, before onViewCreated, because measureWH and initView there read the
    // bound fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void initImmersionBar() {
    // statusBarView(topView) lets the library size topView to the status bar height, so the
    // content starts below it.
    ImmersionBar.with(this)
        .addTag("vip_tab")
        .statusBarView(topView)
        .statusBarDarkFont(true, 0.2f)
        .navigationBarColor(R.color.color_white)
        .navigationBarDarkIcon(true)
        .init();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: measureWH sets heights before the first layout, and initView must run before
    // initListener because the latter uses vipGiftAdapter created in initView.
    measureWH();
    initView();
    initListener();
  }

  private void measureWH() {
    // Heights keep fixed aspect ratios of the screen width, e.g. width 1080 gives 537*1080/1125.0
    // = 515.52, truncated to 515; the banner at density 3 uses (1080 - 72) * 100 / 350.0 = 288.
    int bgHeight = (int) (537 * ScreenUtils.getScreenWidth(getContext()) / 1125.0);
    int bannerHeight = (int) (100 * (ScreenUtils.getScreenWidth(getContext()) - DensityUtils
        .dip2px(
        getContext(), 24.0F)) / 350.0);
    flVipBackground.getLayoutParams().height = bgHeight;
    // The outer relative layout is made 25dp taller than the background frame it contains.
    rlVipBackground.getLayoutParams().height = bgHeight + DensityUtils.dip2px(getContext(), 25.0F);
    imgBanner.getLayoutParams().height = bannerHeight;
  }

  private void initView() {
    // Registered here and unregistered in onDestroyView, so each view lifecycle pairs exactly one
    // register with one unregister.
    EventBus.getDefault().register(this);
    rcGrid.setNestedScrollingEnabled(false);
    // Four columns, matching the span count given to the spacing decoration on the next line.
    rcGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
    rcGrid.addItemDecoration(new GridSpacingItemDecoration(getContext(), 4, 15, true));
    vipGridAdapter = new VipGridAdapter(getContext());
    rcGrid.setAdapter(vipGridAdapter);

    rcList.setNestedScrollingEnabled(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcList.setLayoutManager(layoutManager);
    rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils
        .dip2px(getContext(), 10.0F)));
    vipGiftAdapter = new VipGiftAdapter(getContext());
    rcList.setAdapter(vipGiftAdapter);
  }

  private void initListener() {
    // Tapping the loading layout's state view (shown after a failed request) retries without
    // refreshing the cookie.
    loadingLayout.setStateClickListener(view -> requestData(false));
    vipGiftAdapter.setOnItemClickListener(new OnItemClickListener<VipIndexEntry
        .GoodsListBean>() {
      @Override
      public void onItemClick(View view, int position, VipIndexEntry.GoodsListBean data) {
        // Opens goods detail through ARouter, passing the tapped item's goods id as "id".
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/data-list/detail-goods")
            .withInt("id", data.getGoods_id()).navigation();
      }

      @Override
      public void onItemLongClick(View view, int position, VipIndexEntry.GoodsListBean data) {

      }
    });
    // Only states 0 and 3 change the triangle icon; any other state leaves the current icon in
    // place while expanding or collapsing.
    expandableLayout.setOnExpansionUpdateListener((layout, expansionFraction, state) -> {
      switch (state) {
        case 0:
          imgTriangular.setImageResource(R.drawable.ic_direct_triangular);
          break;
        case 3:
          imgTriangular.setImageResource(R.drawable.ic_triangular2);
          break;
      }
    });
  }

  @Override
  public void onDestroyView() {
    // Unregisters before unbinding so no LoginEvent can arrive and touch views after they are
    // unbound.
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * resetCookie is true only when called from onLoginEvent, where it makes the gift adapter
   * refresh its user cookie after the data is applied.
   */
  private void requestData(boolean resetCookie) {
    // A new operator is built per call; the callback reads the parsed entry from this same
    // instance.
    final VipIndexOperator vipIndexOperator = new VipIndexOperator(getContext());
    vipIndexOperator.onReq((isSuccess, result) -> {
      // The response may arrive after the view is destroyed or the fragment detached; bound views
      // and getString would then be unusable, so the result is dropped.
      if (getView() == null || !isAdded()) {
        return;
      }
      if (isSuccess) {
        loadingLayout.showContentView();
        // A null cookie entry is treated as logged out and selects the first branch below.
        UserInfoEntry userInfoEntry = Cookie.getInstance().get();
        vipIndexEntry = vipIndexOperator.getVipIndexEntry();
        tvVipDiscount.setText(getString(R.string.vip_discount, vipIndexEntry.getVip_discount()));
        tvSvipDiscount.setText(getString(R.string.svip_discount, vipIndexEntry.getSvip_discount()));
        // The banner is hidden when the banner object is missing or its image URL is empty;
        // otherwise it is loaded with the argument 10.
        if (vipIndexEntry.getBannner_list() == null || TextUtils.isEmpty(vipIndexEntry
            .getBannner_list().getImage())) {
          imgBanner.setVisibility(View.GONE);
        } else {
          imgBanner.setVisibility(View.VISIBLE);
          ImageUtil.getInstance().loadNormalImage(getContext(), vipIndexEntry.getBannner_list()
              .getImage(), 10, imgBanner);
        }
        ImageUtil.getInstance().loadNormalImage(getContext(), vipIndexEntry.getAvatar(), cimgHead,
            R.drawable.ic_default_avatar);
        // The same views are reused across reloads, so each branch sets visibility explicitly
        // rather than relying on what a previous response left.
        if (userInfoEntry == null) {
          tvExpire.setVisibility(View.GONE);
          imgVipType.setVisibility(View.GONE);
          tvNick.setText(R.string.no_login);
          tvNormalType.setVisibility(View.GONE);
          tvDescription.setText(R.string.vip_save_desc);
          tvDescriptionArrow.setVisibility(View.GONE);
          imgBgType.setBackgroundResource(R.drawable.bg_vip1);
          rlOpenVip.setVisibility(View.VISIBLE);
          rlOpenSvip.setVisibility(View.VISIBLE);
          imgExpired.setVisibility(View.GONE);
          llSvipInvite.setVisibility(View.GONE);
          llVipInvite.setVisibility(View.GONE);
          llExprienceDetail.setVisibility(View.GONE);
        } else if (vipIndexEntry.getIs_super() == 0) {
          tvExpire.setVisibility(View.GONE);
          imgVipType.setVisibility(View.GONE);
          tvNick.setText(vipIndexEntry.getNickname());
          tvNormalType.setVisibility(View.VISIBLE);
          tvDescription.setText(R.string.vip_save_desc);
          tvDescriptionArrow.setVisibility(View.GONE);
          imgBgType.setBackgroundResource(R.drawable.bg_vip1);
          rlOpenVip.setVisibility(View.VISIBLE);
          rlOpenSvip.setVisibility(View.VISIBLE);
          imgExpired.setVisibility(View.GONE);
          llSvipInvite.setVisibility(View.GONE);
          llVipInvite.setVisibility(View.GONE);
          llExprienceDetail.setVisibility(View.VISIBLE);
          tvExprienceValue.setText(getString(R.string.exprience_value, NumberFormatUtils
              .formatNumber(vipIndexEntry.getIntegral())));
          tvExprienceLeft.setVisibility(View.VISIBLE);
          pbExprience.setVisibility(View.VISIBLE);
          showExprienceValue();
        } else {
          tvExpire.setVisibility(View.VISIBLE);
          tvNormalType.setVisibility(View.GONE);
          imgVipType.setVisibility(View.VISIBLE);
          tvNick.setText(vipIndexEntry.getNickname());
          tvExpire.setText(vipIndexEntry.getExpired());
          llExprienceDetail.setVisibility(View.VISIBLE);
          tvExprienceValue.setText(getString(R.string.exprience_value, NumberFormatUtils
              .formatNumber(vipIndexEntry.getIntegral())));
          // Level 1: when expired, both open rows return; when active, only the higher-tier open
          // row and the plain invite row are shown.
          if (vipIndexEntry.getIs_super() == 1) {
            if (vipIndexEntry.isExpired()) {
              imgVipType.setImageResource(R.drawable.ic_vip_disable);
              imgExpired.setVisibility(View.VISIBLE);
              rlOpenVip.setVisibility(View.VISIBLE);
              rlOpenSvip.setVisibility(View.VISIBLE);
              tvDescription.setText(getString(R.string.vip_save_money, NumberFormatUtils
                  .formatNumber(vipIndexEntry.getSave_money())));
              tvDescriptionArrow.setVisibility(View.GONE);
              llSvipInvite.setVisibility(View.GONE);
              llVipInvite.setVisibility(View.GONE);
            } else {
              imgVipType.setImageResource(R.drawable.ic_vip);
              imgExpired.setVisibility(View.GONE);
              rlOpenVip.setVisibility(View.GONE);
              rlOpenSvip.setVisibility(View.VISIBLE);
              // Days from now until expired_time (used as epoch milliseconds by Date); e.g. 3
              // shows vip_save_expire with 3 and the arrow, 0 or less shows vip_save_end, 6 shows
              // the saved amount.
              int dayDiff = DateUtils.getDayDiff(new Date(), new Date(vipIndexEntry
                  .getExpired_time()));
              if (dayDiff <= 0) {
                tvDescription.setText(R.string.vip_save_end);
                tvDescriptionArrow.setVisibility(View.VISIBLE);
              } else if (dayDiff <= 5) {
                tvDescription.setText(getString(R.string.vip_save_expire, dayDiff));
                tvDescriptionArrow.setVisibility(View.VISIBLE);
              } else {
                tvDescription.setText(getString(R.string.vip_save_money, NumberFormatUtils
                    .formatNumber(vipIndexEntry.getSave_money())));
                tvDescriptionArrow.setVisibility(View.GONE);
              }
              llSvipInvite.setVisibility(View.GONE);
              llVipInvite.setVisibility(View.VISIBLE);
            }
            imgBgType.setBackgroundResource(R.drawable.bg_vip1);
            tvExprienceLeft.setVisibility(View.VISIBLE);
            pbExprience.setVisibility(View.VISIBLE);
            showExprienceValue();
          } else if (vipIndexEntry.getIs_super() == 2) {
            if (vipIndexEntry.isExpired()) {
              imgVipType.setImageResource(R.drawable.ic_pretend_vip_disable);
              imgExpired.setVisibility(View.VISIBLE);
              tvDescription.setText(getString(R.string.vip_save_money, NumberFormatUtils
                  .formatNumber(vipIndexEntry.getSave_money())));
              tvDescriptionArrow.setVisibility(View.GONE);
            } else {
              imgVipType.setImageResource(R.drawable.ic_pretend_vip);
              imgExpired.setVisibility(View.GONE);
              int dayDiff = DateUtils.getDayDiff(new Date(), new Date(vipIndexEntry
                  .getExpired_time()));
              if (dayDiff <= 0) {
                tvDescription.setText(R.string.vip_save_end);
                tvDescriptionArrow.setVisibility(View.VISIBLE);
              } else if (dayDiff <= 5) {
                tvDescription.setText(getString(R.string.vip_save_expire, dayDiff));
                tvDescriptionArrow.setVisibility(View.VISIBLE);
              } else {
                tvDescription.setText(getString(R.string.vip_save_money, NumberFormatUtils
                    .formatNumber(vipIndexEntry.getSave_money())));
                tvDescriptionArrow.setVisibility(View.GONE);
              }
            }
            imgBgType.setBackgroundResource(R.drawable.bg_vip1);
            rlOpenVip.setVisibility(View.VISIBLE);
            rlOpenSvip.setVisibility(View.VISIBLE);
            llSvipInvite.setVisibility(View.GONE);
            llVipInvite.setVisibility(View.GONE);
            tvExprienceLeft.setVisibility(View.VISIBLE);
            pbExprience.setVisibility(View.VISIBLE);
            showExprienceValue();
          } else {
            if (vipIndexEntry.getIs_super() == 4) {
              imgVipType.setImageResource(R.drawable.ic_black_vip);
              imgBgType.setBackgroundResource(R.drawable.bg_vipblack);
            } else {
              imgVipType.setImageResource(R.drawable.ic_svip);
              imgBgType.setBackgroundResource(R.drawable.bg_vip2);
            }
            rlOpenVip.setVisibility(View.GONE);
            rlOpenSvip.setVisibility(View.GONE);
            imgExpired.setVisibility(View.GONE);
            tvDescription.setText(getString(R.string.vip_save_money, NumberFormatUtils
                .formatNumber(vipIndexEntry.getSave_money())));
            tvDescriptionArrow.setVisibility(View.GONE);
            llSvipInvite.setVisibility(View.VISIBLE);
            llVipInvite.setVisibility(View.VISIBLE);
            if (vipIndexEntry.getIs_super() == 4) {
              tvExprienceLeft.setVisibility(View.GONE);
              // INVISIBLE rather than GONE keeps the progress bar's space in the layout while
              // hiding it for level 4.
              pbExprience.setVisibility(View.INVISIBLE);
            } else {
              tvExprienceLeft.setVisibility(View.VISIBLE);
              pbExprience.setVisibility(View.VISIBLE);
              showExprienceValue();
            }
          }
        }

        // The panel follows the two open rows, e.g. active level 1 leaves rlOpenSvip visible so
        // the panel shows, while levels handled by the last branch hide both rows and so the
        // panel.
        if (rlOpenVip.getVisibility() == View.VISIBLE || rlOpenSvip.getVisibility() == View
            .VISIBLE) {
          llVipPanel.setVisibility(View.VISIBLE);
        } else {
          llVipPanel.setVisibility(View.GONE);
        }
        // The benefit grid is replaced on every successful response.
        vipGridAdapter.setItem(vipIndexEntry.getEquity_list());
        vipGridAdapter.notifyDataSetChanged();
        // Gift items are filled only while the adapter is empty, so later reloads keep the first
        // non-empty list instead of replacing it.
        if (vipGiftAdapter.isEmpty()) {
          vipGiftAdapter.setItem(vipIndexEntry.getGoods_list());
          vipGiftAdapter.notifyDataSetChanged();
        }
        if (resetCookie) {
          vipGiftAdapter.refreshUserCookie();
        }
        // The gift section header and end marker follow the adapter's current items, not the new
        // response, matching what is actually listed.
        if (!vipGiftAdapter.getDatas().isEmpty()) {
          imgFuli.setVisibility(View.VISIBLE);
          tvToEnd.setVisibility(View.VISIBLE);
        } else {
          imgFuli.setVisibility(View.GONE);
          tvToEnd.setVisibility(View.GONE);
        }
        if (vipIndexEntry.isExistGiftPackage()) {
          imgGift.setVisibility(View.VISIBLE);
        } else {
          imgGift.setVisibility(View.GONE);
        }
      } else {
        // On failure the result's text is shown in the state view, whose click listener retries
        // the request.
        loadingLayout.showStateView(result.toString());
      }
    });
  }

  /**
   * Remaining points are upgrade_point minus integral, e.g. 1000 - 350 gives 650, formatted and
   * shown with the upgrade type; needs vipIndexEntry already assigned.
   */
  private void showExprienceValue() {
    tvExprienceLeft.setText(getString(R.string.exprience_left, NumberFormatUtils
            .formatNumber(vipIndexEntry.getUpgrade_point() - vipIndexEntry.getIntegral()),
        vipIndexEntry.getUpgrade_type()));
    // The animated setProgress(int, boolean) overload exists only from Android 7.0, so older
    // versions set the value without animation.
    if (SystemUtils.isNougatOrLater()) {
      pbExprience.setProgress(vipIndexEntry.getProgressBarIntValue(), true);
    } else {
      pbExprience.setProgress(vipIndexEntry.getProgressBarIntValue());
    }
  }

  /**
   * Delivered on the main thread because requestData's callback updates views; a login reloads the
   * page and refreshes the gift adapter's cookie.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(LoginEvent loginEvent) {
    requestData(true);
  }

  @Override
  public void onResume() {
    // A hidden tab fragment still gets onResume, so it skips loading here and relies on
    // onHiddenChanged when it is shown.
    if (isAdded() && !isHidden()) {
      requestData(false);
    }
    super.onResume();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Reloads every time the tab becomes visible; hiding does nothing.
    if (!hidden) {
      requestData(false);
    }
    super.onHiddenChanged(hidden);
  }

  @OnClick({R.id.rl_open_vip, R.id.rl_open_svip, R.id.cimg_head, R.id.tv_nick, R.id.ll_vip_right,
      R.id.img_banner, R.id.tv_description_arrow, R.id.img_gift, R.id.ll_exprience_detail,
      R.id.tv_exprience_description, R.id.btn_svip_invite, R.id.btn_vip_invite,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The open and invite entries both open the gift upgrade page, with type 0 for the plain
      // tier and type 1 for the higher tier.
      case R.id.rl_open_vip:
      case R.id.tv_description_arrow:
      case R.id.btn_vip_invite:
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/giftUpgrade").withInt("type", 0).navigation();
        break;
      case R.id.rl_open_svip:
      case R.id.btn_svip_invite:
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/giftUpgrade").withInt("type", 1).navigation();
        break;
      case R.id.ll_vip_right:
        // The benefits header toggles the expandable description, which in turn swaps the triangle
        // icon through the listener set in initListener.
        expandableLayout.toggle();
        break;
      case R.id.img_gift:
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/moreGift").navigation();
        break;
      case R.id.img_banner:
        // Logged-out users go to login first; logged-in users at level 0 or expired get a toast,
        // and the rest follow the banner's app skip URL.
        if (!App.getInstance().isLogin()) {
          com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/appLogin").navigation();
        } else if (vipIndexEntry.getIs_super() == 0 || vipIndexEntry.isExpired()) {
          CommonUtil.showToast(getContext(), "仅VIP及以上用户可点击");
        } else {
          ActionUtil.go(getContext(), vipIndexEntry.getBannner_list().getApp_skip_url());
        }
        break;
      case R.id.cimg_head:
      case R.id.tv_nick:
        // Avatar and nickname only act for logged-out users, sending them to login.
        if (!App.getInstance().isLogin()) {
          com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/appLogin").navigation();
        }
        break;
      case R.id.ll_exprience_detail:
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bcwmall/exprienceDetail").navigation();
        break;
      case R.id.tv_exprience_description:
        // This relative path is handed to ActionUtil.go, which resolves where to navigate.
        ActionUtil.go(getContext(), "/act/activity/index?id=139");
        break;
    }
  }
}
