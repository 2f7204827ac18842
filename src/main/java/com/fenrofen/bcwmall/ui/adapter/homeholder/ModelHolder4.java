/*
 * Holds the views of a goods cell: a frame around the image, the image, title, cart icon, shop,
 * original and VIP prices, a tag row and an activity label. The constructor lets ButterKnife
 * assign every public field by view id, so the inflated layout must contain all nine ids. Adapters
 * then set the fields directly.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder4 extends ViewHolder {

    @BindView(R.id.fl_good)
    public FrameLayout flGood;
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
    @BindView(R.id.tv_activity_label)
    public TextView tvActivityLabel;

    public ModelHolder4(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
