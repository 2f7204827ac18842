/*
 * Shows one prize draw: a square banner of award images, the title and label, joined avatars, a
 * join or invite button with win-rate bars, a countdown or drawn-state block, winner grids, and
 * fragments for comments, other draws, goods detail and recommendations. onCreate sets up the
 * bars, sizes, listeners and the barrage view. requestData then fetches the draw by drawId, and
 * each init method re-renders from the shared lotDetailEntry field. A LotRefreshEvent runs
 * requestData again; it is posted after joining, claiming or sharing, and when the countdown ends.
 * Clicks and pops start the join, claim, QR-share and navigation flows, and the inherited handler
 * drives the barrage loop and the delayed float-window request.
 */
package com.fenrofen.bcwmall.ui.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.countdown.CountDownView;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.utils.BitmapUtils;
import com.miverio.tools.utils.DateUtils;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.DrawShareOjerator;
import com.fenrofen.bcwmall.api.java.LotDetailOjerator;
import com.fenrofen.bcwmall.api.java.LotPartOjerator;
import com.fenrofen.bcwmall.api.java.QrCodeOjerator;
import com.fenrofen.bcwmall.api.java.ReceivePrizeOjerator;
import com.fenrofen.bcwmall.api.php.FloatWindowOperator;
import com.fenrofen.bcwmall.config.MinConfig;
import com.fenrofen.bcwmall.entity.FloatWindowEntry;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.event.LotRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.LuckyAvatarAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.fragment.LotCommentFragment;
import com.fenrofen.bcwmall.ui.fragment.LotOtherFragment;
import com.fenrofen.bcwmall.ui.fragment.LotRecommedFragment;
import com.fenrofen.bcwmall.ui.fragment.LotWebFragment;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.MinShareUtil;
import com.fenrofen.bcwmall.widget.BcwBanner;
import com.fenrofen.bcwmall.widget.CircleImageView;
import com.fenrofen.bcwmall.widget.MyCacheStuffer;
import com.fenrofen.bcwmall.widget.pop.LotCodePop;
import com.fenrofen.bcwmall.widget.pop.LotCouponPop;
import com.fenrofen.bcwmall.widget.pop.LotFailedPop;
import com.fenrofen.bcwmall.widget.pop.LotOpeningPop;
import com.fenrofen.bcwmall.widget.pop.LotPartedPop;
import com.fenrofen.bcwmall.widget.pop.LotProductPop;
import com.fenrofen.bcwmall.widget.pop.LotRedBagPop;
import com.fenrofen.bcwmall.widget.pop.LotRulePop;
import com.fenrofen.bcwmall.widget.pop.LotSharePop;
import com.fenrofen.bcwmall.widget.pop.MessagePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/bcwmall/lotDetail", extras = RouterExtras.EXTRA_LOGIN)
@RuntimePermissions
public class LotDetailActivity extends BaseActivity {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them can be
     * used before that call.
     */
    @BindView(R.id.bannerView)
    BcwBanner bannerView;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_percent_progress)
    RelativeLayout rlPercentProgress;
    @BindView(R.id.tv_percent_now)
    TextView tvPercentNow;
    @BindView(R.id.tv_up_percent1)
    TextView tvUpPercent1;
    @BindView(R.id.tv_up_percent2)
    TextView tvUpPercent2;
    @BindView(R.id.ll_percent_point)
    LinearLayout llPercentPoint;
    @BindView(R.id.img_shuashua1)
    ImageView imgShuashua1;
    @BindView(R.id.img_shuashua2)
    ImageView imgShuashua2;
    @BindView(R.id.ll_lot_percent1)
    LinearLayout llLotPercent1;
    @BindView(R.id.ll_lot_percent2)
    LinearLayout llLotPercent2;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.btn_part)
    TextView btnPart;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rl_scene)
    RelativeLayout rlScene;
    @BindView(R.id.tv_special_label)
    TextView tvSpecialLabel;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_avatars)
    LinearLayout llAvatars;
    @BindView(R.id.tv_avatar_number)
    TextView tvAvatarNumber;
    @BindView(R.id.cdv_time)
    CountDownView cdvTime;
    @BindView(R.id.ll_avatars_container)
    LinearLayout llAvatarsContainer;
    @BindView(R.id.tv_prize_count)
    TextView tvPrizeCount;
    @BindView(R.id.ll_lot_code)
    LinearLayout llLotCode;
    @BindView(R.id.tv_lot_code)
    TextView tvLotCode;
    @BindView(R.id.ll_lucky)
    LinearLayout llLucky;
    @BindView(R.id.tv_lucky_winner)
    TextView tvLuckyWinner;
    @BindView(R.id.tv_lucky_desc)
    TextView tvLuckyDesc;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_first_winner)
    TextView tvFirstWinner;
    @BindView(R.id.rc_list_first)
    RecyclerView rcListFirst;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.img_window)
    ImageView imgWindow;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.danmaku_top_view)
    View danmakuTopView;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;
    @BindView(R.id.rl_loted)
    RelativeLayout rlLoted;
    @BindView(R.id.ll_part)
    LinearLayout llPart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_prize_count2)
    TextView tvPrizeCount2;
    @BindView(R.id.tv_count_down_label)
    TextView tvCountDownLabel;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.fl_other_lot)
    FrameLayout flOtherLot;
    @BindView(R.id.fl_recommend)
    FrameLayout flRecommend;
    @BindView(R.id.fl_web)
    FrameLayout flWeb;
    /**
     * Draw id read from the "id" int extra by LotDetailActivity$$ARouter$$Autowired. It fills the
     * detail request's action pattern and goes into the share link that ShareCallBack builds.
     */
    @Autowired(name = "id")
    int drawId;

    /**
     * Latest draw detail, replaced on every successful requestData. Each init method, each click
     * branch and the share helpers in this package read it, so they expect a load to have
     * succeeded first.
     */
    LotDetailEntry lotDetailEntry;
    /**
     * User read once from Cookie in onCreate. When it is null, share links and the QR request use
     * user id 0.
     */
    UserInfoEntry user;
    /**
     * Scroll distance over which the title bar fades from transparent to opaque; initMeasure sets
     * it.
     */
    private int scrollHeight;
    private ScaleAnimation animation1;
    private ScaleAnimation animation2;
    private FloatWindowEntry floatWindowEntry;
    private DanmakuContext danmakuContext;
    /**
     * Index into the barrage list of the item pushed last. It is -1 until initDanmaku starts the
     * loop with 0, and pushDanmu ignores any value outside the list.
     */
    private int position = -1;
    /**
     * Proxy passed to the library together with MyCacheStuffer. When the library frees an item,
     * releaseResource drops the tag map that addImage stored, which holds the text and the avatar
     * bitmap.
     */
    private BaseCacheStuffer.Proxy mBackgroundCacheStuffer = new BaseCacheStuffer.Proxy() {

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null;
        }
    };

    /**
     * One step of the barrage loop: advance position, wrapping to 0 after the last index, then
     * push that item. With 3 items and position starting at 0, the order shown is 1, 2, 0, 1 and
     * so on. The next step is not scheduled here but from addImage, once the avatar image has
     * loaded.
     */
    private Runnable runnableDanmu = new Runnable() {
        @Override
        public void run() {
            if (position >= lotDetailEntry.getBarrageList().size() - 1) {
                position = 0;
            } else {
                position++;
            }
            pushDanmu();
        }
    };

    /**
     * Pushes the item at position only when the list is non-empty and the index lies in range;
     * otherwise the loop simply stops.
     */
    private void pushDanmu() {
        if (lotDetailEntry.getBarrageList() != null && !lotDetailEntry.getBarrageList().isEmpty() && position >= 0 && position <= lotDetailEntry.getBarrageList().size() - 1) {
            LotDetailEntry.BarrageListBean barrageListBean = lotDetailEntry.getBarrageList().get(position);
            addImage(barrageListBean.getContent(), barrageListBean.getAvatar());
        }
    }

    /**
     * Loads the floating side-window entry. It is posted 200 ms after each successful detail load
     * and removed in onDestroy.
     */
    private Runnable runnableFloat = () -> requestHomeWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lot_detail);
        ButterKnife.bind(this);
        user = Cookie.getInstance().get();
        EventBus.getDefault().register(this);
        initImmersionBar();
        initTitle();
        initMeasure();
        initListener();
        initDanmuKu();
        requestData(false);
    }

    /**
     * Pads the status bar with topView, uses dark status-bar text and dark navigation icons on a
     * white navigation bar.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .addTag("lotDetail")
                .statusBarView(topView)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void initTitle() {
        tvTitle.setText(R.string.lot_detail);
    }

    /**
     * The banner is made as tall as the screen is wide, so it is square, and the barrage spacer is
     * sized to the 45dp title bar plus the status bar. scrollHeight is half the width minus that
     * bar. For example, width 1080 px at density 3 with a 72 px status bar gives 540 - (135 + 72)
     * = 333 px.
     */
    private void initMeasure() {
        int screenHeight = ScreenUtils.getScreenWidth((Context) this);
        int topBarHeight = DensityUtils.dp2px(this, 45)
                + ImmersionBar.getStatusBarHeight(this);
        flBanner.getLayoutParams().height = screenHeight;
        danmakuTopView.getLayoutParams().height = topBarHeight;
        scrollHeight = screenHeight / 2 - topBarHeight;
    }

    private void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity grows linearly with scrolling: scrollY 0 is fully transparent and
                // scrollY equal to scrollHeight (333 px in the example above) is opaque. The float
                // multiply keeps the ratio from truncating to 0.
                float alpha = scrollY * 1.0f / scrollHeight;
                topView.setAlpha(alpha);
                rlTitleLayout.setAlpha(alpha);
            }
        });
        // Both the empty view and the error view retry the load with the loading flag off.
        loadingLayout.setEmptyClickListener(v -> requestData(false));
        loadingLayout.setStateClickListener(v -> requestData(false));
    }

    /**
     * Fetches the draw detail for drawId and re-renders the whole screen. loading goes to
     * showLoadingView: refresh events pass true, while the first load and retries pass false. On
     * failure the error text goes to the state view, and a null entry shows the empty view.
     */
    public void requestData(boolean loading) {
        loadingLayout.showLoadingView(loading);
        LotDetailOjerator lotDetailOjerator = new LotDetailOjerator(this);
        // The operator's action is a format pattern; the draw id fills its placeholder.
        lotDetailOjerator.action = String.format(lotDetailOjerator.getAction(), drawId);
        lotDetailOjerator.onReq((isNoError, result) -> {
            if (!isNoError) {
                loadingLayout.showStateView(result.toString());
                return;
            }
            lotDetailEntry = lotDetailOjerator.getLotDetailEntry();
            if (lotDetailEntry != null) {
                // The content sections render first, then showContentView, then the pops and the
                // barrage, so pops appear over a visible page. The float-window request follows
                // 200 ms later, and it is reposted on every refresh.
                initBanner();
                initMainSetting();
                initAvatars();
                initLotSetting();
                initScene();
                initFirstAndLucky();
                initComments();
                initOtherLots();
                initRecommends();
                initWeb();
                loadingLayout.showContentView();
                initPop();
                initDanmaku();
                handler.postDelayed(runnableFloat, 200);
            } else {
                loadingLayout.showEmptyView();
            }
        });
    }

    /**
     * Starts the barrage loop only for status 0 with a non-empty barrage list. It resets position
     * to 0 and drops any pending step before posting a new one after 500 ms, so a refresh never
     * runs two loops. Otherwise the view is released and nulled; after that, addImage, onPause,
     * onResume and onDestroy all skip it, and later refreshes do not recreate it.
     */
    private void initDanmaku() {
        if (lotDetailEntry.getStatus() == 0 && lotDetailEntry.getBarrageList() != null && !lotDetailEntry.getBarrageList().isEmpty()) {
            position = 0;
            if (handler != null && runnableDanmu != null) {
                handler.removeCallbacks(runnableDanmu);
                handler.postDelayed(runnableDanmu, 500);
            }
        } else {
            if (danmakuView != null) {
                if (handler != null && runnableDanmu != null) {
                    handler.removeCallbacks(runnableDanmu);
                }
                danmakuView.release();
                danmakuView = null;
            }
        }
    }

    /**
     * Leaves the banner as it is when there are no award images. Auto-play is on only for two or
     * more images.
     */
    private void initBanner() {
        if (lotDetailEntry.getAwardImages() == null || lotDetailEntry.getAwardImages().isEmpty()) {
            return;
        }
        bannerView.setAdapter((BcwBanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> ImageUtil.getInstance().loadNormalImage(this, model, itemView));
        bannerView.setData(lotDetailEntry.getAwardImages(), null);
        bannerView.setAutoPlayAble(lotDetailEntry.getAwardImages().size() > 1);
        // Tapping an image opens the full-screen preview at that image's index.
        bannerView.setDelegate((banner, itemView, model, position) -> toPhotoView(position));
    }

    /**
     * Shows the joined-users row only when the user image list is non-empty; the count text uses
     * getUserNum. One avatar is added for each entry of getSubedAvatars, using the image at the
     * same index of the user image list. A trailing more icon follows when that full list holds
     * more than 10 entries. removeAllViews runs first so a refresh does not duplicate avatars.
     */
    private void initAvatars() {
        if (lotDetailEntry.getUserImageList() == null || lotDetailEntry.getUserImageList().isEmpty()) {
            llAvatarsContainer.setVisibility(View.GONE);
            return;
        } else {
            llAvatarsContainer.setVisibility(View.VISIBLE);
        }
        tvAvatarNumber.setText(getString(R.string.lot_num, lotDetailEntry.getUserNum()));
        llAvatars.removeAllViews();
        for (int i = 0; i < lotDetailEntry.getSubedAvatars().size(); i++) {
            LotDetailEntry.UserImageListBean userAvartar = lotDetailEntry.getUserImageList().get(i);
            View view = getLayoutInflater().inflate(R.layout.item_avatar2, llAvatarsContainer, false);
            CircleImageView cImg = view.findViewById(R.id.img_avatar);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 20), DensityUtils.dp2px(this, 20));
            // Each avatar is 20dp square. After the first one, a 2dp negative left margin makes
            // each avatar overlap the one before; the first starts flush.
            layoutParams.setMargins(i == 0 ? 0 : -DensityUtils.dp2px(this, 2), 0, 0, 0);
            cImg.setLayoutParams(layoutParams);
            ImageUtil.getInstance().loadNormalImage(this, userAvartar.getAvatar(), cImg, R.color.color_black7);
            llAvatars.addView(cImg);
        }

        if (lotDetailEntry.getUserImageList().size() > 10) {
            //more
            CircleImageView cImg = new CircleImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 20), DensityUtils.dp2px(this, 20));
            layoutParams.setMargins(-DensityUtils.dp2px(this, 2), 0, 0, 0);
            cImg.setLayoutParams(layoutParams);
            cImg.setImageResource(R.drawable.ic_more);
            llAvatars.addView(cImg);
        }
    }

    /**
     * The special label is hidden when empty. One fixed label value gets the red background with
     * white text, and every other value gets the dark gradient with yellow text.
     */
    private void initMainSetting() {
        if (!TextUtils.isEmpty(lotDetailEntry.getSpecialLabel())) {
            tvSpecialLabel.setVisibility(View.VISIBLE);
            tvSpecialLabel.setText(lotDetailEntry.getSpecialLabel());
            if (lotDetailEntry.getSpecialLabel().equals("新人专享")) {
                tvSpecialLabel.setBackgroundResource(R.drawable.sp_round12_red);
                tvSpecialLabel.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                tvSpecialLabel.setBackgroundResource(R.drawable.sp_round12_gradient_black);
                tvSpecialLabel.setTextColor(getResources().getColor(R.color.color_yellow3));
            }
        } else {
            tvSpecialLabel.setVisibility(View.GONE);
        }
        tvMainTitle.setText(lotDetailEntry.getAwardName());
    }

    /**
     * Only status 0 shows the join area. Before joining, the button shows R.string.zero_part_in
     * and the code and rate rows are hidden. After joining, it switches to the invite text and
     * shows the user's code count, the current win-rate bar and the boosted-rate marker. The
     * button pulse runs in both cases.
     */
    private void initLotSetting() {
        if (lotDetailEntry.getStatus() == 0) {
            llPart.setVisibility(View.VISIBLE);
            if (!lotDetailEntry.isJoin()) {
                btnPart.setText(R.string.zero_part_in);
                llLotCode.setVisibility(View.GONE);
                llLotPercent1.setVisibility(View.GONE);
                llLotPercent2.setVisibility(View.GONE);
            } else {
                btnPart.setText(R.string.invite_part_in);
                llLotCode.setVisibility(View.VISIBLE);
                tvLotCode.setText(getString(R.string.lot_code_count, lotDetailEntry.getDrawCodeNum()));
                llLotPercent1.setVisibility(View.VISIBLE);
                llLotPercent2.setVisibility(View.VISIBLE);
                // The bar width is the usable width (screen minus 40dp) scaled by drawRate, which
                // is a fraction. For example, (1080 - 120) * 0.25 = 240 px, and the label shows
                // drawRate * 100 as formatted by NumberFormatUtils, here 25%.
                rlPercentProgress.getLayoutParams().width = (int) ((ScreenUtils.getScreenWidth((Context) this) - DensityUtils.dp2px(this, 40)) * lotDetailEntry.getDrawRate());
                tvPercentNow.setText("中奖率" + NumberFormatUtils.formatNumber(lotDetailEntry.getDrawRate() * 100) + "%");
                //正则表达式匹配出所需值
                Pattern pattern = Pattern.compile("^(.*?)(\\d+\\.?\\d*)%$");
                // The pattern splits getFriendDrawRate into a lazy text prefix (group 1) and the
                // number just before a final % (group 2). For example, "up to 5.5%" gives "up to "
                // and "5.5".
                Matcher matcher = pattern.matcher(lotDetailEntry.getFriendDrawRate());
                if (matcher.find()) {
                    double percent = Double.parseDouble(matcher.group(2));
                    // The marker reaches the current rate plus the friend boost, plus 20dp. With
                    // 960 px usable, rate 0.25 and boost 5.5, this is 960 * 0.305 + 60 = 352.8,
                    // truncated to 352 px. Without a match, the marker width and its two texts
                    // keep their previous values.
                    llPercentPoint.getLayoutParams().width = (int) ((ScreenUtils.getScreenWidth((Context) this) - DensityUtils.dp2px(this, 40)) * (lotDetailEntry.getDrawRate() + percent / 100d) + DensityUtils.dp2px(this, 20));
                    tvUpPercent1.setText(matcher.group(1));
                    tvUpPercent2.setText(matcher.group(2) + "%");
                }
                // Two translate animations from resources play on imgShuashua1 and imgShuashua2
                // while the joined rate rows are visible.
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.translate_percent_anim1);
                Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.translate_percent_anim2);
                imgShuashua1.startAnimation(anim1);
                imgShuashua2.startAnimation(anim2);
            }
            // Pulse on the participate button. It scales from 1.0 to 0.9 around the button's own
            // centre.
            animation1 = new ScaleAnimation(1.0f, 0.9f,
                    1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation1.setDuration(500);//动画的执行时间
            animation1.setInterpolator(new LinearInterpolator());
            animation2 = new ScaleAnimation(0.9f, 1.0f,
                    0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation2.setDuration(500);//动画的执行时间
            animation2.setInterpolator(new LinearInterpolator());
            // Each animation starts the other when it ends, so the button shrinks and grows
            // endlessly, one second per cycle. A refresh builds a fresh pair, and onDestroy
            // cancels whichever of the current pair has started.
            animation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btnPart.startAnimation(animation2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btnPart.startAnimation(animation1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            btnPart.startAnimation(animation1);
        } else {
            // For any status other than 0, the join area, code row and both rate rows are hidden.
            llPart.setVisibility(View.GONE);
            llLotCode.setVisibility(View.GONE);
            llLotPercent1.setVisibility(View.GONE);
            llLotPercent2.setVisibility(View.GONE);
        }
    }

    /**
     * Status 0 hides the drawn block. If its end time is positive and still ahead, it shows the
     * prize count and a countdown; a past end time hides the scene, and so does a non-positive
     * one. Status 2 shows the drawn block with the prize count. Any other status shows the drawn
     * block without updating the count.
     */
    private void initScene() {
        if (lotDetailEntry.getStatus() == 0) {
            rlLoted.setVisibility(View.GONE);
            if (lotDetailEntry.getEndTime() > 0) {
                long currentMilli = System.currentTimeMillis();
                if (currentMilli < lotDetailEntry.getEndTime()) {
                    rlScene.setVisibility(View.VISIBLE);
                    tvPrizeCount.setText(getString(R.string.lot_prize_count, lotDetailEntry.getAwardNum()));
                    tvCountDownLabel.setText("距开奖仅剩");
                    // The countdown runs for the remaining milliseconds. For example, an end time
                    // 90 000 ms after now counts down one and a half minutes.
                    cdvTime.setCountDownTime((lotDetailEntry.getEndTime() - currentMilli)).start();
                } else {
                    rlScene.setVisibility(View.GONE);
                }
                // The listener is registered even when the end time has already passed. When the
                // countdown finishes, it posts LotRefreshEvent so this screen reloads and picks up
                // the new status. The null check skips the refresh once the bound views are gone.
                cdvTime.setCountDownStatusChange(new CountDownView.OnCountDownStatusChangeListener() {
                    @Override
                    public void onTick() {

                    }

                    @Override
                    public void onFinish() {
                        if (tvCountDownLabel == null) {
                            return;
                        }
                        EventBus.getDefault().post(new LotRefreshEvent());
                    }
                });
            } else {
                rlScene.setVisibility(View.GONE);
            }
        } else if (lotDetailEntry.getStatus() == 2) {
            rlLoted.setVisibility(View.VISIBLE);
            rlScene.setVisibility(View.GONE);
            tvPrizeCount2.setText(getString(R.string.lot_prize_count, lotDetailEntry.getAwardNum()));
        } else {
            rlLoted.setVisibility(View.VISIBLE);
            rlScene.setVisibility(View.GONE);
        }
    }


    /**
     * Winner grids appear only for status 2, and each one only when its count is positive.
     */
    private void initFirstAndLucky() {
        if (lotDetailEntry.getStatus() == 2) {
            if (lotDetailEntry.getFirstCountNum() > 0) {
                llFirst.setVisibility(View.VISIBLE);
                // Cell width for the 8-column first-winner grid is the screen minus 80dp, minus
                // seven 5dp gaps, divided by 8. At 1080 px and density 3 that is (1080 - 240 -
                // 105) / 8 = 91.875, truncated to 91 px.
                int width = (int) ((ScreenUtils.getScreenWidth((Context) this) - DensityUtils.dp2px(this, 80) - DensityUtils.dp2px(this, 5) * 7) / 8d);
                tvFirstWinner.setText(getString(R.string.first_winner, lotDetailEntry.getFirstCountNum()));
                rcListFirst.setLayoutManager(new GridLayoutManager(this, 8));
                // The spacing decoration is added only once. Every refresh reuses the same
                // RecyclerView, so adding another would stack extra spacing.
                if (rcListFirst.getItemDecorationCount() == 0) {
                    rcListFirst.addItemDecoration(new GridSpacingItemDecoration(this, 8, 5));
                }
                LuckyAvatarAdapter commonAdapter = new LuckyAvatarAdapter(this, width, false);
                rcListFirst.setAdapter(commonAdapter);
                rcListFirst.setNestedScrollingEnabled(false);
                commonAdapter.setItem(lotDetailEntry.getFirstWinnerList());
                commonAdapter.notifyDataSetChanged();
            } else {
                llFirst.setVisibility(View.GONE);
            }
            if (lotDetailEntry.getLuckWinnerCountNum() > 0) {
                llLucky.setVisibility(View.VISIBLE);
                // Ten-column lucky grid: the screen minus 40dp and nine 5dp gaps, divided by 10.
                // At density 3 that is (1080 - 120 - 135) / 10 = 82.5, truncated to 82 px.
                int width = (int) ((ScreenUtils.getScreenWidth((Context) this) - DensityUtils.dp2px(this, 40) - DensityUtils.dp2px(this, 5) * 9) / 10d);
                tvLuckyWinner.setText(getString(R.string.lucky_winner, lotDetailEntry.getLuckWinnerCountNum()));
                tvLuckyDesc.setText(getString(R.string.lot_get, lotDetailEntry.getLuckAwardName()));
                rcList.setLayoutManager(new GridLayoutManager(this, 10));
                if (rcList.getItemDecorationCount() == 0) {
                    rcList.addItemDecoration(new GridSpacingItemDecoration(this, 10, 5));
                }
                LuckyAvatarAdapter commonAdapter1 = new LuckyAvatarAdapter(this, width, true);
                rcList.setAdapter(commonAdapter1);
                rcList.setNestedScrollingEnabled(false);
                commonAdapter1.setItem(lotDetailEntry.getSubedLuckWinnerList());
                commonAdapter1.notifyDataSetChanged();
            } else {
                llLucky.setVisibility(View.GONE);
            }
        } else {
            llFirst.setVisibility(View.GONE);
            llLucky.setVisibility(View.GONE);
        }
    }

    /**
     * Comments, other draws, goods detail and recommendations each live in a fragment in its own
     * container. replace swaps the old fragment on refresh instead of stacking another.
     * commitAllowingStateLoss avoids the exception a plain commit throws when the network callback
     * lands after the activity state was saved.
     */
    private void initComments() {
        if (lotDetailEntry.getDrawCommentDtoList() == null || lotDetailEntry.getDrawCommentDtoList().isEmpty()) {
            flComment.setVisibility(View.GONE);
        } else {
            flComment.setVisibility(View.VISIBLE);
            LotCommentFragment commentFragment = LotCommentFragment.newInstance(lotDetailEntry);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, commentFragment, LotCommentFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    private void initOtherLots() {
        if (lotDetailEntry.getDrawListDto() == null || lotDetailEntry.getDrawListDto().isEmpty()) {
            flOtherLot.setVisibility(View.GONE);
        } else {
            flOtherLot.setVisibility(View.VISIBLE);
            LotOtherFragment lotOtherFragment = LotOtherFragment.newInstance(lotDetailEntry);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_other_lot, lotOtherFragment, LotOtherFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    /**
     * The goods detail string is handed to LotWebFragment, and an empty string hides the section.
     */
    private void initWeb() {
        if (lotDetailEntry.getGoodsDetail().isEmpty()) {
            flWeb.setVisibility(View.GONE);
        } else {
            flWeb.setVisibility(View.VISIBLE);
            LotWebFragment lotWebFragment = LotWebFragment.newInstance(lotDetailEntry.getGoodsDetail());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_web, lotWebFragment, LotWebFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    private void initRecommends() {
        if (lotDetailEntry.getDrawGoodsList() == null || lotDetailEntry.getDrawGoodsList().isEmpty()) {
            flRecommend.setVisibility(View.GONE);
        } else {
            flRecommend.setVisibility(View.VISIBLE);
            LotRecommedFragment lotRecommedFragment = LotRecommedFragment.newInstance(lotDetailEntry.getDrawGoodsList());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_recommend, lotRecommedFragment, LotRecommedFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    //根据抽奖状态设置底部按钮并弹出对应的弹窗
    private void initPop() {
        // With nothing joined there is nothing to claim or report, so the bottom bar stays hidden
        // and no pop appears.
        if (!lotDetailEntry.isJoin()) {
            llBottom.setVisibility(View.GONE);
            return;
        }
        // Status 1 hides the bar and shows LotOpeningPop 200 ms later.
        if (lotDetailEntry.getStatus() == 1) {
            llBottom.setVisibility(View.GONE);
            handler.postDelayed(() -> {
                LotOpeningPop lotOpeningPop = new LotOpeningPop(LotDetailActivity.this);
                lotOpeningPop.show(getWindow().getDecorView());
            }, 200);
        } else if (lotDetailEntry.getStatus() == 2) {
            // Status 2 depends on the user's result. A winner who has not claimed and is not
            // overdue gets the claim button plus an automatic pop for award type 0 (goods), 1
            // (coupon) or 2 (red bag). An overdue claim disables the button, and a claimed prize
            // shows use for coupons and view for the rest. Non-winners get the continue text, plus
            // LotFailedPop unless isPopup is already at least 1. For status 0 the bar's visibility
            // is left unchanged.
            llBottom.setVisibility(View.VISIBLE);
            if (lotDetailEntry.getIsWinner() > 0) {
                if (lotDetailEntry.getIsGet() < 1) {
                    if (lotDetailEntry.getIsOverdue() < 1) {
                        // Without award data, the button keeps its previous text and state and no
                        // pop appears.
                        if (lotDetailEntry.getDrawAward() == null) {
                            return;
                        }
                        btnBottom.setEnabled(true);
                        btnBottom.setText(R.string.now_get);
                        if (lotDetailEntry.getDrawAward().getType() == 0) {
                            if (lotDetailEntry.getDrawAward().getGoods() == null) {
                                return;
                            }
                            handler.postDelayed(() -> {
                                LotProductPop lotProductPop = new LotProductPop(LotDetailActivity.this, lotDetailEntry.getDrawAward().getGoods());
                                lotProductPop.show(getWindow().getDecorView());
                                lotProductPop.setCallBack(() -> {
                                    // Confirming a goods prize opens the object-prize screen with
                                    // the draw, award and goods ids taken from the award.
                                    Postcard postcard = ARouter.getInstance().build("/bcwmall/objectPrize");
                                    postcard.withInt("drawId", lotDetailEntry.getDrawId());
                                    postcard.withInt("awardId", lotDetailEntry.getDrawAward().getAwardId());
                                    postcard.withInt("goodsId", lotDetailEntry.getDrawAward().getGoods().getGoodsId());
                                    postcard.navigation();
                                });
                            }, 200);
                        } else if (lotDetailEntry.getDrawAward().getType() == 1) {
                            if (lotDetailEntry.getDrawAward().getCouponConcept() == null) {
                                return;
                            }
                            handler.postDelayed(() -> {
                                LotCouponPop lotCouponPop = new LotCouponPop(LotDetailActivity.this, lotDetailEntry.getDrawAward().getCouponConcept());
                                lotCouponPop.show(getWindow().getDecorView());
                                lotCouponPop.setCallBack(() -> requestReceiveCoupon());
                            }, 200);
                        } else if (lotDetailEntry.getDrawAward().getType() == 2) {
                            handler.postDelayed(() -> {
                                LotRedBagPop lotRedBagPop = new LotRedBagPop(LotDetailActivity.this, lotDetailEntry.getDrawAward());
                                lotRedBagPop.show(getWindow().getDecorView());
                                lotRedBagPop.setCallBack(() -> requestReceiveRedBag());
                            }, 200);
                        }
                    } else {
                        btnBottom.setEnabled(false);
                        btnBottom.setText(R.string.date_expired);
                    }
                } else {
                    btnBottom.setEnabled(true);
                    if (lotDetailEntry.getDrawAward().getType() == 1) {
                        btnBottom.setText(R.string.now_use);
                    } else {
                        btnBottom.setText(R.string.now_see);
                    }
                }
            } else {
                btnBottom.setEnabled(true);
                btnBottom.setText(R.string.continue_lot2);

                if (lotDetailEntry.getIsPopup() < 1) {
                    handler.postDelayed(() -> {
                        LotFailedPop lotFailedPop = new LotFailedPop(LotDetailActivity.this);
                        lotFailedPop.show(getWindow().getDecorView());
                    }, 200);
                }
            }
        }
    }

    /**
     * Wraps every award image URL as a LocalMedia path, so PictureSelector can preview the whole
     * set starting at the tapped index.
     */
    private void toPhotoView(int position) {
        List<LocalMedia> listMedias = new ArrayList<>();
        for (String string : lotDetailEntry.getAwardImages()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(string);
            listMedias.add(localMedia);
        }
        PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, listMedias);
    }

    @OnClick({R.id.btn_part, R.id.tv_whole, R.id.ll_rule, R.id.ll_lot_code,
            R.id.btn_bottom, R.id.img_window, R.id.btn_left_black, R.id.btn_left_gray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // If the user has not joined, this joins the draw; otherwise it opens the QR share
            // pop.
            case R.id.btn_part:
                if (!lotDetailEntry.isJoin()) {
                    requestPartLot();
                } else {
                    requestTwoCode();
                }
                break;
            case R.id.btn_left_gray:
            case R.id.btn_left_black:
                super.onBackPressed();
                break;
            case R.id.tv_whole:
                // Clear-top brings the list screen to the front if it is already in the task,
                // closing the activities above it, this one included.
                ARouter.getInstance().build("/bcwmall/lotList")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            case R.id.ll_rule:
                LotRulePop lotRulePop = new LotRulePop(LotDetailActivity.this);
                lotRulePop.show(getWindow().getDecorView());
                break;
            case R.id.ll_lot_code:
                LotCodePop lotCodePop = new LotCodePop(this, lotDetailEntry.getMyDrawCodeList());
                lotCodePop.show(getWindow().getDecorView());
                break;
            case R.id.img_window:
                // floatWindowEntry is set only after requestHomeWindow succeeds.
                ActionUtil.go(this, floatWindowEntry.getData().getApp_skip_url());
                break;
            case R.id.btn_bottom:
                // Taps are ignored while the bottom bar is hidden.
                if (llBottom.getVisibility() == View.GONE) {
                    return;
                }
                // The action is chosen by the button's current text, which initPop set from string
                // resources. These literals must equal that displayed text, or no case runs and
                // the tap does nothing.
                switch (btnBottom.getText().toString()) {
                    case "立即领取":
                        if (lotDetailEntry.getDrawAward().getType() == 0) {
                            LotProductPop lotProductPop = new LotProductPop(LotDetailActivity.this, lotDetailEntry.getDrawAward().getGoods());
                            lotProductPop.show(getWindow().getDecorView());
                            lotProductPop.setCallBack(() -> {
                                Postcard postcard = ARouter.getInstance().build("/bcwmall/objectPrize");
                                postcard.withInt("drawId", lotDetailEntry.getDrawId());
                                // This branch reads the award id from the entry itself, whereas
                                // the automatic pop in initPop reads it from getDrawAward.
                                postcard.withInt("awardId", lotDetailEntry.getAwardId());
                                postcard.withInt("goodsId", lotDetailEntry.getDrawAward().getGoods().getGoodsId());
                                postcard.navigation();
                            });
                        } else if (lotDetailEntry.getDrawAward().getType() == 1) {
                            LotCouponPop lotCouponPop = new LotCouponPop(LotDetailActivity.this, lotDetailEntry.getDrawAward().getCouponConcept());
                            lotCouponPop.show(getWindow().getDecorView());
                            lotCouponPop.setCallBack(() -> requestReceiveCoupon());
                        } else if (lotDetailEntry.getDrawAward().getType() == 2) {
                            LotRedBagPop lotRedBagPop = new LotRedBagPop(LotDetailActivity.this, lotDetailEntry.getDrawAward());
                            lotRedBagPop.show(getWindow().getDecorView());
                            lotRedBagPop.setCallBack(() -> requestReceiveRedBag());
                        }
                        break;
                    case "去参加其他抽奖":
                        ARouter.getInstance().build("/bcwmall/lotList").withInt("position", 0).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                        break;
                    case "立即查看":
                        // A red bag opens its app URL when present, otherwise the red-bag screen.
                        // Any other prize opens the order detail for getOrderId.
                        if (lotDetailEntry.getDrawAward().getType() == 2) {
                            if (!TextUtils.isEmpty(lotDetailEntry.getDrawAward().getAppUrl())) {
                                ActionUtil.go(this, lotDetailEntry.getDrawAward().getAppUrl());
                            } else {
                                ARouter.getInstance().build("/bcwmall/redBag").navigation();
                            }
                        } else {
                            ARouter.getInstance().build("/bcwmall/user-event/order-detail").withInt("id", lotDetailEntry.getOrderId()).navigation();
                        }
                        break;
                    case "立即使用":
                        ActionUtil.go(this, lotDetailEntry.getDrawAward().getCouponConcept().getSkipUrl());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    //参加抽奖
    private void requestPartLot() {
        // Joins the draw. On success it posts LotRefreshEvent, which this activity also receives,
        // so the page reloads, and it shows the new draw code. The pop's share action sends a link
        // formatted from MinConfig.WXMIN_LOT_DETAIL with the draw id and user id, and a completed
        // share calls requestShareDraw through PartShareListener. Error code 40002 opens the
        // member-upgrade prompt; any other error shows a toast.
        loadingLayout.showLoadingView();
        LotPartOjerator lotPartOjerator = new LotPartOjerator(this);
        lotPartOjerator.setParams(lotDetailEntry.getDrawId());
        lotPartOjerator.onReq((isNoError, result) -> {
            loadingLayout.showContentView();
            if (isNoError) {

                EventBus.getDefault().post(new LotRefreshEvent());
                LotPartedPop lotPartedPop = new LotPartedPop(LotDetailActivity.this, lotPartOjerator.getLotPartEntry().getCode());
                lotPartedPop.show(getWindow().getDecorView());
                lotPartedPop.setCallBack(() -> {
                    UMImage image = new UMImage(LotDetailActivity.this, lotDetailEntry.getShareImage());
                    MinShareUtil.share(this, image, lotDetailEntry.getShareContent(), lotDetailEntry.getShareContent(),
                            String.format(MinConfig.WXMIN_LOT_DETAIL, lotDetailEntry.getDrawId(), user != null ? user.getUser_id() : 0), new PartShareListener(this));
                });
            } else {
                if (lotPartOjerator.getCode() == 40002) {
                    //升级会员
                    MessagePop messagePop = new MessagePop(this);
                    messagePop.setContent("本场抽奖为会员专享，还不是会员？赶紧去升级会员吧~");
                    messagePop.setCancelButtonText("我知道了");
                    messagePop.setOkButtonText("去升级");
                    messagePop.show(getWindow().getDecorView());
                    messagePop.setBack(new UpgradeCallBack(this));
                } else {
                    CommonUtil.showToast(LotDetailActivity.this, result.toString());
                }
            }
        });
    }

    private void requestReceiveRedBag() {//领取红包
        // Claims the red bag. The request passes 0 in the slot where the coupon claim passes the
        // coupon concept id. On success it shows a toast, posts a refresh and opens the red-bag
        // screen after 1 s.
        loadingLayout.showLoadingView();
        ReceivePrizeOjerator receivePrizeOjerator = new ReceivePrizeOjerator(this);
        receivePrizeOjerator.setParams(0L, lotDetailEntry.getDrawAward().getAwardId(), 0, lotDetailEntry.getDrawId());
        receivePrizeOjerator.onReq((isNoError, result) -> {
            loadingLayout.showContentView();
            if (isNoError) {
                CommonUtil.showToast(this, "红包已领取成功");
                EventBus.getDefault().post(new LotRefreshEvent());
                handler.postDelayed(() -> ARouter.getInstance().build("/bcwmall/redBag").navigation(), 1000);
            } else {
                CommonUtil.showToast(this, result.toString());
            }
        });
    }

    private void requestReceiveCoupon() {
        // Claims the coupon. After 1 s it follows the coupon's skip URL, or opens the coupon list
        // when that URL is empty.
        loadingLayout.showLoadingView();
        ReceivePrizeOjerator receivePrizeOjerator = new ReceivePrizeOjerator(this);
        receivePrizeOjerator.setParams(0L, lotDetailEntry.getDrawAward().getAwardId(), lotDetailEntry.getDrawAward().getCouponConcept().getId(), lotDetailEntry.getDrawId());
        receivePrizeOjerator.onReq((isNoError, result) -> {
            loadingLayout.showContentView();
            if (isNoError) {
                CommonUtil.showToast(this, "优惠券已领取成功");
                EventBus.getDefault().post(new LotRefreshEvent());
                handler.postDelayed(() -> {
                    if (!TextUtils.isEmpty(lotDetailEntry.getDrawAward().getCouponConcept().getSkipUrl())) {
                        ActionUtil.go(this, lotDetailEntry.getDrawAward().getCouponConcept().getSkipUrl());
                    } else {
                        ARouter.getInstance().build("/bcwmall/user-center/coupons-list").navigation();
                    }
                }, 1000);
            } else {
                CommonUtil.showToast(this, result.toString());
            }
        });
    }

    /**
     * Package-visible and final so that PartShareListener and ShareCallBackListener can report a
     * completed share. The server's result text is toasted on both success and failure, and only
     * success refreshes the page.
     */
    final void requestShareDraw() {
        loadingLayout.showLoadingView();
        DrawShareOjerator lotShareOjerator = new DrawShareOjerator(this);
        lotShareOjerator.action = String.format(lotShareOjerator.getAction(), lotDetailEntry.getDrawId());
        lotShareOjerator.onReq((isNoError, result) -> {
            loadingLayout.showContentView();
            CommonUtil.showToast(this, result.toString());
            if (isNoError) {
                EventBus.getDefault().post(new LotRefreshEvent());
            }
        });
    }

    private void requestTwoCode() {
        // Requests the QR image for this draw and user. It then shows LotSharePop with the share
        // image, the award name, the end time formatted as month, day, hour and minute, and the QR
        // image; ShareCallBack handles the pop's share and save actions.
        loadingLayout.showLoadingView();
        QrCodeOjerator twoCodeOjerator = new QrCodeOjerator(this);
        twoCodeOjerator.setParams(lotDetailEntry.getDrawId(), user != null ? user.getUser_id() : 0);
        twoCodeOjerator.onReq((isNoError, result) -> {
            loadingLayout.showContentView();
            if (isNoError) {
                LotSharePop lotSharePop = new LotSharePop(this, lotDetailEntry.getShareImage(), lotDetailEntry.getAwardName(),
                        DateUtils.format(lotDetailEntry.getEndTime(), "MM月dd日HH:mm"), twoCodeOjerator.getImg());
                lotSharePop.show(getWindow().getDecorView());
                lotSharePop.setCallBack(new ShareCallBack(this));
            } else {
                CommonUtil.showToast(LotDetailActivity.this, result.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotRefreshEvent(LotRefreshEvent event) {
        // Every refresh event reloads with the loading view. It is delivered on the main thread
        // because requestData updates views.
        requestData(true);
    }

    //-------------初始化弹幕库-------------------------
    private void initDanmuKu() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        // Scrolling items may use at most 8 lines of the view.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        //为弹幕设置样式
        danmakuContext = DanmakuContext.create();
        // Duplicate merging is off, so repeated texts still appear; scroll speed and text size are
        // both 1.2 times the default. MyCacheStuffer is the library's cache stuffer, and
        // mBackgroundCacheStuffer clears each item's tag on release.
        danmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new MyCacheStuffer(this), mBackgroundCacheStuffer)
                .setMaximumLines(maxLinesPair) //滚动弹幕最大显示行数
                .preventOverlapping(overlappingEnablePair);  //防弹幕重叠
        //初始化弹幕解析器
        BaseDanmakuParser parser = getDefaultDanmakuParser();
        // Drawing starts only once the view reports that it is prepared.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void drawingFinished() {
                //绘制完毕
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void prepared() {
                danmakuView.start();  //准备好的时候开始绘制弹幕
            }
        });
        // The parser yields an empty set, so every item shown comes from addImage at run time.
        danmakuView.prepare(parser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
    }

    /**
     * Creates a right-to-left scrolling item and fills it only after the avatar bitmap arrives.
     * The text and the converted bitmap go into the tag map for the cache stuffer, and the item's
     * own text stays empty. Adding the item also schedules the next loop step, so if no bitmap
     * arrives the loop waits until initDanmaku or onResume posts runnableDanmu again.
     */
    public void addImage(String content, String url) {
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        ImageUtil.getInstance().loadTargetImage(this, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The view may have been released while the image was loading; in that case the
                // item is dropped.
                if (danmakuView == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>(16);
                map.put("content", content);
                map.put("bitmap", BitmapUtils.convertBitmap(resource));
                danmaku.tag = map;
                danmaku.borderColor = 0;
                danmaku.padding = 10;
                danmaku.text = "";
                danmaku.priority = 1;
                danmaku.isLive = false;
                // Stamping the item with the view's current time makes it enter right away.
                danmaku.setTime(danmakuView.getCurrentTime());
                danmaku.textColor = -1;
                danmaku.textShadowColor = 0;
                danmakuView.addDanmaku(danmaku);
                // nextInt(4) yields 0 to 3, so the delay is 1 to 4 seconds; the modulo leaves the
                // value unchanged.
                int time = new Random().nextInt(4) % 4 + 1;
                // Removing first keeps a single pending loop step.
                if (handler != null && runnableDanmu != null) {
                    handler.removeCallbacks(runnableDanmu);
                    handler.postDelayed(runnableDanmu, time * 1000);
                }
            }
        });
    }

    /**
     * Requests the float window with parameter 2. The side entry is shown only when both the image
     * URL and the skip URL are present; a failed request, a null entry or either empty URL hides
     * it.
     */
    private void requestHomeWindow() {
        FloatWindowOperator windowOperator = new FloatWindowOperator(this);
        windowOperator.setParams(2);
        windowOperator.onReq((isNoError, result) -> {
            if (isNoError) {
                floatWindowEntry = windowOperator.getFloatWindowEntry();
                if (floatWindowEntry != null && !TextUtils.isEmpty(floatWindowEntry.getData().getRight_image_url())
                        && !TextUtils.isEmpty(floatWindowEntry.getData().getApp_skip_url())) {
                    llLeft.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().loadNormalImage(this, floatWindowEntry.getData().getRight_image_url(), imgWindow);
                } else {
                    llLeft.setVisibility(View.GONE);
                }
            } else {
                llLeft.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Parser with no source data, passed to prepare in initDanmuKu.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Stops the loop and pauses drawing while the screen is hidden. The guards skip a view that
     * was released or never prepared.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (danmakuView != null && danmakuView.isPrepared()) {
            if (handler != null && runnableDanmu != null) {
                handler.removeCallbacks(runnableDanmu);
            }
            danmakuView.pause();
        }
    }

    /**
     * Only a prepared and paused view resumes. The next loop step is posted at once, which
     * advances position by one before pushing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            if (handler != null && runnableDanmu != null) {
                handler.post(runnableDanmu);
            }
            danmakuView.resume();
        }
    }

    /**
     * Releases everything the screen started: the event bus subscription, the endless button
     * pulse, the barrage view and its loop, and a pending float-window request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (animation1 != null && animation1.hasStarted()) {
            animation1.cancel();
        }
        if (animation2 != null && animation2.hasStarted()) {
            animation2.cancel();
        }
        if (danmakuView != null) {
            if (handler != null && runnableDanmu != null) {
                handler.removeCallbacks(runnableDanmu);
            }
            danmakuView.release();
            danmakuView = null;
        }
        if (handler != null && runnableFloat != null) {
            handler.removeCallbacks(runnableFloat);
        }
    }

    /**
     * Saves the bitmap to the album. ShareCallBack.save reaches it through
     * showSave2GalleryWithPermissionCheck, which runs it at once when storage access is held and
     * otherwise after the user grants it.
     */
    @NeedsPermission({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showSave2Gallery(Bitmap bitmap, String fileName) {
        CommonUtil.save2Album(this, bitmap, fileName);
    }

    /**
     * Explains the storage request before the system prompt. ok continues to that prompt, and
     * cancel abandons it.
     */
    @OnShowRationale({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showRationaleForSave2Gallery(PermissionRequest request) {
        MessagePop messagePop = new MessagePop(LotDetailActivity.this);
        messagePop.setContent("保存相册需要赋予此权限");
        messagePop.setOkButtonText("授权");
        messagePop.setCancelButtonText("拒绝");
        messagePop.show(getWindow().getDecorView());
        messagePop.setBack(new MessagePop.CallBack() {
            @Override
            public void ok() {
                request.proceed();
            }

            @Override
            public void cancel() {
                request.cancel();
            }
        });
    }

    /**
     * Both a denial and a never-ask-again answer only show a toast; the bitmap is not saved.
     */
    @OnPermissionDenied({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showDeniedForSave2Gallery() {
        CommonUtil.showToast(this, "保存相册获取权限被拒绝");
    }

    @OnNeverAskAgain({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showNeverAskForSave2Gallery() {
        CommonUtil.showToast(this, "请手动跳转到设置开启保存相册的权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results to the dispatcher, so that a pending save runs or the denial
        // handlers fire.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LotDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
