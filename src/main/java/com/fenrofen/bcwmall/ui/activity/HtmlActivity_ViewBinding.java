/*
 * Binds HtmlActivity's web container and title text view, and forwards taps on the img_back view
 * to onViewClicked. unbind clears the two fields and detaches that listener, and it throws if
 * called twice.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  /**
   * img_back has no activity field, so this reference exists only so unbind can remove its
   * listener.
   */
  private View viewImgBack;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Uses the decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing img_back id throws at bind time. The debouncing listener then sends one tap at a
    // time to the back handling in onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    // The cleared target shows the binding was already released, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWeb = null;
    target.tvTitle = null;

    // Detaching the listener removes the view's captured reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
