/*
 * Lists draw records page by page, either all of them or, when built with isMy, only the current
 * user's, and handles each row's action button. initViews reads the flag and user id, registers
 * with EventBus and builds the adapter. initListener wires pull-to-refresh, row taps and the
 * action switch, and initData creates the PageManager whose page callback is requestData. Network
 * callbacks move the LoadingLayout between loading, content, empty and error states. Claim and
 * share results post LotRefreshEvent, and every registered LotFragment answers it by reloading
 * from scratch.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.DrawShareOjerator;
import com.fenrofen.bcwmall.api.java.LotsBannerOjerator;
import com.fenrofen.bcwmall.api.java.LotsOjerator;
import com.fenrofen.bcwmall.api.java.ReceivePrizeOjerator;
import com.fenrofen.bcwmall.config.MinConfig;
import com.fenrofen.bcwmall.entity.LotsEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.event.LotRefreshEvent;
import com.fenrofen.bcwmall.ui.activity.LotListActivity;
import com.fenrofen.bcwmall.ui.adapter.LotAdapter;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.MinShareUtil;
import com.fenrofen.bcwmall.widget.pop.LotCouponPop;
import com.fenrofen.bcwmall.widget.pop.LotProductPop;
import com.fenrofen.bcwmall.widget.pop.LotRedBagPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotFragment extends BaseAdapterFragment {


    @BindView(R.id.niv_banner)
    ImageView nivBanner;
    @BindView(R.id.prc_list)
    PageRecyclerView rcList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private LotAdapter lotAdapter;
    private PageManager<LotsEntry.DataBean> pageManager;
    /**
     * Stays 0 when no user info is cached, and then 0 is also sent for the isMy query and placed
     * in the share link.
     */
    private int userId;
    /**
     * Target of the banner tap; it stays empty until requestBanner succeeds, so an earlier tap
     * passes an empty link to ActionUtil.go.
     */
    private String linkApp = "";
    /**
     * Read once from the arguments; it sets the adapter mode, the user filter sent with each page
     * request and whether the banner is fetched.
     */
    private boolean isMy;

    public static LotFragment newInstance(boolean isMy) {
        LotFragment lotFragment = new LotFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy", isMy);

        lotFragment.setArguments(bundle);
        return lotFragment;
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {
            isMy = getArguments().getBoolean("isMy");
        }

        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        UserInfoEntry userInfoEntry = Cookie.getInstance().get();
        if (userInfoEntry != null) {
            userId = userInfoEntry.getUser_id();
        }
        measureDimens();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 10.0F)));
        // The adapter is created here, but this method does not attach it to rcList. initListener
        // needs it to be non-null, and initData passes it to PageManager.
        lotAdapter = new LotAdapter(getContext(), isMy);
        rcList.setNestedScrollingEnabled(false);

    }

    /**
     * Sizes the banner to a 35:15 width-to-height ratio of the screen width minus 20 dp. For
     * example, a 1080 px screen at 3x density gives 1080 − 60 = 1020 px wide and 1020 × 15 / 35 =
     * 437 px tall after truncation.
     */
    private void measureDimens() {
        int width = ScreenUtils.getScreenWidth(getContext());

        int marginLeft = DensityUtils.dp2px(getContext(), 20.0F);
        int bannerWidth = width - marginLeft;
        int bannerHeight = (int) (bannerWidth * 15.0 / 35.0);

        nivBanner.getLayoutParams().height = bannerHeight;

    }


    /**
     * Loads one page. The full-screen loader appears only for page 1 when the pull-to-refresh
     * header is not already active. The page number and the user filter (userId for isMy,
     * otherwise 0) are then sent, and the result is handed to pageManager.
     */
    private void requestData(int page) {
        if (!refreshLayout.getState().isHeader && page == 1) {
            loadingLayout.showLoadingView();
        }

        LotsOjerator lotsOjerator = new LotsOjerator(getContext());
        lotsOjerator.setParams(page, isMy ? userId : 0);
        lotsOjerator.onReq((success, errorResponse) -> {
            // Refresh is finished on every outcome, so the header stops spinning after failures
            // too.
            refreshLayout.finishRefresh();
            if (success) {
                pageManager.onPageLoaded(lotsOjerator.getLotsEntry().getData(), page, lotsOjerator.getLotsEntry().getPageCount());

                // The banner is requested only when the first page arrives with data; in isMy mode
                // the banner is hidden and the content is shown at once.
                if (lotsOjerator.getLotsEntry() != null && lotsOjerator.getLotsEntry().getData() != null && !lotsOjerator.getLotsEntry().getData().isEmpty() && pageManager.getCurrentPage() == 1) {
                    if (!isMy) {
                        requestBanner();
                    } else {
                        loadingLayout.showContentView();
                        nivBanner.setVisibility(View.GONE);
                    }
                } else {
                    // Reached for later pages or an empty first page. If the accumulated list is
                    // empty the empty view is shown; otherwise the rows already loaded stay
                    // visible.
                    if (pageManager.getDataList().isEmpty()) {

                        loadingLayout.showEmptyView();
                    } else {
                        loadingLayout.showContentView();
                    }
                }
            } else {
                // A failure replaces the screen with the error text only while nothing has been
                // loaded; if rows are present, the list stays as it is.
                if (pageManager.getDataList().isEmpty()) {

                    loadingLayout.showStateView(errorResponse.toString());
                }
            }
        });
    }


    /**
     * Fetches the banner image and link. On success the banner is shown with its link stored for
     * onBannerClick; on failure the banner is hidden and the empty view is shown only if the list
     * is empty.
     */
    private void requestBanner() {
        LotsBannerOjerator lotsBannerOjerator = new LotsBannerOjerator(getContext());
        lotsBannerOjerator.onReq((success, errorResponse) -> {
            if (success) {
                nivBanner.setVisibility(View.VISIBLE);
                linkApp = lotsBannerOjerator.getLotsBannerEntry().getLinkApp();
                ImageUtil.getInstance().loadNormalImage(getContext(), lotsBannerOjerator.getLotsBannerEntry().getImageUrl(), 6, nivBanner);
                loadingLayout.showContentView();
            } else {
                nivBanner.setVisibility(View.GONE);
                if (pageManager.getDataList().isEmpty()) {
                    loadingLayout.showEmptyView();
                }
            }
        });

    }


    @Override
    public void initListener() {

        // Pull-to-refresh resets the pager and loads again through the page callback, the same
        // sequence that onLotRefreshEvent uses.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            pageManager.reset();
            pageManager.loadNextPage();
        });


        lotAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<LotsEntry.DataBean>() {
            @Override
            public void onItemClick(View view, int position, LotsEntry.DataBean bean) {
                ARouter.getInstance()
                        .build("/bcwmall/lotDetail")
                        .withInt("id", bean.getId())
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, LotsEntry.DataBean bean) {

            }
        });

        // Each case below matches one exact action label, and any unmatched label falls to
        // default, which opens the detail screen just like a row tap.
        lotAdapter.setOnActionListener((type, position, bean) -> {
            switch (type) {

                case "邀请好友":
                    // The WXMIN_LOT_DETAIL format receives the draw id first and userId second.
                    MinShareUtil.share(getActivity(),
                            new UMImage(getContext(), bean.getShareImage()),
                            bean.getShareContent(),
                            bean.getShareContent(),
                            String.format(MinConfig.WXMIN_LOT_DETAIL, bean.getId(), userId),
                            new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Only a completed share is reported to the server; start,
                                    // error and cancel do nothing.
                                    requestShareDraw(bean);
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });

                    break;

                case "立即查看":
                    // For award type 2, the app link is opened if one is present and the red-bag
                    // route is opened if not; any other type opens the order detail for
                    // bean.getOrderId().
                    if (bean.getDrawAward().getType() == 2) {
                        if (!TextUtils.isEmpty(bean.getDrawAward().getAppUrl())) {
                            ActionUtil.go(getContext(), bean.getDrawAward().getAppUrl());
                        } else {
                            ARouter.getInstance()
                                    .build("/bcwmall/redBag")
                                    .navigation();
                        }

                    } else {
                        ARouter.getInstance()
                                .build("/bcwmall/user-event/order-detail")
                                .withInt("id", bean.getOrderId())
                                .navigation();
                    }
                    break;

                case "立即使用":
                    ActionUtil.go(getContext(), bean.getDrawAward().getCouponConcept().getSkipUrl());
                    break;


                case "继续抽奖":
                    // With no host activity the listener returns without switching tabs; otherwise
                    // the host must be a LotListActivity for the cast to succeed.
                    if (getActivity() == null) {
                        return;
                    }
                    ((LotListActivity) getActivity()).tabSelectToWhole();
                    break;


                case "立即领取":
                    // Award types 0, 1 and 2 each get their own popup anchored to the activity's
                    // decor view, and the popup's callback starts the matching claim step. Any
                    // other type shows nothing.
                    if (bean.getDrawAward().getType() == 0) {
                        LotProductPop lotProductPop = new LotProductPop(getActivity(), bean.getDrawAward().getGoods());
                        lotProductPop.show(getActivity().getWindow().getDecorView());
                        // A goods prize is claimed on a separate screen, which receives the draw,
                        // award and goods ids.
                        lotProductPop.setCallBack(() -> ARouter.getInstance()
                                .build("/bcwmall/objectPrize")
                                .withInt("drawId", bean.getId())
                                .withInt("awardId", bean.getDrawAward().getAwardId())
                                .withInt("goodsId", bean.getDrawAward().getGoods().getGoodsId())
                                .navigation());

                    } else if (bean.getDrawAward().getType() == 1) {
                        LotCouponPop couponPop = new LotCouponPop(getActivity(), bean.getDrawAward().getCouponConcept());
                        couponPop.show(getActivity().getWindow().getDecorView());
                        couponPop.setCallBack(() -> requestReceiveCoupon(bean));


                    } else if (bean.getDrawAward().getType() == 2) {
                        LotRedBagPop lotRedBagPop = new LotRedBagPop(getActivity(), bean.getDrawAward());
                        lotRedBagPop.show(getActivity().getWindow().getDecorView());
                        lotRedBagPop.setCallBack(() -> requestReceiveRedBag(bean));
                    }
                    break;


                default:
                    ARouter.getInstance()
                            .build("/bcwmall/lotDetail")
                            .withInt("id", bean.getId())
                            .navigation();
                    break;


            }
        });

    }

    /**
     * Runs the delayed navigation after a claim; onDestroyView drops its pending posts so they
     * cannot fire once the view is gone.
     */
    public Handler handler = new Handler();

    @Override
    public void initData() {

        // PageManager holds the page number and the accumulated list, and every page it asks for
        // is fetched through requestData. The refresh listener and the event handler both assume
        // it was created here.
        pageManager = new PageManager<>(rcList, lotAdapter, page -> {
            requestData(page);
        });

    }

    @OnClick(R.id.niv_banner)
    void onBannerClick() {
        ActionUtil.go(getContext(), linkApp);
    }


    /**
     * Delivered on the main thread, so the pager and views can be touched directly. It is posted
     * by the claim and share handlers, including this fragment's own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotRefreshEvent(LotRefreshEvent event) {
        pageManager.reset();
        pageManager.loadNextPage();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    /**
     * Claims a red-bag prize by sending 0 in the first and third parameters along with the award
     * id and draw id. On success it posts a refresh and opens the red-bag screen one second later.
     */
    private void requestReceiveRedBag(LotsEntry.DataBean bean) {
        loadingLayout.showLoadingView();
        ReceivePrizeOjerator receivePrizeOjerator = new ReceivePrizeOjerator(getContext());
        receivePrizeOjerator.setParams(0L, bean.getDrawAward().getAwardId(), 0, bean.getId());
        receivePrizeOjerator.onReq((success, errorResponse) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(getContext(), "红包已领取成功");
                EventBus.getDefault().post(new LotRefreshEvent());

                handler.postDelayed(() -> {
                    ARouter.getInstance()
                            .build("/bcwmall/redBag")
                            .navigation();

                }, 1000);

            } else {
                CommonUtil.showToast(getContext(), errorResponse.toString());
            }
        });


    }


    /**
     * Makes the same claim call as requestReceiveRedBag, except that the third parameter carries
     * the coupon concept id. One second after success it follows the coupon's skip link, or opens
     * the coupon list when that link is empty.
     */
    private void requestReceiveCoupon(LotsEntry.DataBean bean) {
        loadingLayout.showLoadingView();
        ReceivePrizeOjerator receivePrizeOjerator = new ReceivePrizeOjerator(getContext());
        receivePrizeOjerator.setParams(0L, bean.getDrawAward().getAwardId(), bean.getDrawAward().getCouponConcept().getId(), bean.getId());
        receivePrizeOjerator.onReq((success, errorResponse) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(getContext(), "优惠券已领取成功");
                EventBus.getDefault().post(new LotRefreshEvent());
                handler.postDelayed(() -> {

                    if (!TextUtils.isEmpty(bean.getDrawAward().getCouponConcept().getSkipUrl())) {
                        ActionUtil.go(getContext(), bean.getDrawAward().getCouponConcept().getSkipUrl());
                    } else {
                        ARouter.getInstance()
                                .build("/bcwmall/user-center/coupons-list")
                                .navigation();
                    }

                }, 1000);

            } else {
                CommonUtil.showToast(getContext(), errorResponse.toString());
            }
        });
    }


    /**
     * Reports a finished share for one draw by formatting the getAction template with the draw id
     * before sending. The response text is toasted on success and failure alike, and only success
     * triggers a refresh.
     */
    final void requestShareDraw(LotsEntry.DataBean bean) {
        loadingLayout.showLoadingView();
        DrawShareOjerator shareOjerator = new DrawShareOjerator(getContext());
        shareOjerator.action = String.format(shareOjerator.getAction(), bean.getId());
        shareOjerator.onReq((success, errorResponse) -> {
            loadingLayout.showContentView();
            CommonUtil.showToast(getContext(), errorResponse.toString());
            if (success) {
                EventBus.getDefault().post(new LotRefreshEvent());

            }

        });

    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_lot;
    }
}
