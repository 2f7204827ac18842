/*
 * Binds and unbinds the four views of a DiscoverTopAdapter.TopBannerHolder. bind looks up each
 * required view by its layout id in the source and stores it in the matching holder field. unbind
 * sets those same four fields back to null so the holder drops its view references.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class DiscoverTopAdapter$TopBannerHolder$$ViewBinder<T extends DiscoverTopAdapter.TopBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when this id is not
    // found in the source view.
    view = finder.findRequiredView(source, R.id.banner_name, "field 'bannerName'");
    target.bannerName = finder.castView(view, R.id.banner_name, "field 'bannerName'");
    view = finder.findRequiredView(source, R.id.banner_icon, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.banner_icon, "field 'bannerIcon'");
    view = finder.findRequiredView(source, R.id.sub_item_one, "field 'subItemOne'");
    target.subItemOne = finder.castView(view, R.id.sub_item_one, "field 'subItemOne'");
    view = finder.findRequiredView(source, R.id.sub_item_two, "field 'subItemTwo'");
    target.subItemTwo = finder.castView(view, R.id.sub_item_two, "field 'subItemTwo'");
  }

  @Override
  public void unbind(T target) {
    target.bannerName = null;
    target.bannerIcon = null;
    target.subItemOne = null;
    target.subItemTwo = null;
  }
}
