/*
 * Binds the banner name text and icon image of a DownBannerHolder by resource id, and nulls both
 * on unbind. Each lookup goes through findRequiredView then castView, with the quoted label naming
 * the field in any error.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class DiscoverDownAdapter$DownBannerHolder$$ViewBinder<T extends DiscoverDownAdapter.DownBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_name, "field 'bannerName'");
    target.bannerName = finder.castView(view, R.id.banner_name, "field 'bannerName'");
    view = finder.findRequiredView(source, R.id.banner_icon, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.banner_icon, "field 'bannerIcon'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the two fields bind assigned, releasing the holder's view references.
    target.bannerName = null;
    target.bannerIcon = null;
  }
}
