/*
 * Connects RedBagActivity's annotated fields to the views in its layout and sends clicks on three
 * views to its onViewClicked method. The constructor looks up each view by id under the given root
 * and casts it to the field's type. unbind later clears those fields and click listeners. A second
 * call to unbind throws IllegalStateException because the target reference is already null.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class RedBagActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the target's fields; setting it to null there marks the binding as
   * cleared.
   */
  private RedBagActivity target;

  /**
   * Views that take clicks are held separately so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View btnUseView;

  private View tvRedBagGetView;

  private View tvRuleView;

  @UiThread
  public RedBagActivity_ViewBinding(RedBagActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set when this runs.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public RedBagActivity_ViewBinding(final RedBagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvRedBagBalance=Utils.findRequiredViewAsType(source,R.id.tv_red_bag_balance,"field 'tvRedBagBalance'",android.widget.TextView.class);
    target.slidingTab=Utils.findRequiredViewAsType(source,R.id.sliding_tab,"field 'slidingTab'",com.fenrofen.bcwmall.widget.BcwSlidingTabLayout.class);
    target.pagers=Utils.findRequiredViewAsType(source,R.id.pagers,"field 'pagers'",ViewPager.class);
    target.scrollableLayout=Utils.findRequiredViewAsType(source,R.id.scrollable_layout,"field 'scrollableLayout'",com.miverio.tools.stickytab.ScrollableLayout.class);
    target.tvNonEffectBalance=Utils.findRequiredViewAsType(source,R.id.tv_non_effect_balance,"field 'tvNonEffectBalance'",android.widget.TextView.class);
    target.tvDisableBalance=Utils.findRequiredViewAsType(source,R.id.tv_disable_balance,"field 'tvDisableBalance'",android.widget.TextView.class);
    target.loadingLayout=Utils.findRequiredViewAsType(source,R.id.loading_layout,"field 'loadingLayout'",com.miverio.tools.loading.LoadingLayout.class);
    target.bannerView=Utils.findRequiredViewAsType(source,R.id.banner_view,"field 'bannerView'",com.fenrofen.bcwmall.widget.BcwBanner.class);

    // btn_use is both a field and a click target, so it is found once, cast into the field, and
    // then given a listener.
    View btnUseRaw=Utils.findRequiredView(source,R.id.btn_use,"field 'btnUse' and method 'onViewClicked'");
    target.btnUse=Utils.castView(btnUseRaw,R.id.btn_use,"field 'btnUse'",android.widget.TextView.class);
    this.btnUseView=btnUseRaw;
    // DebouncingOnClickListener drops clicks that arrive too close behind one already being
    // handled, so a fast double tap runs onViewClicked once.
    btnUseRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onViewClicked(clickedView);
      }
    });

    View tvRedBagGetRaw=Utils.findRequiredView(source,R.id.tv_red_bag_get,"field 'tvRedBagGet' and method 'onViewClicked'");
    target.tvRedBagGet=Utils.castView(tvRedBagGetRaw,R.id.tv_red_bag_get,"field 'tvRedBagGet'",android.widget.TextView.class);
    this.tvRedBagGetView=tvRedBagGetRaw;
    tvRedBagGetRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onViewClicked(clickedView);
      }
    });

    // tv_rule has no field, only the click handler, so it is stored without a cast.
    View tvRuleRaw=Utils.findRequiredView(source,R.id.tv_rule,"method 'onViewClicked'");
    this.tvRuleView=tvRuleRaw;
    tvRuleRaw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView){
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind(){
    RedBagActivity target=this.target;
    // Reading target and then nulling it makes a second unbind fail instead of clearing the fields
    // twice.
    if(target==null)     throw new IllegalStateException("Bindings already cleared.");
    this.target=null;

    target.tvRedBagBalance=null;
    target.slidingTab=null;
    target.pagers=null;
    target.scrollableLayout=null;
    target.tvNonEffectBalance=null;
    target.tvDisableBalance=null;
    target.loadingLayout=null;
    target.bannerView=null;
    target.btnUse=null;
    target.tvRedBagGet=null;

    // Clearing the listeners stops these views from holding references back to the activity.
    btnUseView.setOnClickListener(null);
    btnUseView=null;
    tvRedBagGetView.setOnClickListener(null);
    tvRedBagGetView=null;
    tvRuleView.setOnClickListener(null);
    tvRuleView=null;
  }
}
