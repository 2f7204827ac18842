/*
 * Attaches PickupSelectGoodsActivity's views: bind looks up each required view by id in source,
 * casts it into the matching field and hooks the confirm button to onClick, and unbind clears the
 * same three fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CusSwipeRefreshLayout;

public class PickupSelectGoodsActivity$$ViewBinder<T extends PickupSelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The confirm button's click goes through DebouncingOnClickListener, so a rapid second tap is
    // dropped before target.onClick runs.
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = finder.castView(view, R.id.btn_confim, "field 'btnConfim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.csrefresh, "field 'csrefresh'");
    target.csrefresh = finder.castView(view, R.id.csrefresh, "field 'csrefresh'");
  }

  /**
   * Clears only the fields set in bind; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.btnConfim = null;
    target.csrefresh = null;
  }
}
