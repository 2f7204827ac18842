/*
 * Shows one product's detail page: it loads the goods record for goodsId, fills the banner,
 * flash-sale block, prices, seller and title rows, activity list and three fragment slots from
 * that one record, and then refreshes the cart badge. goodsDetailEntry, videoUrl and user are
 * shared state that the click handlers read after a load, so the buttons rely on a successful
 * requestData having run. Choosing another variant in CartPop rewrites goodsId and reloads the
 * whole page. Login and cart-change events arriving through EventBus reload the page or the badge.
 * Add-to-cart, direct buy, sharing and the seller row lead to other routes or pop-ups, and saving
 * a share image to the gallery goes through the generated permission dispatcher.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.badgeview.FillBadgeView;
import com.miverio.tools.countdown.CountMinusView;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DateUtils;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.miverio.tools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.RedictBuyCheckOjerator;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.api.php.CartCountOperator;
import com.fenrofen.bcwmall.api.php.GoodsDetailsOperator;
import com.fenrofen.bcwmall.api.php.GoodsQrCodeOperator;
import com.fenrofen.bcwmall.entity.GoodsDetailActEntry;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.GoodsActAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.fragment.GoodsCommentFragment;
import com.fenrofen.bcwmall.ui.fragment.GoodsRecommedFragment;
import com.fenrofen.bcwmall.ui.fragment.GoodsWebFragment;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;
import com.fenrofen.bcwmall.widget.LineTextView;
import com.fenrofen.bcwmall.widget.loader.GlideImageLoader;
import com.fenrofen.bcwmall.widget.loader.IjkVideoLoader;
import com.fenrofen.bcwmall.widget.pop.ActPop;
import com.fenrofen.bcwmall.widget.pop.CartPop;
import com.fenrofen.bcwmall.widget.pop.GoodsSharePop;
import com.fenrofen.bcwmall.widget.pop.MessagePop;
import com.zk.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Registered under this route path so ARouter can open it; the route's "id" parameter lands in
 * goodsId through the generated injector.
 */
@Route(path = "/bcwmall/data-list/detail-goods", extras = RouterExtras.EXTRA_COMMON)
@RuntimePermissions
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Goods being shown; it starts from the route's "id" extra and is replaced when the user picks
     * another variant in CartPop, after which the page reloads for the new id. It is also the
     * parameter of the detail, QR-code and direct-buy requests.
     */
    @Autowired(name = "id")
    int goodsId;

    @BindView(R.id.tv_cart_number)
    FillBadgeView tvCartNumber;
    @BindView(R.id.divider_view)
    View dividerView;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.count_minus_scene)
    CountMinusView cmScene;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.tv_guarantee)
    TextView tvGurantee;
    @BindView(R.id.cimg_merchant_avatar)
    CircleImageView cimgMerchantAvatar;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_property)
    LinearLayout llProperty;
    @BindView(R.id.tv_sku_property)
    TextView tvSkuProperty;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_origin_price)
    LineTextView tvOriginPrice;
    @BindView(R.id.ll_yugao)
    LinearLayout llYugao;
    @BindView(R.id.tv_yugao_description)
    TextView tvYugaoDescription;
    @BindView(R.id.ll_scene)
    LinearLayout llScene;
    @BindView(R.id.tv_scene_origin_price)
    TextView tvSceneOriginPrice;
    @BindView(R.id.tv_scene_sale_price)
    TextView tvSceneSalePrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_scene_vip_price)
    TextView tvSceneVipPrice;
    @BindView(R.id.tv_pb_value)
    TextView tvPbValue;
    @BindView(R.id.tv_reset_number)
    TextView tvResetNumber;
    @BindView(R.id.pb_buyed)
    ProgressBar pbBuyed;
    @BindView(R.id.ll_act)
    LinearLayout llAct;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.rc_act)
    RecyclerView rcAct;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.fl_recommend)
    FrameLayout flRecommend;
    @BindView(R.id.fl_web)
    FrameLayout flWeb;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Data of the last successful load, null until then. Every init method and most click cases
     * dereference it without a check, so they rely on requestData having already succeeded.
     */
    private GoodsDetailEntry.DataBean goodsDetailEntry;

    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; set
     * once in initMeasure.
     */
    private int scrollHeight;

    private GoodsActAdapter goodsActAdapter;
    /**
     * Read in onCreate and again on login. The VIP price icon and the year-card user id in addNormalCart use
     * this snapshot.
     */
    private UserInfoEntry user;
    /**
     * Video address pulled from the first banner entry by initBanner, or null. When set it sits at
     * index 0 of goods_imgs, so the picture lookups for customer service and sharing take index 1
     * instead.
     */
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        user = Cookie.getInstance().get();

        initImmersionBar();
        initMeasure();
        initView();
        initListener();
        requestData(false);
    }

    /**
     * Gives the status bar dark text and the navigation bar a white color with dark icons, with
     * topView serving as the status bar's background view so its alpha can fade together with the
     * title bar.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .addTag("goodsDetail")
                .statusBarView(topView)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Makes the banner a square of screen width and derives the fade distance and the promo image
     * height. Example with a 1080 px wide screen at 3 px per dp and a 72 px status bar:
     * scrollHeight = 540 - 135 - 72 = 333 px, and the promo image is (1080 - 120) * 75 / 335 = 214
     * px high, which keeps a 335:75 ratio inside 20 dp side margins.
     */
    private void initMeasure() {
        int screenWidth = ScreenUtils.getScreenWidth((Context) this);
        bannerView.getLayoutParams().height = screenWidth;
        bannerView.getLayoutParams().width = screenWidth;
        scrollHeight = screenWidth / 2 - DensityUtils.dpToPx(this, 45f) - ImmersionBar.getStatusBarHeight(this);
        int real = (int) ((screenWidth - DensityUtils.dpToPx(this, 40f)) * 75.0 / 335.0);
        imgBanner.getLayoutParams().height = real;

    }

    private void initView() {
        // Nested scrolling is off so the activity list moves with the outer NestedScrollView
        // instead of scrolling on its own.
        rcAct.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcAct.setLayoutManager(linearLayoutManager);
        rcAct.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(this, 14f)));
        goodsActAdapter = new GoodsActAdapter(this);
        rcAct.setAdapter(goodsActAdapter);
    }

    private void initListener() {

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any banner video as soon as another page is selected, so it does not keep
                // playing off screen.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with the scroll offset: with scrollHeight 333, scrolling
                // 111 px gives about 0.33, and 333 px gives 1.0, at which point the title bar is
                // fully opaque.
                float alpha = scrollY * 1.0f / scrollHeight;
                topView.setAlpha(alpha);
                rlTitleLayout.setAlpha(alpha);
            }
        });
        // The empty view and the error view both retry the load in the same way.
        loadingLayout.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(false);
            }
        });
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(false);
            }
        });

    }

    /**
     * Loads the record for the current goodsId and, on success with data, rebuilds every section
     * in turn before showing content and refreshing the cart badge. A success without a data body
     * shows the empty view; a failure shows the error text. It runs on creation, on retry, on
     * login, when a countdown ends and when another variant is chosen, so each init method must
     * set visibility for both of its cases.
     */
    public void requestData(boolean isShowLoading) {
        loadingLayout.showLoadingView(isShowLoading);
        GoodsDetailsOperator goodsDetailsOperator = new GoodsDetailsOperator(this);
        goodsDetailsOperator.setParams(goodsId);
        goodsDetailsOperator.onReq((isSuccess, errorEntry) -> {
            if (isSuccess) {
                goodsDetailEntry = goodsDetailsOperator.getGoodsDetailEntry().getData();
                if (goodsDetailEntry != null) {
                    initBanner();
                    initScene();
                    initPrice();
                    initMainSetting();
                    initAct();
                    initComments();
                    initRecommends();
                    initWeb();
                    loadingLayout.showContentView();
                    // The badge is refreshed only after a load that returned data.
                    requestCartCount();
                } else {
                    loadingLayout.showEmptyView();
                }
            } else {
                loadingLayout.showStateView(errorEntry.toString());
            }
        });
    }

    /**
     * Fills the banner from goods_imgs. If the first entry carries a "video_url=" parameter, the
     * captured value is inserted at the front of the same list the record holds, so the banner
     * starts with the video; for example, a first entry "...?video_url=v.mp4" gives videoUrl
     * "v.mp4" and the list becomes ["v.mp4", first entry, ...]. videoUrl is cleared first so that
     * a reload without a video does not keep the old one, and with no images the method returns
     * before touching the banner.
     */
    private void initBanner() {
        videoUrl = null;
        if (goodsDetailEntry.getGoods_imgs() == null || goodsDetailEntry.getGoods_imgs().isEmpty()) {
            return;
        }
        List<String> list = goodsDetailEntry.getGoods_imgs();
        String content = goodsDetailEntry.getGoods_imgs().get(0);
        Pattern pattern = Pattern.compile("video_url=(.*)&?");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            videoUrl = matcher.group(1);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            list.add(0, videoUrl);
        }
        bannerView.setImages(list).setImageLoader(new GlideImageLoader()).setVideoLoader(new IjkVideoLoader()).setOnBannerListener(position -> {
        }).start();
    }

    /**
     * Fills the promo image, sale count, guarantee, seller and title rows. The promo image is
     * hidden when the record has no banner or its image URL is empty. The property row appears
     * only for goods in a main group and lists the names from goods_attr joined by single spaces;
     * for example, names "Red" and "XL" give "Red XL".
     */
    private void initMainSetting() {
        if (goodsDetailEntry.getBanner() == null || TextUtils.isEmpty(goodsDetailEntry.getBanner().getImage_url())) {
            imgBanner.setVisibility(View.GONE);
        } else {
            imgBanner.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().loadNormalImage(this, goodsDetailEntry.getBanner().getImage_url(), imgBanner);
        }
        tvSaleNumber.setText(getString(R.string.sale_number, NumberFormatUtils.formatCount(this, goodsDetailEntry.getSell_number())));
        tvGurantee.setText(goodsDetailEntry.getGoods_guarantee());
        ImageUtil.getInstance().loadNormalImage(this, goodsDetailEntry.getShop_logo(), cimgMerchantAvatar);
        tvMerchantName.setText(goodsDetailEntry.getShop_name());
        tvMainTitle.setText(goodsDetailEntry.getGoods_name());
        if (!TextUtils.isEmpty(goodsDetailEntry.getGoods_subtitle())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(goodsDetailEntry.getGoods_subtitle());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        if (goodsDetailEntry.isMainGroup()) {
            llProperty.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (GoodsDetailEntry.DataBean.GoodsAttrBean goodsAttrBean : goodsDetailEntry.getGoods_attr()) {
                list.add(goodsAttrBean.getName());
            }
            tvSkuProperty.setText(StringUtils.join(list, " "));
        } else {
            llProperty.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the flash-sale block from spike status. Status 1 shows the preview row and counts
     * down to the start time. Status 2 shows the running-sale block with the sale price, either
     * the market price or the VIP price with a user-type icon, the sold share and the remaining
     * stock, and counts down to the end time. Status 3 and any other value hide both blocks. Each
     * countdown length is the target time minus the current time sent in the same record.
     */
    private void initScene() {
        if (goodsDetailEntry.getSpikeStatus() == 1) {
            llYugao.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            llScene.setVisibility(View.GONE);
            // The preview text formats the start time as month, day and hour:minute and adds the
            // sale price.
            tvYugaoDescription.setText(getString(R.string.yugao_desc, DateUtils.formatDate(goodsDetailEntry.getSpike_start_time(), "MM月dd日HH:mm"), NumberFormatUtils.formatNumber(goodsDetailEntry.getSpike_price())));
            cmScene.countDown(goodsDetailEntry.getSpike_start_time() - goodsDetailEntry.getSpike_now_time()).start();
        } else if (goodsDetailEntry.getSpikeStatus() == 2) {
            dividerView.setVisibility(View.GONE);
            llYugao.setVisibility(View.GONE);
            llScene.setVisibility(View.VISIBLE);
            if (!goodsDetailEntry.showVipPrice()) {
                tvSceneOriginPrice.setVisibility(View.VISIBLE);
                tvSceneOriginPrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getMarket_price())));
                tvSceneVipPrice.setVisibility(View.GONE);
            } else {
                tvSceneOriginPrice.setVisibility(View.GONE);
                tvSceneVipPrice.setVisibility(View.VISIBLE);
                tvSceneVipPrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getVip_price())));
                // Icon by user type: types 2 and 3 get ic_price_vip, type 5 gets ic_price_black,
                // and any other value gets ic_price_svip. initPrice uses the same mapping.
                if (CommonUtil.getUserTypeDefaultSvip(user) == 2 || CommonUtil.getUserTypeDefaultSvip(user) == 3) {
                    tvSceneVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                } else if (CommonUtil.getUserTypeDefaultSvip(user) == 5) {
                    tvSceneVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                } else {
                    tvSceneVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                }
            }
            tvSceneSalePrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getShop_price())));
            showPb(pbBuyed, tvPbValue, goodsDetailEntry.getProgressBarValue());
            // The remaining stock is shown as a bare number after the fixed label.
            tvResetNumber.setText("仅剩" + goodsDetailEntry.getRest_number());
            cmScene.countDown(goodsDetailEntry.getSpike_end_time() - goodsDetailEntry.getSpike_now_time()).start();
        } else if (goodsDetailEntry.getSpikeStatus() == 3) {
            llYugao.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
            llScene.setVisibility(View.GONE);
        } else {
            llYugao.setVisibility(View.GONE);
            llScene.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every load. When a countdown ends the page reloads so the
        // status moves on, unless the activity is finishing.
        cmScene.setCountDownStatusChange(new CountMinusView.CountDownListener() {
            @Override
            public void onTick() {

            }

            @Override
            public void onFinish() {
                if (!isFinishing() && cmScene != null) {
                    requestData(true);
                }
            }
        });
    }

    /**
     * Turns a sold fraction into a whole percent for the bar and its label. A fraction above 0 but
     * under 0.01 is raised to 0.01, so a sale that has started never shows 0%; for example, 0.004
     * gives 1%. The cast truncates, so 0.456 gives 45%.
     */
    private void showPb(ProgressBar pbBuyed, TextView tvPbValue, double progressBarValue) {
        if (progressBarValue > 0 && progressBarValue < 0.01) {
            progressBarValue = 0.01;
        }
        int percent = (int) (progressBarValue * 100);
        pbBuyed.setProgress(percent);
        tvPbValue.setText("已抢" + percent + "%");
    }

    /**
     * The normal price row is hidden while the sale is running (status 2), because the sale block
     * then carries the prices. Otherwise it shows the shop price plus either the struck-through
     * market price or the VIP price, with the same icon mapping as initScene.
     */
    private void initPrice() {
        if (goodsDetailEntry.getSpikeStatus() != 2) {
            llPrice.setVisibility(View.VISIBLE);
            tvShopPrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getShop_price())));
            if (!goodsDetailEntry.showVipPrice()) {
                tvOriginPrice.setVisibility(View.VISIBLE);
                tvVipPrice.setVisibility(View.GONE);
                tvOriginPrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getMarket_price())));
            } else {
                tvOriginPrice.setVisibility(View.GONE);
                tvVipPrice.setVisibility(View.VISIBLE);
                tvVipPrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getVip_price())));
                if (CommonUtil.getUserTypeDefaultSvip(user) == 2 || CommonUtil.getUserTypeDefaultSvip(user) == 3) {
                    tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                } else if (CommonUtil.getUserTypeDefaultSvip(user) == 5) {
                    tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                } else {
                    tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                }
            }
        } else {
            llPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Each fragment slot is filled with replace, so a reload swaps out the previous fragment
     * instead of stacking another. commitAllowingStateLoss lets the commit run even when the
     * response arrives after the activity state has been saved.
     */
    private void initComments() {
        // Hidden when there is no comments object or its list is empty.
        if (goodsDetailEntry.getComments() == null || goodsDetailEntry.getComments().getComments_list().isEmpty()) {
            flComment.setVisibility(View.GONE);
        } else {
            flComment.setVisibility(View.VISIBLE);
            GoodsCommentFragment fragment = GoodsCommentFragment.newInstance(goodsDetailEntry);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, fragment, GoodsCommentFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    private void initRecommends() {
        // Hidden when the recommendation list is null or empty.
        if (goodsDetailEntry.getRecommend_goods() == null || goodsDetailEntry.getRecommend_goods().isEmpty()) {
            flRecommend.setVisibility(View.GONE);
        } else {
            flRecommend.setVisibility(View.VISIBLE);
            GoodsRecommedFragment fragment = GoodsRecommedFragment.newInstance(goodsDetailEntry.getRecommend_goods());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_recommend, fragment, GoodsRecommedFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    private void initWeb() {
        // The detail section shows when either a graphic-detail URL or inline content is present;
        // the fragment receives both.
        if (TextUtils.isEmpty(goodsDetailEntry.getGraphicDetailUrl()) && TextUtils.isEmpty(goodsDetailEntry.getContent())) {
            flWeb.setVisibility(View.GONE);
        } else {
            flWeb.setVisibility(View.VISIBLE);
            GoodsWebFragment fragment = GoodsWebFragment.newInstance(goodsDetailEntry.getGraphicDetailUrl(), goodsDetailEntry.getContent());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_web, fragment, GoodsWebFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    /**
     * Builds the activity rows in a fixed order: red-bag saving (type 0) when its amount is above
     * 0, coupons (type 1) when any exist, and promotions (type 2) when any exist. llAct is hidden
     * when none of them qualify.
     */
    private void initAct() {
        List<GoodsDetailActEntry> list = new ArrayList<>();
        if (goodsDetailEntry.getRedbag_save() > 0) {
            GoodsDetailActEntry redbagEntry = new GoodsDetailActEntry();
            redbagEntry.setType(0);
            redbagEntry.setRedbagSave(goodsDetailEntry.getRedbag_save());
            list.add(redbagEntry);
        }
        if (goodsDetailEntry.getCoupon() != null && !goodsDetailEntry.getCoupon().isEmpty()) {
            GoodsDetailActEntry couponEntry = new GoodsDetailActEntry();
            couponEntry.setType(1);
            couponEntry.setCouponBeans(goodsDetailEntry.getCoupon());
            list.add(couponEntry);
        }
        if (goodsDetailEntry.getPromotion() != null && !goodsDetailEntry.getPromotion().isEmpty()) {
            GoodsDetailActEntry promotionEntry = new GoodsDetailActEntry();
            promotionEntry.setType(2);
            promotionEntry.setPromotionBeans(goodsDetailEntry.getPromotion());
            list.add(promotionEntry);
        }
        goodsActAdapter.setItem(list);
        goodsActAdapter.notifyDataSetChanged();
        if (goodsActAdapter.isEmpty()) {
            llAct.setVisibility(View.GONE);
        } else {
            llAct.setVisibility(View.VISIBLE);
        }
        // Touches on the list are handed to llAct, so tapping a row acts like tapping llAct, which
        // opens ActPop in onViewClicked.
        rcAct.setOnTouchListener((v, event) -> GoodsDetailActivity.this.llAct.onTouchEvent(event));
    }

    /**
     * Handles every header and bottom-bar tap. Actions that need an account (activities, share,
     * add to cart, direct buy, property) open the login route when nobody is logged in, and
     * onLoginEvent reloads this page after a login.
     */
    @OnClick({R.id.btn_left_black, R.id.btn_left_gray, R.id.img_banner, R.id.ll_direct_buy, R.id.ll_add_cart, R.id.ll_goods_home, R.id.ll_goods_service, R.id.ll_goods_cart, R.id.ll_property, R.id.rl_merchant, R.id.tv_goods_share, R.id.ll_act})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_black:
            case R.id.btn_left_gray:
                // Calls the superclass directly, so the video back-press check in this class's
                // onBackPressed does not apply to these buttons.
                super.onBackPressed();
                break;
            case R.id.img_banner:
                // Without a banner the tap does nothing; otherwise it follows the banner's app
                // link.
                if (goodsDetailEntry.getBanner() == null) {
                    break;
                }
                ActionUtil.go(this, goodsDetailEntry.getBanner().getLink_app());
                break;
            case R.id.ll_act:
                if (!App.getInstance().isLogin()) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else {
                    ActPop actPop = new ActPop(this, goodsDetailEntry);
                    actPop.show(getWindow().getDecorView());
                }
                break;
            case R.id.tv_goods_share:
                if (!App.getInstance().isLogin()) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else if (goodsDetailEntry.getGoods_imgs() == null || goodsDetailEntry.getGoods_imgs().isEmpty()) {
                    CommonUtil.showToast(this, "商品没有主图，无法分享");
                } else {
                    requestGoodsQrCode();
                }
                break;
            case R.id.ll_add_cart:
                if (!App.getInstance().isLogin()) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else if (goodsDetailEntry.isMainGroup()) {
                    CartPop cartPop = new CartPop(this, goodsDetailEntry.getMainGroupId(), goodsId);
                    cartPop.show(getWindow().getDecorView());
                    cartPop.setCallBack(new CartPop.CallBack() {
                        @Override
                        public void dismissPop(int currentId) {
                            // A returned id of -1 or the current id changes nothing; any other id
                            // becomes goodsId, and the page reloads for it.
                            if (currentId != -1 && goodsId != currentId) {
                                goodsId = currentId;
                                requestData(true);
                            }
                        }


                        @Override
                        public void addCart(int currentId) {
                            if (currentId != -1 && goodsId != currentId) {
                                goodsId = currentId;
                                requestData(true);
                            }
                            // Uses currentId from the picker directly, since the reload started
                            // above runs asynchronously and may not yet have replaced
                            // goodsDetailEntry.
                            addNormalCart(currentId);

                        }

                        @Override
                        public void addCart(int currentId, int cartType, int addNum) {

                        }
                    });
                } else {
                    addNormalCart(goodsId);
                }
                break;
            case R.id.ll_direct_buy:
                if (!App.getInstance().isLogin()) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else if (goodsDetailEntry.isMainGroup()) {
                    CartPop cartPop1 = new CartPop(this, goodsDetailEntry.getMainGroupId(), goodsId);
                    cartPop1.show(getWindow().getDecorView());
                    // Same picker as add-to-cart but with a confirm label. Confirming checks
                    // direct purchase for goodsId, which the lines above have already set to the
                    // chosen id.
                    cartPop1.setActionAddCartText("确认");
                    cartPop1.setCallBack(new CartPop.CallBack() {
                        @Override
                        public void dismissPop(int currentId) {
                            if (currentId != -1 && goodsId != currentId) {
                                goodsId = currentId;
                                requestData(true);
                            }
                        }

                        @Override
                        public void addCart(int currentId) {
                            if (currentId != -1 && goodsId != currentId) {
                                goodsId = currentId;
                                requestData(true);
                            }
                            checkRedictBuy();
                        }

                        @Override
                        public void addCart(int currentId, int cartType, int addNum) {

                        }
                    });
                } else {
                    checkRedictBuy();
                }
                break;
            case R.id.ll_goods_cart:
                // The cart and home buttons go through ActionUtil's action strings rather than
                // ARouter paths.
                ActionUtil.go(this, "user-event/list-cart");
                break;
            case R.id.ll_goods_home:
                ActionUtil.go(this, "home/index");
                break;
            case R.id.rl_merchant:
                // The seller row opens the goods list searched by the shop name.
                ARouter.getInstance().build("/bcwmall/data-list/list-goods").withString("word", goodsDetailEntry.getShop_name()).navigation();
                break;
            case R.id.ll_goods_service:
                ProductDetail.Builder builder = new ProductDetail.Builder().setTitle(goodsDetailEntry.getGoods_name());
                List<String> imgs = goodsDetailEntry.getGoods_imgs();
                if (imgs != null && !imgs.isEmpty()) {
                    // When initBanner inserted the video URL at index 0, the first real picture
                    // sits at index 1.
                    builder.setPicture(!TextUtils.isEmpty(videoUrl) && imgs.size() > 1 ? imgs.get(1) : imgs.get(0));
                }
                builder.setUrl(goodsDetailEntry.getShare_goods_link());
                builder.setShow(1);
                builder.setNote(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goodsDetailEntry.getShop_price())));
                builder.setDesc(goodsDetailEntry.getGoods_subtitle());
                builder.setAlwaysSend(true);
                // The share link identifies the page the consultation starts from, and robotFirst
                // asks the service to let its robot answer first.
                ConsultSource source = new ConsultSource(goodsDetailEntry.getShare_goods_link(), "商品咨询", null);
                source.productDetail = builder.create();

                source.robotFirst = true; //优先机器人接待

                Unicorn.openServiceActivity(this /* context*/, "示例商城" /* 商户名称 */, source /* 咨询发起页面参数 */);
                break;
            case R.id.ll_property:
                if (!App.getInstance().isLogin()) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else {
                    // Unlike the add-to-cart and buy cases, this passes the id stored in the
                    // loaded record rather than goodsId.
                    CartPop cartPop = new CartPop(this, goodsDetailEntry.getMainGroupId(), goodsDetailEntry.getGoods_id());
                    cartPop.show(getWindow().getDecorView());
                    cartPop.setCallBack(new CartPop.CallBack() {
                        @Override
                        public void dismissPop(int currentId) {
                            if (currentId != -1 && goodsId != currentId) {
                                goodsId = currentId;
                                requestData(true);
                            }
                        }

                        @Override
                        public void addCart(int currentId) {
                            if (currentId != -1 && goodsId != currentId) {
                                goodsId = currentId;
                                requestData(true);
                            }
                            addNormalCart(currentId);
                        }

                        @Override
                        public void addCart(int currentId, int cartType, int addNum) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Fetches a QR-code URL for goodsId and then opens the share pop-up. The picture is
     * share_goods_imgs when set, else index 1 when a video was inserted at index 0 and there are
     * at least two entries, else index 0. Saving the generated bitmap goes through the permission
     * dispatcher, which runs showSave2Gallery only once storage permissions are granted.
     */
    private void requestGoodsQrCode() {
        loadingLayout.showLoadingView();
        GoodsQrCodeOperator goodsQrCodeOperator = new GoodsQrCodeOperator(this);
        goodsQrCodeOperator.setParams(goodsId);
        goodsQrCodeOperator.onReq((isSuccess, errorEntry) -> {
            loadingLayout.showContentView();
            if (isSuccess) {
                String img = "";
                if (!TextUtils.isEmpty(goodsDetailEntry.getShare_goods_imgs())) {
                    img = goodsDetailEntry.getShare_goods_imgs();
                } else if (!TextUtils.isEmpty(videoUrl) && goodsDetailEntry.getGoods_imgs().size() > 1) {
                    img = goodsDetailEntry.getGoods_imgs().get(1);
                } else {
                    img = goodsDetailEntry.getGoods_imgs().get(0);
                }
                GoodsSharePop goodsSharePop = new GoodsSharePop(this, goodsDetailEntry.getGoods_id(), goodsDetailEntry.getGoods_name(), goodsDetailEntry.getShop_price(), goodsDetailEntry.getShare_price(), goodsDetailEntry.getVip_price(), goodsDetailEntry.getOrigin_price(), CommonUtil.isRealNormalUser(user), img, goodsQrCodeOperator.getUrlEntry().getUrl());
                goodsSharePop.show(getWindow().getDecorView());
                goodsSharePop.setCallBack((resource, failDrawable) -> {
                    GoodsDetailActivityPermissionsDispatcher.showSave2GalleryWithPermissionCheck(this, resource, failDrawable);
                });
            } else {
                CommonUtil.showToast(this, errorEntry.toString());
            }
        });
    }

    /**
     * Refreshes the user snapshot and reloads, so that the prices and price icons match the
     * account that just logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        user = Cookie.getInstance().get();
        requestData(true);
    }

    /**
     * Adds currentId to the cart. The last parameter is the user id only when the loaded record
     * has is_year_card_user above 0 and a user snapshot exists; otherwise it is 0. On success it
     * posts CartChangeEvent, which this activity also receives, so the badge refreshes through
     * onCartChangeEvent.
     */
    public void addNormalCart(int currentId) {
        loadingLayout.showLoadingView();
        CartAddOperator cartAddOperator = new CartAddOperator(this);
        cartAddOperator.setParams(1, currentId, 0, goodsDetailEntry.getIs_year_card_user() > 0 && user != null ? user.getUser_id() : 0);
        cartAddOperator.onReq((isSuccess, errorEntry) -> {
            loadingLayout.showContentView();
            if (isSuccess) {
                EventBus.getDefault().post(new CartChangeEvent());
                CommonUtil.showToast(this, "加入购物车成功");
            } else {
                CommonUtil.showToast(this, errorEntry.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangeEvent(CartChangeEvent cartChangeEvent) {
        requestCartCount();
    }

    /**
     * The badge shows only for a logged-in user whose count request succeeds with a total above 0.
     * A missing count entry counts as 0, and a failure or a logged-out state hides the badge.
     */
    private void requestCartCount() {
        if (App.getInstance().isLogin()) {
            CartCountOperator cartCountOperator = new CartCountOperator(this);
            cartCountOperator.onReq((isSuccess, errorEntry) -> {
                if (isSuccess) {
                    int number = 0;
                    if (cartCountOperator.getCartCountEntry() != null) {
                        number = cartCountOperator.getCartCountEntry().getTotal_goods_count();
                    }
                    if (number > 0) {
                        tvCartNumber.setVisibility(View.VISIBLE);
                        tvCartNumber.setText(String.valueOf(number));
                    } else {
                        tvCartNumber.setVisibility(View.GONE);
                    }
                } else {
                    tvCartNumber.setVisibility(View.GONE);
                }
            });
        } else {
            tvCartNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server whether goodsId may be bought directly. Only on success does it open order
     * confirmation with that id; otherwise the error text is shown as a toast.
     */
    private void checkRedictBuy() {
        loadingLayout.showLoadingView();
        RedictBuyCheckOjerator redictBuyCheckOjerator = new RedictBuyCheckOjerator(this);
        redictBuyCheckOjerator.setParams(goodsId);
        redictBuyCheckOjerator.onReq((isSuccess, errorEntry) -> {
            loadingLayout.showContentView();
            if (isSuccess) {
                ARouter.getInstance().build("/bcwmall/orderConfirm").withInt("id", goodsId).navigation();
            } else {
                CommonUtil.showToast(this, errorEntry.toString());
            }
        });
    }

    /**
     * Runs only after the dispatcher confirms both storage permissions.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showSave2Gallery(Bitmap resource, String failDrawable) {
        CommonUtil.save2Album(this, resource, failDrawable);
    }


    /**
     * Shows a prompt before the system dialog. Choosing to grant continues the request, and
     * refusing cancels it, which leads to showDeniedForSave2Gallery.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRationaleForSave2Gallery(final PermissionRequest permissionRequest) {
        final MessagePop messagePop = new MessagePop(this);
        messagePop.setContent("保存相册需要赋予此权限");
        messagePop.setOkButtonText("授权");
        messagePop.setCancelButtonText("拒绝");
        messagePop.show(getWindow().getDecorView());
        messagePop.setBack(new MessagePop.CallBack() {
            @Override
            public void cancel() {
                permissionRequest.cancel();
            }

            @Override
            public void ok() {
                permissionRequest.proceed();
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForSave2Gallery() {
        CommonUtil.showToast(this, "保存相册获取权限被拒绝");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForSave2Gallery() {
        CommonUtil.showToast(this, "请手动跳转到设置开启保存相册的权限");
    }

    /**
     * Results must be forwarded to the generated dispatcher, or the save never runs after the user
     * grants permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GoodsDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Resume and pause hand the video player its own resume and pause handling around the activity
     * lifecycle.
     */
    @Override
    protected void onResume() {
        JzvdStd.goOnPlayOnResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Jzvd.goOnPlayOnPause();
        super.onPause();
    }

    /**
     * Banner auto-play runs only while the activity is visible: it starts here and stops in
     * onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bannerView.startAutoPlay();
    }


    /**
     * Unregistering stops event delivery to a destroyed activity, and all videos are released so
     * playback does not outlive the page.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
    }

    /**
     * When the video player consumes the back press by returning true, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
