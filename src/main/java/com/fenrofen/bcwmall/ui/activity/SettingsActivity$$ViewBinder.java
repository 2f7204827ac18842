/*
 * Wires the four settings rows to the activity's click handlers through debounced listeners. It
 * keeps no views in fields, so unbind has nothing to clear.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each row must exist in the layout; a missing id makes findRequiredView fail with the quoted
    // method name as description.
    view = finder.findRequiredView(source, R.id.modify_pw_layout, "method 'onClickPW'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed on, although each row has its own handler.
        target.onClickPW(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache_layout, "method 'onClickClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_layout, "method 'onClickAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_login_layout, "method 'onClickExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExitLogin(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
