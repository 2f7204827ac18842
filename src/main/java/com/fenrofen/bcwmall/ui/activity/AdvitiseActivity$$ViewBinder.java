/*
 * Binds the ad image and the countdown text of AdvitiseActivity by id, and makes a tap on the
 * countdown text call the activity's no-argument onClick; unbind clears both fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class AdvitiseActivity$$ViewBinder<T extends AdvitiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_adv, "field 'imgAdv'");
    target.imgAdv = finder.castView(view, R.id.img_adv, "field 'imgAdv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The clicked view is not passed on, matching onClick's empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgAdv = null;
    target.tvTime = null;
  }
}
