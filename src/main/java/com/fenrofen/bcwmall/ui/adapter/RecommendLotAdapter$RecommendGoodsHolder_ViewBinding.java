/*
 * Binds the five views of RecommendLotAdapter's row holder by looking each one up by id in the
 * inflated row and assigning it to the holder's fields, then nulls them on unbind. Binding must
 * finish before the adapter reads the fields, and unbind may be called only once, because after
 * the first call the target is gone and it throws.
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

public class RecommendLotAdapter$RecommendGoodsHolder_ViewBinding implements Unbinder {
    private RecommendLotAdapter.RecommendGoodsHolder target;

    @UiThread
    public RecommendLotAdapter$RecommendGoodsHolder_ViewBinding(RecommendLotAdapter.RecommendGoodsHolder target, View source) {
        this.target = target;

        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Here the cart control is a TextView with id tv_cart, so the inflated layout must contain
        // that id with a TextView-compatible view.
        target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendLotAdapter.RecommendGoodsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.imgGoods = null;
        target.tvTitle = null;
        target.tvCart = null;
        target.tvShopPrice = null;
        target.llContainer = null;
    }
}
