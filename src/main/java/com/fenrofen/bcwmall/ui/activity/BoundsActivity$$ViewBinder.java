/*
 * Connects the views in a BoundsActivity layout to the activity's fields and attaches its click
 * handlers, and clears those fields again on unbind. bind looks up each id through the finder,
 * which requires the view to exist, and casts it to the field's type. Three click sources are
 * wired through debouncing listeners: btn_goMain goes to onClick, and both rl_unused and rl_used
 * go to onModeClick with the clicked view, so the activity can tell the two tabs apart by id.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class BoundsActivity$$ViewBinder<T extends com.fenrofen.bcwmall.ui.activity.BoundsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method for the failure message when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.bounds_list, "field 'boundsList'");
    target.boundsList = finder.castView(view, R.id.bounds_list, "field 'boundsList'");
    view = finder.findRequiredView(source, R.id.tv_unused, "field 'tvUnused'");
    target.tvUnused = finder.castView(view, R.id.tv_unused, "field 'tvUnused'");
    view = finder.findRequiredView(source, R.id.bottom_unused, "field 'bottomUnused'");
    // No castView call is needed here because the bottomUnused field is declared as a plain View.
    target.bottomUnused = view;
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tvUsed'");
    target.tvUsed = finder.castView(view, R.id.tv_used, "field 'tvUsed'");
    view = finder.findRequiredView(source, R.id.bottom_used, "field 'bottomUsed'");
    target.bottomUsed = view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.btn_goMain, "field 'btnGoMain' and method 'onClick'");
    target.btnGoMain = finder.castView(view, R.id.btn_goMain, "field 'btnGoMain'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so rapid taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rlEmpty, "field 'rlEmpty'");
    // The two tab containers are bound only as click sources and have no fields.
    view = finder.findRequiredView(source, R.id.rl_unused, "method 'onModeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_used, "method 'onModeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.boundsList = null;
    target.tvUnused = null;
    target.bottomUnused = null;
    target.tvUsed = null;
    target.bottomUsed = null;
    target.tvDesc = null;
    target.btnGoMain = null;
    target.rlEmpty = null;
  }
}
