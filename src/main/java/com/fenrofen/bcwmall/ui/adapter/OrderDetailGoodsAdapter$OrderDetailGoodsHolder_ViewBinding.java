/*
 * Connects the five views of an order goods row to an
 * OrderDetailGoodsAdapter.OrderDetailGoodsHolder when the holder calls ButterKnife.bind, and
 * clears them again in unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrderDetailGoodsAdapter$OrderDetailGoodsHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. It is nulled by unbind, which makes a second unbind throw.
     */
    private OrderDetailGoodsAdapter.OrderDetailGoodsHolder target;

    @UiThread
    public OrderDetailGoodsAdapter$OrderDetailGoodsHolder_ViewBinding(OrderDetailGoodsAdapter.OrderDetailGoodsHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if an id
        // is missing from item_order_goods_layout or has the wrong view type.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailGoodsAdapter.OrderDetailGoodsHolder target = this.target;
        // Nulling this.target before the fields makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgPic = null;
        target.tvTitle = null;
        target.tvApplyStatus = null;
        target.tvPrice = null;
        target.tvCount = null;
    }
}
