/*
 * Looks up the title and value text views of one amount row and assigns them to the holder,
 * failing with the quoted field name if either ID is missing from the row, while unbind drops both
 * references.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrofen.bcwmall.R;

public class AmountListAdapter$AmountHolder$$ViewBinder<T extends AmountListAdapter.AmountHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amount_title, "field 'amountTitle'");
    target.amountTitle = finder.castView(view, R.id.amount_title, "field 'amountTitle'");
    view = finder.findRequiredView(source, R.id.amount_value, "field 'amountValue'");
    target.amountValue = finder.castView(view, R.id.amount_value, "field 'amountValue'");
  }

  @Override
  public void unbind(T target) {
    target.amountTitle = null;
    target.amountValue = null;
  }
}
