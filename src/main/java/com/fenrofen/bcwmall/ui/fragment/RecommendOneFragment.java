/*
 * Shows one recommendation block: a category icon, a coloured title and a horizontally scrolling
 * row of goods. A caller hands in a ProductsEntry through setProuctsData; onCreateView then binds
 * the views, sets up the row in initView and fills everything from that entry in initContent.
 * Tapping a goods item opens GoodsDetailsActivity for its goods_id. The entry is read only while
 * the view is created, so data set later is not shown until the view is created again.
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
import com.fenrofen.bcwmall.util.LogcatUtils;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

public class RecommendOneFragment extends BaseFragment {


    @BindView(R.id.products_icon)
    ImageView productsIcon;
    @BindView(R.id.products_title)
    TextView productsTitle;
    @BindView(R.id.products_goodslist)
    RecyclerView productsGoodsList;





    /**
     * Defaults to an empty entry so initContent has an object to read when no data was supplied
     * before onCreateView.
     */
    private ProductsEntry productsEntry=new ProductsEntry();



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.recommend_one_layout, container
                , false);
        ButterKnife.bind(this, contentView);
        initView();
        initContent();
        return contentView;
    }

    /**
     * Only stores the reference and refreshes no views, so call this before the fragment's view is
     * created.
     */
    public void setProuctsData(ProductsEntry productsEntry){
        this.productsEntry=productsEntry;

    }


    private void initContent(){
        // The icon is requested through QiniuUtils at 76 by 40. The load is skipped entirely when
        // type_icon is empty, which leaves the view as inflated.
        if(!TextCheckUtils.isEmpty(productsEntry.type_icon)){
            Glide.with(this)
                    .load(QiniuUtils.getQiniuUrl(productsEntry.type_icon, 76, 40))
                    .placeholder(R.color.blank_white)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(productsIcon);
        }

        productsTitle.setText(productsEntry.type_name);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; then the
        // title keeps its layout colour.
        if (!TextCheckUtils.isEmpty(productsEntry.type_color)){
            LogcatUtils.i("BCW",productsEntry.type_color);
            try {
                productsTitle.setTextColor(Color.parseColor(productsEntry.type_color));
            } catch (IllegalArgumentException e) {
                LogcatUtils.i("BCW", "unparseable type_color: " + productsEntry.type_color);
            }
        }
        // A fresh adapter is built each time the view is created, so the row shows the entry that
        // is current at that moment.
        RecommendAdapter recommendAdapter=new RecommendAdapter(this);
        recommendAdapter.addItemLast(productsEntry.list);
        recommendAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View itemView, int position, GoodsItemEntry model) {
               // The model passed in is the clicked item, and its goods_id is sent under
               // GoodsDetailsActivity.GOODSID.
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
    }
}
