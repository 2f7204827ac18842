/*
 * Shows a recommendation block with a category icon, a coloured title, a wide banner image and a
 * horizontal row of goods. setProuctsData stores a ProductsEntry. onCreateView binds the views,
 * initView configures the row and the banner tap, and initContent loads the images, title and
 * goods from the stored entry. Item taps open GoodsDetailsActivity, and a banner tap hands the
 * entry's link_url to ActionUtil.go. Data set after the view is created is not drawn until the
 * view is created again.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.mode.ProductsEntry;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.RecommendAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.VerticalDecoration;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

public class RecommendTwoFragment extends BaseFragment {

    @BindView(R.id.products_icon)
    ImageView productsIcon;
    @BindView(R.id.products_title)
    TextView productsTitle;
    @BindView(R.id.products_goodslist)
    RecyclerView productsGoodsList;
    @BindView(R.id.banner_icon)
    ImageView bannerIcon;

    /**
     * Empty by default, so initContent and the banner tap have an object to read if no data was
     * set.
     */
    private ProductsEntry productsEntry=new ProductsEntry();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.recommend_two_layout,container,false);
        ButterKnife.bind(this,contentView);
        initView();
        initContent();
        return contentView;
    }

    /**
     * Stores the entry only and redraws nothing, so call it before onCreateView.
     */
    public void setProuctsData(ProductsEntry productsEntry){
        this.productsEntry=productsEntry;

    }


    private void initContent(){
        if(!TextCheckUtils.isEmpty(productsEntry.type_icon)){
            Glide.with(this)
                    .load(QiniuUtils.getQiniuUrl(productsEntry.type_icon, 76, 40))
                    .placeholder(R.color.blank_white)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(productsIcon);
        }
        // The banner is requested at 600 by 320 and is skipped when image_url is empty, which
        // leaves the view as inflated.
        if(!TextCheckUtils.isEmpty(productsEntry.image_url)){
            Glide.with(this)
                    .load(QiniuUtils.getQiniuUrl(productsEntry.image_url, 600, 320))
                    .placeholder(R.color.blank_white)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(bannerIcon);
        }

        productsTitle.setText(productsEntry.type_name);
        // Color.parseColor throws IllegalArgumentException on an unparseable string; then the
        // title keeps its layout colour.
        if (!TextCheckUtils.isEmpty(productsEntry.type_color)){
            try {
                productsTitle.setTextColor(Color.parseColor(productsEntry.type_color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Goods go into a new RecommendAdapter each time the view is created; a tap sends the
        // tapped item's goods_id under GoodsDetailsActivity.GOODSID.
        RecommendAdapter recommendAdapter=new RecommendAdapter(this);
        recommendAdapter.addItemLast(productsEntry.list);
        recommendAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View itemView, int position, GoodsItemEntry model) {
                Intent goodsDetailIntent=new Intent(getActivity(), GoodsDetailsActivity.class);
                goodsDetailIntent.putExtra(GoodsDetailsActivity.GOODSID,model.goods_id);
                startActivity(goodsDetailIntent);
            }

            @Override
            public void onItemLongClick(View itemView, int position, GoodsItemEntry model) {

            }
        });
        productsGoodsList.setAdapter(recommendAdapter);


    }

    private void initView(){
        // Horizontal orientation lays the goods out as one scrolling row, with VerticalDecoration
        // given 20 and a white_gray drawable between items.
        ScrollLinearLayoutManager scrolLinearLayoutManager=new ScrollLinearLayoutManager(getActivity());
        scrolLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productsGoodsList.setLayoutManager(scrolLinearLayoutManager);
        productsGoodsList.setItemAnimator(new DefaultItemAnimator());
        productsGoodsList.addItemDecoration(new VerticalDecoration(20,
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.white_gray))));

        // The listener reads productsEntry when tapped, not when it is set. A later setProuctsData
        // therefore changes where the banner leads, even though the image itself is not redrawn.
        bannerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ActionUtil.go(getActivity(), productsEntry.link_url, true);
            }
        });
    }
}
