/*
 * Holds the views of a goods cell: image, title and subtitle, a sale-count area, shop and original
 * prices, a container, a tag row and an activity label. The constructor has ButterKnife assign
 * each public field from the item view by its id, so every id must be present in the inflated
 * layout. Adapters then write to the fields directly.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ModelHolder20001 extends ViewHolder {

    @BindView(R.id.niv_goods)
    public ImageView nivGoods;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;
    @BindView(R.id.tv_fire_sale_count)
    public TextView tvFireSaleCount;
    @BindView(R.id.rl_fire_sale)
    public RelativeLayout rlFireSale;
    @BindView(R.id.tv_shop_price)
    public TextView tvShopPrice;
    @BindView(R.id.tv_origin_price)
    public LineTextView tvOriginPrice;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.flow_tag)
    public LinearLayout flowTag;
    @BindView(R.id.tv_activity_label)
    public TextView tvActivityLabel;

    public ModelHolder20001(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
