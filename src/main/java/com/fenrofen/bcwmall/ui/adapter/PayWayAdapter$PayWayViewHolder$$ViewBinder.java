/*
 * Wires a PayWayViewHolder to its pay-method row: bind finds the icon, the SmoothCheckBox, the
 * name and description texts and the row container by resource id and stores each on the holder,
 * cast to its field's type; unbind nulls the same five fields.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.fenrofen.bcwmall.R;

public class PayWayAdapter$PayWayViewHolder$$ViewBinder<T extends PayWayAdapter.PayWayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name, so the layout and the holder must keep
    // matching ids.
    view = finder.findRequiredView(source, R.id.img_pay, "field 'imgPay'");
    target.imgPay = finder.castView(view, R.id.img_pay, "field 'imgPay'");
    view = finder.findRequiredView(source, R.id.scb_pay, "field 'scbPay'");
    target.scbPay = finder.castView(view, R.id.scb_pay, "field 'scbPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_name, "field 'tvPayName'");
    target.tvPayName = finder.castView(view, R.id.tv_pay_name, "field 'tvPayName'");
    view = finder.findRequiredView(source, R.id.tv_pay_desc, "field 'tvPayDesc'");
    target.tvPayDesc = finder.castView(view, R.id.tv_pay_desc, "field 'tvPayDesc'");
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
  }

  @Override public void unbind(T target) {
    // Nulling releases the holder's hold on the row's views.
    target.imgPay = null;
    target.scbPay = null;
    target.tvPayName = null;
    target.tvPayDesc = null;
    target.rlPay = null;
  }
}
