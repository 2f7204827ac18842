/*
 * Binds the seven views of a recommended-goods row holder by looking each one up by resource id in
 * the row's inflated view and storing it in the holder's fields, then clears those fields on
 * unbind. The constructor must run with the row's root view before any holder field is read.
 * Unbind works once only: it nulls the stored target first, so a second call finds nothing to
 * clear and throws.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class RecommendGoodsAdapter$RecommendGoodsHolder_ViewBinding implements Unbinder {
    private RecommendGoodsAdapter.RecommendGoodsHolder target;

    @UiThread
    public RecommendGoodsAdapter$RecommendGoodsHolder_ViewBinding(RecommendGoodsAdapter.RecommendGoodsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent from the row or the view
        // has a different class; the quoted field name goes into that error message so the failing
        // field can be identified.
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        // The original-price view is the custom LineTextView, so the layout must declare that
        // class for this id, not a plain TextView.
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendGoodsAdapter.RecommendGoodsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind reach the
        // exception above instead of nulling fields twice.
        this.target = null;

        target.imgGoods = null;
        target.tvTitle = null;
        target.imgCart = null;
        target.tvShopPrice = null;
        target.tvVipPrice = null;
        target.tvOriginPrice = null;
        target.llContainer = null;
    }
}
