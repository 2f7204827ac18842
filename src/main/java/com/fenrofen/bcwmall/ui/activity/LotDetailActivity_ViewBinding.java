/*
 * Connects LotDetailActivity's view fields and its click handler to the views of its layout, and
 * undoes that on unbind. The two-argument constructor looks up each view by id under source, casts
 * it to the field's type and assigns it. It also attaches a debounced listener to eight views, and
 * all eight call the single onViewClicked(View), so the activity must tell them apart by id.
 * References to those eight views are kept here so unbind can detach their listeners. unbind also
 * nulls every field set on the activity and may run only once.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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

import com.miverio.tools.countdown.CountDownView;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.BcwBanner;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private LotDetailActivity target;

  /**
   * The eight view fields here exist so unbind can remove listeners. btn_left_black,
   * btn_left_gray, ll_rule and tv_whole appear only here, because the activity has no field for
   * them.
   */
  private View viewBtnPart;

  private View viewLlLotCode;

  private View viewBtnBottom;

  private View viewImgWindow;

  private View viewBtnLeftBlack;

  private View viewBtnLeftGray;

  private View viewLlRule;

  private View viewTvWhole;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public LotDetailActivity_ViewBinding(LotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotDetailActivity_ViewBinding(final LotDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View, cast for the field
    // and kept for unbind, so the field and the listener refer to the same object.
    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing under source,
    // and the typed lookups also throw on a class mismatch. Binding stops at the first failure,
    // leaving earlier fields assigned.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BcwBanner.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvCountDownLabel = Utils.findRequiredViewAsType(source, R.id.tv_count_down_label, "field 'tvCountDownLabel'", TextView.class);
    target.cdvTime = Utils.findRequiredViewAsType(source, R.id.cdv_time, "field 'cdvTime'", CountDownView.class);
    target.rlScene = Utils.findRequiredViewAsType(source, R.id.rl_scene, "field 'rlScene'", RelativeLayout.class);
    target.rlLoted = Utils.findRequiredViewAsType(source, R.id.rl_loted, "field 'rlLoted'", RelativeLayout.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FrameLayout.class);
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrizeCount = Utils.findRequiredViewAsType(source, R.id.tv_prize_count, "field 'tvPrizeCount'", TextView.class);
    target.tvPrizeCount2 = Utils.findRequiredViewAsType(source, R.id.tv_prize_count2, "field 'tvPrizeCount2'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.btn_part, "field 'btnPart' and method 'onViewClicked'");
    target.btnPart = Utils.castView(view, R.id.btn_part, "field 'btnPart'", TextView.class);
    viewBtnPart = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click is
    // still being handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the captured final constructor parameter, so clicks keep reaching the activity
        // until unbind removes this listener.
        target.onViewClicked(v);
      }
    });
    target.llAvatars = Utils.findRequiredViewAsType(source, R.id.ll_avatars, "field 'llAvatars'", LinearLayout.class);
    target.tvAvatarNumber = Utils.findRequiredViewAsType(source, R.id.tv_avatar_number, "field 'tvAvatarNumber'", TextView.class);
    target.llAvatarsContainer = Utils.findRequiredViewAsType(source, R.id.ll_avatars_container, "field 'llAvatarsContainer'", LinearLayout.class);
    target.flOtherLot = Utils.findRequiredViewAsType(source, R.id.fl_other_lot, "field 'flOtherLot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lot_code, "field 'llLotCode' and method 'onViewClicked'");
    target.llLotCode = Utils.castView(view, R.id.ll_lot_code, "field 'llLotCode'", LinearLayout.class);
    viewLlLotCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLotCode = Utils.findRequiredViewAsType(source, R.id.tv_lot_code, "field 'tvLotCode'", TextView.class);
    target.tvUpPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_up_percent1, "field 'tvUpPercent1'", TextView.class);
    target.llPercentPoint = Utils.findRequiredViewAsType(source, R.id.ll_percent_point, "field 'llPercentPoint'", LinearLayout.class);
    target.imgShuashua1 = Utils.findRequiredViewAsType(source, R.id.img_shuashua1, "field 'imgShuashua1'", ImageView.class);
    target.imgShuashua2 = Utils.findRequiredViewAsType(source, R.id.img_shuashua2, "field 'imgShuashua2'", ImageView.class);
    target.rlPercentProgress = Utils.findRequiredViewAsType(source, R.id.rl_percent_progress, "field 'rlPercentProgress'", RelativeLayout.class);
    target.llLotPercent1 = Utils.findRequiredViewAsType(source, R.id.ll_lot_percent1, "field 'llLotPercent1'", LinearLayout.class);
    target.llLotPercent2 = Utils.findRequiredViewAsType(source, R.id.ll_lot_percent2, "field 'llLotPercent2'", LinearLayout.class);
    target.tvPercentNow = Utils.findRequiredViewAsType(source, R.id.tv_percent_now, "field 'tvPercentNow'", TextView.class);
    target.tvUpPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_up_percent2, "field 'tvUpPercent2'", TextView.class);
    target.tvLuckyWinner = Utils.findRequiredViewAsType(source, R.id.tv_lucky_winner, "field 'tvLuckyWinner'", TextView.class);
    target.tvLuckyDesc = Utils.findRequiredViewAsType(source, R.id.tv_lucky_desc, "field 'tvLuckyDesc'", TextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llLucky = Utils.findRequiredViewAsType(source, R.id.ll_lucky, "field 'llLucky'", LinearLayout.class);
    target.tvFirstWinner = Utils.findRequiredViewAsType(source, R.id.tv_first_winner, "field 'tvFirstWinner'", TextView.class);
    target.rcListFirst = Utils.findRequiredViewAsType(source, R.id.rc_list_first, "field 'rcListFirst'", RecyclerView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    // Bound as a plain View with no cast, like topView, so any view type with this id is accepted.
    target.danmakuTopView = Utils.findRequiredView(source, R.id.danmaku_top_view, "field 'danmakuTopView'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_window, "field 'imgWindow' and method 'onViewClicked'");
    target.imgWindow = Utils.castView(view, R.id.img_window, "field 'imgWindow'", ImageView.class);
    viewImgWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpecialLabel = Utils.findRequiredViewAsType(source, R.id.tv_special_label, "field 'tvSpecialLabel'", TextView.class);
    // The description names only the method, so this view is found and wired but never assigned to
    // an activity field.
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
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    viewLlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whole, "method 'onViewClicked'");
    viewTvWhole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LotDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even a failure below leaves the bound state marked
    // as released.
    this.target = null;

    // Drops the activity's references to the layout's views; any code in the activity that reads
    // these fields afterwards gets null.
    target.topView = null;
    target.rlTitleLayout = null;
    target.loadingLayout = null;
    target.bannerView = null;
    target.tvMainTitle = null;
    target.tvCountDownLabel = null;
    target.cdvTime = null;
    target.rlScene = null;
    target.rlLoted = null;
    target.flComment = null;
    target.flRecommend = null;
    target.flWeb = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvPrizeCount = null;
    target.tvPrizeCount2 = null;
    target.btnPart = null;
    target.llAvatars = null;
    target.tvAvatarNumber = null;
    target.llAvatarsContainer = null;
    target.flOtherLot = null;
    target.llLotCode = null;
    target.tvLotCode = null;
    target.tvUpPercent1 = null;
    target.llPercentPoint = null;
    target.imgShuashua1 = null;
    target.imgShuashua2 = null;
    target.rlPercentProgress = null;
    target.llLotPercent1 = null;
    target.llLotPercent2 = null;
    target.tvPercentNow = null;
    target.tvUpPercent2 = null;
    target.tvLuckyWinner = null;
    target.tvLuckyDesc = null;
    target.rcList = null;
    target.llLucky = null;
    target.tvFirstWinner = null;
    target.rcListFirst = null;
    target.llFirst = null;
    target.llPart = null;
    target.flBanner = null;
    target.danmakuView = null;
    target.danmakuTopView = null;
    target.llBottom = null;
    target.btnBottom = null;
    target.llLeft = null;
    target.imgWindow = null;
    target.tvSpecialLabel = null;

    // Each listener captures the activity, so removing them stops clicks from reaching it after
    // unbind. These references are non-null after a successful constructor, because each one was
    // assigned before its listener was set.
    viewBtnPart.setOnClickListener(null);
    viewBtnPart = null;
    viewLlLotCode.setOnClickListener(null);
    viewLlLotCode = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewImgWindow.setOnClickListener(null);
    viewImgWindow = null;
    viewBtnLeftBlack.setOnClickListener(null);
    viewBtnLeftBlack = null;
    viewBtnLeftGray.setOnClickListener(null);
    viewBtnLeftGray = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
    viewTvWhole.setOnClickListener(null);
    viewTvWhole = null;
  }
}
