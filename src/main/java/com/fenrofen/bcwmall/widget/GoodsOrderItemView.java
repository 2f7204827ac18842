/*
 * Inflates its own row layout and keeps its four child views; setData fills them from one order
 * item and loads the icon with Glide.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;

/**
 * 订单中的一件商品：图片、名称、单价和数量
 */
public class GoodsOrderItemView extends LinearLayout {
    private ImageView imgGoods;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvGoodsCount;

    public GoodsOrderItemView(Context context) {
        this(context, null);
    }

    public GoodsOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent adds the layout's views to it, so the findViewById
        // calls below can find them.
        inflate(context, R.layout.view_goods_order_item, this);
        imgGoods = findViewById(R.id.img_goods);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        tvGoodsCount = findViewById(R.id.tv_goods_count);
    }

    public void setData(GoodsItemEntry entry) {
        // The load is tied to the lifecycle of the view's context.
        Glide.with(getContext()).load(entry.goods_icon).into(imgGoods);
        tvGoodsName.setText(entry.goods_name);
        // For example, a price of 9.9 and a count of 2 show as "¥ 9.9" and "x2".
        tvGoodsPrice.setText("¥ " + entry.goods_price);
        tvGoodsCount.setText("x" + entry.goods_count);
    }
}
