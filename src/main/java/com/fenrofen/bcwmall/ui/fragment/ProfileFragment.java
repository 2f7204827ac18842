/*
 * Drives the profile tab: the signed-in user's profile, money balances, order-status badges and a
 * horizontal banner, plus shortcuts that route to other screens. After the view is inflated and
 * bound, sizes are computed from the screen, the banner list is set up and listeners are attached.
 * Each time the tab becomes visible or is pulled to refresh, requestUserInfo first renders the
 * cached user from Cookie, then fetches fresh data, stores it and re-renders, and only after
 * success asks for order counts. The banner content is read from shared preferences on every
 * user-info response. Scrolling fades the title bar in, and a logout event scrolls back to the
 * top.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.badgeview.BadgeImageView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.api.php.OrderStatusOperator;
import com.fenrofen.bcwmall.entity.OrderStatusCountEntry;
import com.fenrofen.bcwmall.entity.ProfileBannerEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.event.AlumSaveEvent;
import com.fenrofen.bcwmall.event.LogoutEvent;
import com.fenrofen.bcwmall.ui.adapter.ProfileBannerAdapter;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;
import com.fenrofen.bcwmall.widget.pop.HostToolsPop;
import com.fenrofen.bcwmall.widget.pop.ScanQrcodePop;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on SimpleImmersionFragment to call initImmersionBar; the bound view fields are only
 * usable between onCreateView and onDestroyView.
 */
public class ProfileFragment extends SimpleImmersionFragment {

    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView, after
     * which the bound view fields must not be touched, which is why the network callbacks check
     * getView() first.
     */
    Unbinder unbinder;

    /**
     * Hidden unconditionally in initView; it still has a click handler that opens HostToolsPop.
     */
    @BindView(R.id.host_tools_view)
    View HostToolsView;

    // top banner
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;                    // 滑动容器
    @BindView(R.id.profile_top_view)
    View profileTopView;                            // 个人中心top底部渐变view
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    /**
     * Scroll distance in pixels at which the header reaches full opacity, 75dp minus the status
     * bar height, computed in measureHeight before the scroll listener is attached.
     */
    private int scrollHeight;

    /**
     * Last user read from Cookie by loadUserInfo; null means the logged-out layout is shown.
     */
    private UserInfoEntry user;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // banner
    @BindView(R.id.rc_banner)
    RecyclerView rcBanner;
    /**
     * Created in initView; initListener attaches its click handler, so initView must run first.
     */
    private ProfileBannerAdapter profileBannerAdapter;
    private ProfileBannerEntry profileBannerEntry;
    /**
     * Banner item width and list height in pixels, both set by measureHeight and read by initView.
     */
    private int itemWidth, bannerHeight;

    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    // user_info
    @BindView(R.id.cimg_head)
    CircleImageView cimgHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.img_vip_type)
    ImageView imgVipType;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.ll_has_login)
    LinearLayout llHasLogin;
    @BindView(R.id.tv_normal_type)
    TextView tvNormalType;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    // order
    @BindView(R.id.badgeimg_order_status0)
    BadgeImageView badgeimgOrderCount0;
    @BindView(R.id.badgeimg_order_status1)
    BadgeImageView badgeimgOrderCount1;
    @BindView(R.id.badgeimg_order_status2)
    BadgeImageView badgeimgOrderCount2;
    @BindView(R.id.badgeimg_order_status3)
    BadgeImageView badgeimgOrderCount3;
    @BindView(R.id.badgeimg_order_status4)
    BadgeImageView badgeimgOrderCount4;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_red_bag_money)
    TextView tvRedBagMoney;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_dikou)
    TextView tvDikou;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
        // measureHeight must run before initView, which reads bannerHeight and itemWidth, and
        // initView before initListener, which uses the adapter initView creates.
        measureHeight();    // 计算动态高度
        initView();
        initListener();
    }

    // 计算高度值
    private void measureHeight() {
        // For example, on a 3x density screen 75dp is 225px; with a 72px status bar, scrollHeight
        // is 153.
        scrollHeight = DensityUtils.dp2px(getContext(), 75) - ImmersionBar.getStatusBarHeight(this);  // 滑动多少距离，top_bar完全变色
        // 条目宽为(屏幕宽 - 34dp)的10/23，轮播图高为条目宽的7/15
        itemWidth = (int) ((ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 34)) * 10.0 / 23);
        // With a 1080px-wide screen at 3x density, 34dp is 102px, so itemWidth is (1080 - 102) *
        // 10 / 23 = 425 after truncation and bannerHeight is 425 * 7 / 15 = 198.
        bannerHeight = (int) (itemWidth * 7.0 / 15);
    }

    private void initView() {
        HostToolsView.setVisibility(View.GONE);
        // The layout height is replaced before the first layout pass so the list is exactly one
        // banner item tall.
        rcBanner.getLayoutParams().height = bannerHeight;
        // Keeps the horizontal banner out of the outer NestedScrollView's nested scrolling.
        rcBanner.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcBanner.setLayoutManager(manager);
        // Adds 5dp of spacing between banner items.
        rcBanner.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 5)));
        // The adapter receives itemWidth so each banner item uses the width computed in
        // measureHeight.
        profileBannerAdapter = new ProfileBannerAdapter(getContext(), itemWidth);
        rcBanner.setAdapter(profileBannerAdapter);
    }

    private void initListener() {
        // Pull-to-refresh reruns the full user-info request; the spinner is stopped in that
        // request's callback whatever the result.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> requestUserInfo());

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scroll: with scrollHeight 153, scrolling 76px gives
                // about 0.5 and 153px gives full opacity.
                float alpha = (float) scrollY / scrollHeight;
                profileTopView.setAlpha(alpha);
                rlTitleLayout.setAlpha(alpha);
            }
        });

        profileBannerAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ProfileBannerEntry.BannerBean>() {
            @Override
            public void onItemClick(View view, int position, ProfileBannerEntry.BannerBean data) {
                // The item's app link is handed to ActionUtil, which decides where to navigate.
                ActionUtil.go(getContext(), data.getAppLink());
            }

            // Long clicks on banner items do nothing.
            @Override
            public void onItemLongClick(View view, int position, ProfileBannerEntry.BannerBean data) {

            }
        });
    }

    /**
     * Renders purely from the user stored in Cookie, so it can be called repeatedly, before and
     * after each network response.
     */
    private void loadUserInfo() {
        user = Cookie.getInstance().get();
        if (user != null) {
            tvToLogin.setVisibility(View.GONE);
            llHasLogin.setVisibility(View.VISIBLE);
            tvNick.setText(user.getStandardNickName());
            ImageUtil.getInstance().loadNormalImage(getContext(), user.getAvatar(), cimgHead, R.drawable.ic_default_avatar);
            // Balance and red bag amounts go through NumberFormatUtils; the coupon count is shown
            // as a plain integer.
            tvBalanceMoney.setText(NumberFormatUtils.formatNumber(user.getBalance()));
            tvRedBagMoney.setText(NumberFormatUtils.formatNumber(user.getRedbagValue()));
            tvCouponCount.setText(String.valueOf(user.getUserfulCouponNum()));
            // The tvDikou label appears only when the red bag value is positive; zero or below
            // hides it.
            if (user.getRedbagValue() > 0) {
                tvDikou.setVisibility(View.VISIBLE);
            } else {
                tvDikou.setVisibility(View.GONE);
            }
            // Types 1, 2, 3 and 5 show the tools row, a badge icon and the description; only types
            // 2 and 3 switch to a disabled icon when isVipExpired is true. Any other value, 4
            // included, falls to the last branch.
            if (user.getUserType() == 1) {
                llTools.setVisibility(View.VISIBLE);
                imgVipType.setVisibility(View.VISIBLE);
                imgVipType.setImageResource(R.drawable.ic_svip);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(user.getUserDesc());
                tvNormalType.setVisibility(View.GONE);
            } else if (user.getUserType() == 2) {
                llTools.setVisibility(View.VISIBLE);
                imgVipType.setVisibility(View.VISIBLE);
                if (!user.isVipExpired()) {
                    imgVipType.setImageResource(R.drawable.ic_vip);
                } else {
                    imgVipType.setImageResource(R.drawable.ic_vip_disable);
                }
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(user.getUserDesc());
                tvNormalType.setVisibility(View.GONE);
            } else if (user.getUserType() == 3) {
                llTools.setVisibility(View.VISIBLE);
                imgVipType.setVisibility(View.VISIBLE);
                if (!user.isVipExpired()) {
                    imgVipType.setImageResource(R.drawable.ic_pretend_vip);
                } else {
                    imgVipType.setImageResource(R.drawable.ic_pretend_vip_disable);
                }
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(user.getUserDesc());
                tvNormalType.setVisibility(View.GONE);
            } else if (user.getUserType() == 5) { // 黑金 vip
                llTools.setVisibility(View.VISIBLE);
                imgVipType.setVisibility(View.VISIBLE);
                imgVipType.setImageResource(R.drawable.ic_black_vip);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(user.getUserDesc());
                tvNormalType.setVisibility(View.GONE);
            } else {
                // Other user types show the plain type label instead of the badge and description.
                llTools.setVisibility(View.GONE);
                imgVipType.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
                tvNormalType.setVisibility(View.VISIBLE);
            }
        } else {
            // The logged-out layout resets amounts to 0 and hides every order badge, since order
            // counts are only fetched after a successful user request.
            tvToLogin.setVisibility(View.VISIBLE);
            llHasLogin.setVisibility(View.GONE);
            cimgHead.setImageResource(R.drawable.ic_default_avatar);
            llTools.setVisibility(View.GONE);
            tvBalanceMoney.setText("0");
            tvRedBagMoney.setText("0");
            tvDikou.setVisibility(View.GONE);
            tvCouponCount.setText("0");
            badgeimgOrderCount0.hideBadge();
            badgeimgOrderCount1.hideBadge();
            badgeimgOrderCount2.hideBadge();
            badgeimgOrderCount3.hideBadge();
            badgeimgOrderCount4.hideBadge();
        }
    }

    /**
     * Cached data is shown first so the screen fills immediately, then the server response
     * re-renders it.
     */
    private void requestUserInfo() {
        loadUserInfo();
        UserInfoOjerator ojerator = new UserInfoOjerator(getContext());
        ojerator.onReq((isOk, data) -> {
            // The response can arrive after the view was destroyed and unbound; returning here
            // avoids touching null view fields.
            if (getView() == null) return;
            refreshLayout.finishRefresh();
            if (isOk) {
                // The fresh entry is stored before re-rendering because loadUserInfo reads from
                // Cookie, not from the response.
                Cookie.getInstance().set(ojerator.getUserInfoEntry());
                loadUserInfo();
                // Order counts are requested only after a successful user response, so a failed
                // request leaves the badges as they were.
                requestOrderStatusCount();
            } else if (ojerator.getCode() == 401) { // 登录过期
                user = null;
                loadUserInfo();
            }
            // The banner comes from the shared-preference key profile_banner, not from this
            // response, and is reapplied on every outcome, success, 401 or other failure; a
            // missing value hides the list.
            profileBannerEntry = (ProfileBannerEntry) App.mSharePref.getObjectFromString("profile_banner");
            if (profileBannerEntry != null) {
                rcBanner.setVisibility(View.VISIBLE);
                profileBannerAdapter.setItem(profileBannerEntry.getBanner());
                profileBannerAdapter.notifyDataSetChanged();
            } else {
                rcBanner.setVisibility(View.GONE);
            }
        });
    }

    private void requestOrderStatusCount() {
        OrderStatusOperator operator = new OrderStatusOperator(getContext());
        operator.onReq((isOK, data) -> {
            // Same destroyed-view guard as in requestUserInfo.
            if (getView() == null) return;
            // On failure the badges keep their previous values.
            if (isOK) {
                OrderStatusCountEntry orderStatusCountEntry = operator.getOrderStatusCountEntry();
                // Each count is turned into text, so 3 becomes "3", before being passed to its
                // badge.
                badgeimgOrderCount0.showBadge(String.valueOf(orderStatusCountEntry.getWait_pay_order_num()));
                badgeimgOrderCount1.showBadge(String.valueOf(orderStatusCountEntry.getWait_send_order_num()));
                badgeimgOrderCount2.showBadge(String.valueOf(orderStatusCountEntry.getWait_takeover_order_num()));
                badgeimgOrderCount3.showBadge(String.valueOf(orderStatusCountEntry.getWait_review_order_num() ));
                badgeimgOrderCount4.showBadge(String.valueOf(orderStatusCountEntry.getRefund_order_num()));
            }
        });
    }

    @OnClick({R.id.host_tools_view, R.id.img_qiyu, R.id.cimg_head, R.id.tv_to_login, R.id.ll_order0, R.id.ll_order1, R.id.ll_order2,
            R.id.ll_order3, R.id.ll_order4, R.id.tv_all_order, R.id.ll_income, R.id.ll_friends, R.id.ll_address_manage,
            R.id.ll_groups, R.id.ll_gift_card, R.id.rl_balance, R.id.rl_red_bag, R.id.rl_coupon, R.id.ll_settings})
    public void onViewClicked(View view) {
        // Each case routes through an ARouter path or opens a popup; the groups and gift card
        // entries require login and otherwise route to the login screen.
        switch (view.getId()) {
            case R.id.host_tools_view:
                // getActivity can be null once the fragment is detached, and the popup needs the
                // activity window's decor view as its anchor.
                if (getActivity() == null) return;
                new HostToolsPop(getActivity()).show(getActivity().getWindow().getDecorView());
                break;

            case R.id.img_qiyu:
                CommonUtil.contactService(getContext());
                break;

            case R.id.cimg_head:
                ARouter.getInstance().build("/bcwmall/accountInfo").navigation();
                break;

            case R.id.tv_to_login:
                ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                break;

            case R.id.ll_income:
                ARouter.getInstance().build("/bcwmall/incomeList").navigation();
                break;

            case R.id.ll_groups:
                if (getActivity() == null) return;
                if (App.getInstance().isLogin()) {
                    // The cast requires the hosting activity to be an AppCompatActivity.
                    ScanQrcodePop pop = new ScanQrcodePop((AppCompatActivity) getContext(), 1);
                    pop.show();
                    // When the popup's save button is tapped, the image is loaded as a Bitmap and,
                    // once ready, posted in an AlumSaveEvent for a subscriber to save; a failed
                    // load posts nothing.
                    pop.setOnSaveClickListner(() -> {
                        ImageUtil.getInstance().loadListenerImage(this.getContext(), "https://oss.mall.example/wx-app/user/cicode.png", new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide continue its default handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                EventBus.getDefault().post(new AlumSaveEvent(resource, "青禾会员_二维码"));
                                return false;
                            }


                        });

                    });

                } else {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                }
                break;

            case R.id.ll_friends:
                ARouter.getInstance().build("/bcwmall/teamFriend").navigation();
                break;

            case R.id.ll_address_manage:
                ARouter.getInstance().build("/bcwmall/addresseList").navigation();
                break;

            case R.id.tv_all_order:
                // Each order entry opens the same list with a different OrderType value; ll_order4
                // opens the after-sale screen instead.
                ARouter.getInstance().build("/bcwmall/orderList").withInt("type", OrderType.ALL.value()).navigation();
                break;
            case R.id.ll_order0:
                ARouter.getInstance().build("/bcwmall/orderList").withInt("type", OrderType.NON_PAY.value()).navigation();
                break;
            case R.id.ll_order1:
                ARouter.getInstance().build("/bcwmall/orderList").withInt("type", OrderType.PAYED.value()).navigation();
                break;
            case R.id.ll_order2:
                ARouter.getInstance().build("/bcwmall/orderList").withInt("type", OrderType.SENDED.value()).navigation();
                break;
            case R.id.ll_order3:
                ARouter.getInstance().build("/bcwmall/orderList").withInt("type", OrderType.RECEIVED.value()).navigation();
                break;
            case R.id.ll_order4:
                ARouter.getInstance().build("/bcwmall/afterSale").navigation();
                break;
            case R.id.rl_balance:
                ARouter.getInstance().build("/bcwmall/balanceList").navigation();
                break;
            case R.id.rl_red_bag:
                ARouter.getInstance().build("/bcwmall/redBag").navigation();
                break;
            case R.id.ll_gift_card:
                if (App.getInstance().isLogin()) {
                    ActionUtil.goWeb("act/giftCard/entity");
                } else {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                }

                break;
            case R.id.rl_coupon:
                ARouter.getInstance().build("/bcwmall/user-center/coupons-list").navigation();
                break;
            case R.id.ll_settings:
                ARouter.getInstance().build("/bcwmall/appSettings").navigation();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Scrolling to the top also fires the scroll listener with scrollY 0, which sets the
        // header alpha back to 0.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onResume() {
        // A hidden tab fragment still receives onResume; the check skips refreshing a tab that is
        // not shown, and onHiddenChanged covers the moment it becomes visible.
        if (isAdded() && !isHidden()) {
            requestUserInfo();
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the tab again triggers a refresh; hiding it does nothing.
        if (!hidden) {
            requestUserInfo();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding means no event handler runs against unbound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * statusBarView makes profileTopView fill the status bar area, and the 0.2 passed with dark
     * font is the alpha used where dark status bar icons are not supported.
     */
    @Override
    public void initImmersionBar() {
        // 开启沉浸式
        ImmersionBar.with(this)
                .addTag("profile_tab")
                .statusBarView(profileTopView)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
               .init();
    }
}
