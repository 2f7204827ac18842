/*
 * Binds the pickup activity's two text fields and its next button to the matching activity fields
 * by view ID, sends debounced clicks on the button to the activity's onClick, and clears the three
 * fields again on unbind.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class UsePickUpActivity$$ViewBinder<T extends UsePickUpActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the source has no view with this ID,
    // so the activity layout must contain all three views.
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.etCard, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.etCard, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbinding only drops the activity's references to the views; the click listener stays
    // attached to the button view itself.
    target.etPwd = null;
    target.etCard = null;
    target.btnNext = null;
  }
}
