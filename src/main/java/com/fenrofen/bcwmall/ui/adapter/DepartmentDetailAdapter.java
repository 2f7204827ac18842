/*
 * Supplies RecyclerView rows whose count follows the goodsList strings, but rows are not filled
 * per item: onBindViewHolder only logs. Each GoodsItemHolder loads the same image when it is
 * constructed. itemWidth is applied when a row is created, both to the row width in
 * onCreateViewHolder and to the image height in the holder constructor. So setItemWidth only
 * affects rows created after it is called.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrofen.bcwmall.R;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.util.LogcatUtils;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */
public class DepartmentDetailAdapter extends RecyclerView.Adapter<DepartmentDetailAdapter.GoodsItemHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setGoodsList is called; passing null would
     * make getItemCount throw.
     */
    private List<String> goodsList = new ArrayList<>();
    /**
     * 0 means no width override: onCreateViewHolder keeps the inflated width.
     */
    private int itemWidth = 0;

    public DepartmentDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without notifying observers, so the caller has to trigger a refresh.
     */
    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }


    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public GoodsItemHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_goodslist, viewGroup, false);
        if (itemWidth > 0) {
            // Only when a width is set: the row's layout params, supplied by inflating against the
            // parent, get their width overwritten.
            convertView.getLayoutParams().width = itemWidth - DensityUtils.dip2px(context, 0);
        }
        return new GoodsItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(GoodsItemHolder holder, int pos) {
        // Nothing position-specific is bound, so each row keeps the content set when its holder
        // was created.
        LogcatUtils.d(this.getClass().getSimpleName(), "Binding ViewHolder......");
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Non-static so the constructor can read the adapter's itemWidth and context.
     */
    class GoodsItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dvGoodsImage)
        public ImageView dvGoodsImage;
        @BindView(R.id.tvGoodsName)
        public TextView tvGoodsName;
        @BindView(R.id.tvGoodsPrice)
        public TextView tvGoodsPrice;
        @BindView(R.id.btnAddToCart)
        public ImageButton btnAddToCart;

        public GoodsItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Image height follows the row width: itemWidth 300 gives 298. With itemWidth 0 it
            // becomes -2, which Android layout params read as WRAP_CONTENT.
            dvGoodsImage.getLayoutParams().height = itemWidth - 2;
            String imgUrl = "http://img1.shop.example/products/6948939610782/thumb/1.jpg";
            if (TextCheckUtils.isEmpty(imgUrl)) {
                dvGoodsImage.setBackgroundResource(R.color.blank_white);
            } else {
                // Requests a 180 by 180 variant with a white placeholder and a cross-fade.
                Glide.with(context).load(QiniuUtils.getQiniuUrl(imgUrl, 180, 180))
                        .placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(dvGoodsImage);
            }
        }
    }
}
