/*
 * Binds the theme fragment's single list view, rcvThemeList, from the source hierarchy, failing if
 * it is absent, and clears that field on unbind.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class ThemeFragment$$ViewBinder<T extends com.fenrofen.bcwmall.ui.fragment.ThemeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcvThemeList, "field 'rcvThemeList'");
    target.rcvThemeList = finder.castView(view, R.id.rcvThemeList, "field 'rcvThemeList'");
  }

  @Override
  public void unbind(T target) {
    target.rcvThemeList = null;
  }
}
