/*
 * Connects the views inside one pay-success goods row to the holder's fields, and later clears
 * them. The constructor looks up each view by id under the row's root view and stores it on the
 * holder. unbind drops those references and the link to the holder, and it may run only once for
 * each binding.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class PaySuccessGoodsAdapter$GoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, which is how a second unbind call
     * is detected.
     */
    private PaySuccessGoodsAdapter.GoodViewHolder target;

    @UiThread
    public PaySuccessGoodsAdapter$GoodViewHolder_ViewBinding(PaySuccessGoodsAdapter.GoodViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the layout lacks the id or the
        // view there has a different type. Removing any of these ids from the layout therefore
        // breaks row creation.
        target.nivGoods = Utils.findRequiredViewAsType(source, R.id.niv_goods, "field 'nivGoods'", ImageView.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", LinearLayout.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
        target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_label, "field 'tvActivityLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessGoodsAdapter.GoodViewHolder target = this.target;
        // A second call finds the link already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nivGoods = null;
        target.tvMainTitle = null;
        target.flowTag = null;
        target.tvShopPrice = null;
        target.tvVipPrice = null;
        target.tvOriginPrice = null;
        target.tvActivityLabel = null;
    }
}
