/*
 * Holds the views of a goods cell: image, main and sub titles, shop, original and VIP prices, the
 * tvDachang text, a progress bar with its value text, and a tag row. The constructor has
 * ButterKnife assign each public field from the item view by id, after super has stored the item
 * view.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder20002 extends ViewHolder {

    @BindView(R.id.img_goods)
    public ImageView imgGoods;
    @BindView(R.id.tv_main_title)
    public TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;
    @BindView(R.id.tv_shop_price)
    public TextView tvShopPrice;
    @BindView(R.id.tv_origin_price)
    public LineTextView tvOriginPrice;
    @BindView(R.id.tv_vip_price)
    public TextView tvVipPrice;
    @BindView(R.id.tv_dachang)
    public TextView tvDachang;
    @BindView(R.id.pb_buyed)
    public ProgressBar pbBuyed;
    @BindView(R.id.tv_pb_value)
    public TextView tvPbValue;
    @BindView(R.id.flow_tag)
    public LinearLayout flowTag;

    public ModelHolder20002(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
