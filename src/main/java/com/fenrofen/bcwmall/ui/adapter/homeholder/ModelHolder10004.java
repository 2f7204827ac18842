/*
 * Holds the views of a goods cell: image, title, cart icon, shop, original and VIP prices, and a
 * tag row. The constructor lets ButterKnife fill each public field by its view id, so adapters can
 * set the fields without looking views up again.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder10004 extends ViewHolder {

    @BindView(R.id.niv_good)
    public ImageView nivGood;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_cart)
    public ImageView imgCart;
    @BindView(R.id.tv_shop_price)
    public TextView tvShopPrice;
    @BindView(R.id.tv_origin_price)
    public LineTextView tvOriginPrice;
    @BindView(R.id.tv_vip_price)
    public TextView tvVipPrice;
    @BindView(R.id.flow_tag)
    public LinearLayout flowTag;

    public ModelHolder10004(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
