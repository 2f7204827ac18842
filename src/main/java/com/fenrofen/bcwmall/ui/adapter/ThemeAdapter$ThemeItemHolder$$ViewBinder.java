/*
 * Binds the theme image and its content container to a ThemeItemHolder by resource id, and nulls
 * both fields again in unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class ThemeAdapter$ThemeItemHolder$$ViewBinder<T extends ThemeAdapter.ThemeItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.ivTheme, "field 'ivTheme'");
    target.ivTheme = finder.castView(view, R.id.ivTheme, "field 'ivTheme'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    target.ivTheme = null;
    target.llContent = null;
  }
}
