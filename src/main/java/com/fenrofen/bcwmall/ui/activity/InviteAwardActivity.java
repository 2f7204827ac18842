/*
 * Shows the invite-reward screen: a header sized from the screen width, a pulsing invite button, a
 * new-user goods list and a scrolling barrage marquee. onCreate binds the views and reads the
 * cached user. It then starts a chain of requests run one after another: invite stats (only when
 * logged in), then goods, then the barrage. Each step starts the next from its callback, whatever
 * the outcome. A LoginEvent reloads the cached user and runs the chain again, and both share
 * actions send a logged-out user to the login page.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.BarrageListOjerator;
import com.fenrofen.bcwmall.api.java.InviteAwardOjerator;
import com.fenrofen.bcwmall.api.java.InviteGoodsOjerator;
import com.fenrofen.bcwmall.api.java.InviteShareOjerator;
import com.fenrofen.bcwmall.config.MinConfig;
import com.fenrofen.bcwmall.entity.InviteAwardEntry;
import com.fenrofen.bcwmall.entity.InviteGoodsEntity;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.InviteGoodsListAdapter;
import com.fenrofen.bcwmall.ui.adapter.MarqueeAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.MinShareUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.RulePop;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter reaches this screen by this path, with RouterExtras.EXTRA_COMMON as the route's extras
 * value.
 */
@Route(path = "/bcwmall/inviteAward", extras = RouterExtras.EXTRA_COMMON)
public class InviteAwardActivity extends BaseImmersionBarActivity {

    @BindView(R.id.fl_invite)
    FrameLayout flInvite;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_bottom_label)
    TextView tvBottomLabel;
    @BindView(R.id.marquee_view)
    XMarqueeView marqueeView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_award)
    TextView tvAward;
    /**
     * Holds the new-user goods; requestGoods fills it, and initListener wires its item clicks and
     * share button.
     */
    private InviteGoodsListAdapter inviteGoodsListAdapter;
    //滚动条适配器
    private  MarqueeAdapter marqueeAdapter;

    /**
     * Shrinks the invite button from full size to 90% about its center over 450 ms. Its end starts
     * animation2, whose end starts this one again, so the button pulses in a 900 ms loop.
     */
    private ScaleAnimation animation1;
    /**
     * Grows the button back from 90% to full size; this is the second half of the loop set up in
     * btnAnimation.
     */
    private ScaleAnimation animation2;
    /**
     * Cached user from Cookie. It may be null, and then share links use user id 0; it is reloaded
     * on each LoginEvent.
     */
    private UserInfoEntry user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_award);
        ButterKnife.bind(this);
        // Registered for the activity's lifetime so onLoginEvent can reload data; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        user = Cookie.getInstance().get();
        initTitle();
        // measure, initView and btnAnimation need the views bound above. initView must run before
        // initListener and requestData, because both use the adapters it creates.
        measure();
        initView();
        btnAnimation();
        initListener();
        requestData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Both animations exist once onCreate has run. Any that has started on tvInvite is
        // cancelled after the EventBus unregistration.
        if (animation1.hasStarted()){
            animation1.cancel();
        }
        if (animation2.hasStarted()){
            animation2.cancel();
        }
        super.onDestroy();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "邀请奖励");
    }

    /**
     * Runs on the main thread, so requestData can touch views directly. The user is read again
     * because a login changes the cached user, and the stats can now load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        user = Cookie.getInstance().get();
        requestData();
    }

    private void measure() {
        // Height is width × 1755 / 1125, cut down to an int. For example, a 1080 px wide screen
        // gives 1080 × 1755 / 1125 = 1684.8, so 1684 px. It is set in onCreate, before the first
        // layout, so the new height takes effect without another layout request.
        flInvite.getLayoutParams().height =  (int)(ScreenUtils.getScreenWidth(this) * 1755.0 / 1125.0);
    }

    private void initView() {
        // With nested scrolling off, the list takes no part in nested scrolling with an enclosing
        // scrolling view.
        rcList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(manager);
        // The gap between items is 10 dp, converted to pixels for the current density.
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this,10)));
        inviteGoodsListAdapter = new InviteGoodsListAdapter(this);
        rcList.setAdapter(inviteGoodsListAdapter);
        // Starts empty; requestBarrage fills it through setData once the barrage list loads.
        marqueeAdapter = new MarqueeAdapter(new ArrayList<>(),this);
        marqueeView.setAdapter(marqueeAdapter);
    }

    private void initListener() {
        inviteGoodsListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<InviteGoodsEntity.NewUserGoodsListBean>() {
            @Override
            public void onItemClick(View view, int position, InviteGoodsEntity.NewUserGoodsListBean newUserGoodsListBean) {
                // Opens the goods detail route with the item's goods id as the int extra "id".
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id", newUserGoodsListBean.getGoodsId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, InviteGoodsEntity.NewUserGoodsListBean newUserGoodsListBean) {

            }
        });
        //分享商品
        // Sharing a product requires login. Otherwise the login page opens instead.
        inviteGoodsListAdapter.setOnShareListener((InviteGoodsEntity.NewUserGoodsListBean entity)->{
            // Login is checked at tap time, not when the listener is set, so a later login takes
            // effect without setting the listener again.
            if (App.getInstance().isLogin()) {
                // A logged-in session with no cached user still shares, using user id 0.
                int userId = user != null ? user.getUser_id() : 0;
                // Shares the goods image, a caption with the coupon price formatted by
                // NumberFormatUtils and an empty description. The link comes from
                // MinConfig.WXMIN_GOODS_DETAIL, filled with the user id twice and then the goods
                // id. Every listener callback is empty, so the screen does not react to how the
                // share ends.
                MinShareUtil.share(this,
                        new UMImage(this, entity.getGoodsImg()),
                        String.format("福利好大，新人领券立减10元，下单只要￥%s！仅此一次，赶紧来下单~", NumberFormatUtils.formatNumber(entity.getCouponPrice())),
                        "",
                        String.format(MinConfig.WXMIN_GOODS_DETAIL, userId, userId, entity.getGoodsId()),
                        new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });
            } else {
                ARouter.getInstance().build("/bcwmall/appLogin").navigation();
            }
        });
    }

    private void btnAnimation() {
        // Both axes scale from 1.0 to 0.9, with the pivot at half the view's own width and height,
        // which is its center.
        animation1 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(450);
        animation1.setInterpolator(new LinearInterpolator());

        animation2 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(450);
        animation2.setInterpolator(new LinearInterpolator());

        // Each animation's end starts the other, so a single start keeps the button pulsing.
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvInvite.startAnimation(animation2);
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
                tvInvite.startAnimation(animation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts the loop; tvInvite must already be bound.
        tvInvite.startAnimation(animation1);
    }

    private void requestData(){
        // Stats are requested only when logged in. Both branches go on to requestGoods, so guests
        // still get the goods and the barrage.
        if (App.getInstance().isLogin()) {
            InviteAwardOjerator inviteAwardOjerator = new InviteAwardOjerator(this);
            inviteAwardOjerator.onReq((success,data)->{
                if (success) {
                    // The parsed entry is read from the operator only on success; on failure the
                    // three text views keep their previous text.
                    InviteAwardEntry inviteAwardEntry = inviteAwardOjerator.getInviteAwardEntry();
                    tvNumber.setText(String.valueOf(inviteAwardEntry.getNumber()));
                    tvMoney.setText(NumberFormatUtils.formatNumber(inviteAwardEntry.getMoney()));
                    tvAward.setText(NumberFormatUtils.formatNumber(inviteAwardEntry.getReward()));
                }
                // Runs after success or failure alike, so one failed step never blocks the later
                // requests.
                requestGoods();
            });
        } else {
            requestGoods();
        }
    }

    private void requestGoods() {
        InviteGoodsOjerator inviteGoodsOjerator = new InviteGoodsOjerator(this);
        inviteGoodsOjerator.onReq((success,data)->{
            if (success) {
                InviteGoodsEntity inviteGoodsEntity = inviteGoodsOjerator.getInviteGoodsEntity();
                // The adapter's items are replaced with the response's goods list and the whole
                // list is redrawn.
                inviteGoodsListAdapter.setItem(inviteGoodsEntity.getNewUserGoodsList());
                inviteGoodsListAdapter.notifyDataSetChanged();
                // The bottom label shows only after the goods load; a failure hides it.
                tvBottomLabel.setVisibility(View.VISIBLE);
            } else {
                tvBottomLabel.setVisibility(View.GONE);
            }
            requestBarrage();
        });
    }
    private void requestBarrage() {
        BarrageListOjerator barrageListOjerator = new BarrageListOjerator(this);
        barrageListOjerator.onReq((success,data)->{
            if (success) {
                // The marquee stays visible only when the barrage data loaded; a failure hides it
                // rather than showing the empty adapter.
                marqueeView.setVisibility(View.VISIBLE);
                marqueeAdapter.setData( barrageListOjerator.getBarrageEntryList());
            } else {
                marqueeView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求邀请新人分享地址
     */
    private void requestShareConfig() {
        // Disabled until the response arrives, so repeated taps cannot start overlapping share
        // requests. It is enabled again first thing in the callback, on both outcomes.
        tvInvite.setEnabled(false);
        InviteShareOjerator inviteShareOjerator = new InviteShareOjerator(this);
        inviteShareOjerator.setParams();
        inviteShareOjerator.onReq((success,data)->{
            tvInvite.setEnabled(true);
            if (success) {
                try {
                    // The share field holds a JSON string. optString gives "" for a missing img or
                    // title instead of throwing, so only malformed JSON reaches the catch.
                    JSONObject jsonObject = new JSONObject(inviteShareOjerator.getInviteShareEntry().getShare());
                    String img = jsonObject.optString("img");
                    String title = jsonObject.optString("title");
                    int userId = user != null ? user.getUser_id() : 0;
                    // The invite link fills MinConfig.WXMIN_NEWBIE with the user id, or 0 when no
                    // user is cached.
                    MinShareUtil.share(this,
                            new UMImage(this, img),
                            title,
                            "",
                            String.format(MinConfig.WXMIN_NEWBIE, userId),
                            new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                } catch (JSONException e) {
                    CommonUtil.showToast(this, "解析数据出错了");
                }
            } else {
                // On failure, the callback's data is shown as the toast text.
                CommonUtil.showToast(this, data.toString());
            }
        });
    }

    /**
     * Flipping runs only between onStart and onStop, so the marquee does not animate while the
     * screen is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        //    开始滚动
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //    停止滚动
        marqueeView.stopFlipping();
    }

    @OnClick({R.id.tv_invite, R.id.tv_rule, R.id.ll_money})
    public void onViewClicked(View view) {
        // All three views reach this method through the click listeners attached in the view
        // binding.
        switch (view.getId()) {
            case R.id.tv_invite:
                // Inviting needs login and WeChat. A logged-out user goes to the login page, a
                // missing WeChat shows a toast and stops, and otherwise the share config is
                // requested.
                if (App.getInstance().isLogin()) {
                    if (!CommonUtil.checkWechat(this)) {
                        CommonUtil.showToast(this, R.string.msg_wechat_not_install);
                        return;
                    }
                    requestShareConfig();
                } else {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                }
                break;
            case R.id.tv_rule:
                // A new RulePop is built on each tap and shown anchored to the window's decor
                // view.
                RulePop rulePop = new RulePop(this);
                rulePop.setText(R.string.invite_award_rule_title, R.string.invite_award_rule_content);
                rulePop.show(this.getWindow().getDecorView());
                break;
            case R.id.ll_money:
                // Navigates to the /bcwmall/redBag route without checking login.
                ARouter.getInstance().build("/bcwmall/redBag").navigation();
                break;
        }
    }
}
