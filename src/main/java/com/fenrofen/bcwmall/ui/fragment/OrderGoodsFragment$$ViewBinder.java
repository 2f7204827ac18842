/*
 * Connects an OrderGoodsFragment to its six views, looking each one up by resource id in the
 * source view and casting it to the field's type. It also routes clicks on the order-action button
 * to the fragment's onOrderClick. unbind nulls those same six fields.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class OrderGoodsFragment$$ViewBinder<T extends com.fenrofen.bcwmall.ui.fragment.OrderGoodsFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent, and the quoted text names the field in
		// that error, so a layout without any of these ids fails at bind time.
		view = finder.findRequiredView(source, R.id.goods_list_listview, "field 'goodsListView'");
		target.goodsListView = finder.castView(view, R.id.goods_list_listview, "field 'goodsListView'");
		view = finder.findRequiredView(source, R.id.amount_compute_list, "field 'amountComputeList'");
		target.amountComputeList = finder.castView(view, R.id.amount_compute_list, "field 'amountComputeList'");
		view = finder.findRequiredView(source, R.id.total_price, "field 'tvTotalPrice'");
		target.tvTotalPrice = finder.castView(view, R.id.total_price, "field 'tvTotalPrice'");
		view = finder.findRequiredView(source, R.id.total_commodity_count, "field 'totalCommodityCount'");
		target.totalCommodityCount = finder.castView(view, R.id.total_commodity_count, "field 'totalCommodityCount'");
		view = finder.findRequiredView(source, R.id.rl_orderaction_layout, "field 'rlOrderactionLayout'");
		target.rlOrderactionLayout = finder.castView(view, R.id.rl_orderaction_layout, "field 'rlOrderactionLayout'");
		// This one view fills both the field and the click target, so its description names both
		// the field and the method.
		view = finder.findRequiredView(source, R.id.btn_order_action, "field 'btnOrderAction' and method 'onOrderClick'");
		target.btnOrderAction = finder.castView(view, R.id.btn_order_action, "field 'btnOrderAction'");
		// ButterKnife's debouncing listener drops a second click that arrives before the first has
		// been handled, so onOrderClick is not run twice for a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onOrderClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields lets the fragment drop its references to views that belong to a
		// destroyed view tree.
		target.goodsListView = null;
		target.amountComputeList = null;
		target.tvTotalPrice = null;
		target.totalCommodityCount = null;
		target.rlOrderactionLayout = null;
		target.btnOrderAction = null;
		
	}
}
