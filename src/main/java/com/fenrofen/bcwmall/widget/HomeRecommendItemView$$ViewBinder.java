/*
 * Binds the views of HomeRecommendItemView by resource id into its package-visible fields, and
 * clears them again. bind looks up five views by id and unbind nulls the same five fields.
 */
package com.fenrofen.bcwmall.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class HomeRecommendItemView$$ViewBinder<T extends HomeRecommendItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to its field's type. The quoted field name is the
   * text ButterKnife reports if the id is missing from the inflated layout or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRecommendTitle, "field 'tvRecommendTitle'");
    target.tvRecommendTitle = finder.castView(view, R.id.tvRecommendTitle, "field 'tvRecommendTitle'");
    view = finder.findRequiredView(source, R.id.tvRecommendDesc, "field 'tvRecommendDesc'");
    target.tvRecommendDesc = finder.castView(view, R.id.tvRecommendDesc, "field 'tvRecommendDesc'");
    view = finder.findRequiredView(source, R.id.ivRecommendIcon, "field 'ivRecommendIcon'");
    target.ivRecommendIcon = finder.castView(view, R.id.ivRecommendIcon, "field 'ivRecommendIcon'");
    view = finder.findRequiredView(source, R.id.ivRecommendTheme, "field 'ivRecommendTheme'");
    target.ivRecommendTheme = finder.castView(view, R.id.ivRecommendTheme, "field 'ivRecommendTheme'");
    view = finder.findRequiredView(source, R.id.rcvGoodsList, "field 'rcvGoodsList'");
    target.rcvGoodsList = finder.castView(view, R.id.rcvGoodsList, "field 'rcvGoodsList'");
  }

  /**
   * Clears exactly the five fields set in bind, so the view objects are no longer held through the
   * target after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvRecommendTitle = null;
    target.tvRecommendDesc = null;
    target.ivRecommendIcon = null;
    target.ivRecommendTheme = null;
    target.rcvGoodsList = null;
  }
}
