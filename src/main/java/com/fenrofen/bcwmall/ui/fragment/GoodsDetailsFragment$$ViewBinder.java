/*
 * Binds six views of the goods-detail layout into a GoodsDetailsFragment's fields and connects the
 * rl_desc row's click to the fragment's onClick. bind looks up each view by id through the Finder
 * as a required view, so a missing id fails during binding instead of later. castView then assigns
 * the view to the matching field. unbind sets the same six fields back to null, so the fragment
 * keeps no reference to views after its view tree is gone.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.HorizontalNumberPicker;
import com.fenrofen.bcwmall.widget.recyclerview.BannerView;

public class GoodsDetailsFragment$$ViewBinder<T extends GoodsDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_goodName, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_subTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_subTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_goodPrice, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_goodPrice, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.numberPicker, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, R.id.numberPicker, "field 'numberPicker'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this one view.
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'rlDesc' and method 'onClick'");
    target.rlDesc = finder.castView(view, R.id.rl_desc, "field 'rlDesc'");
    // The ButterKnife debouncing listener ignores rapid repeat clicks before it forwards a click
    // to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGoodName = null;
    target.tvSubTitle = null;
    target.tvGoodPrice = null;
    target.bannerView = null;
    target.numberPicker = null;
    target.rlDesc = null;
  }
}
