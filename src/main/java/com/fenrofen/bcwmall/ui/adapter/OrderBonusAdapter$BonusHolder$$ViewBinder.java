/*
 * Binds the tv_bonus text view and the cb_bonus SmoothCheckBox of an
 * OrderBonusAdapter.BonusHolder. Each is looked up as a required view and cast to its field's
 * type. unbind nulls both fields.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.fenrofen.bcwmall.R;

public class OrderBonusAdapter$BonusHolder$$ViewBinder<T extends OrderBonusAdapter.BonusHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_bonus, "field 'tvBonus'");
    target.tvBonus = (TextView) finder.castView(view, R.id.tv_bonus, "field 'tvBonus'");
    view = (View) finder.findRequiredView(source, R.id.cb_bonus, "field 'cbBonus'");
    target.cbBonus = (SmoothCheckBox) finder.castView(view, R.id.cb_bonus, "field 'cbBonus'");
  }

  @Override
  public void unbind(T target) {
    target.tvBonus = null;
    target.cbBonus = null;
  }
}
