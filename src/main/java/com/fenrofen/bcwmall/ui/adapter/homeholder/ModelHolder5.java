/*
 * Item view holder for a goods card: an image, a title, shop, VIP and original price texts, a cart
 * icon, a tag row, an activity label and a container. Its constructor gives the item view to the
 * base ViewHolder and then to ButterKnife, which fills the annotated public fields.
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

public class ModelHolder5 extends ViewHolder {
    @BindView(R.id.niv_goods)
    public ImageView nivGoods;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shop_price)
    public TextView tvShopPrice;
    @BindView(R.id.tv_vip_price)
    public TextView tvVipPrice;
    @BindView(R.id.tv_origin_price)
    public LineTextView tvOriginPrice;
    @BindView(R.id.img_cart)
    public ImageView imgCart;
    @BindView(R.id.flow_tag)
    public LinearLayout flowTag;
    @BindView(R.id.tv_activity_label)
    public TextView tvActivityLabel;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    public ModelHolder5(View itemView) {
        super(itemView);
        // Binding here, right after super, means every field is set by the time the constructor
        // returns.
        ButterKnife.bind(this, itemView);
    }
}
