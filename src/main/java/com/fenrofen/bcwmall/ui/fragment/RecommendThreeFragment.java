/*
 * Shows a two-column grid of goods taken from a ProductsEntry, which setProuctsData must supply
 * before the view exists. onCreateView binds the list, and initView creates the grid layout,
 * decoration, adapter and click handler. initContent then loads the entry's goods into that
 * adapter. A tap opens GoodsDetailsActivity for the item's goods_id.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.mode.ProductsEntry;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.GoodsHomeAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.PullOverGridItemDecoration;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollGridLayoutManager;

public class RecommendThreeFragment extends BaseFragment {

    @BindView(R.id.rcvGoodsList) RecyclerView rcvGoodsList;
    private GoodsHomeAdapter adapter;
    private ProductsEntry productsEntry=new ProductsEntry();

    public void setProuctsData(ProductsEntry productsEntry){
        this.productsEntry=productsEntry;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_home_display, container, false);
        ButterKnife.bind(this, contentView);

        // 初始化视图
        initView();
        // Must follow initView, because initContent uses the adapter that initView creates; in the
        // reverse order the adapter field is still null.
        initContent();
        return contentView;
    }

     private void initContent(){
         // An empty list adds nothing; otherwise all items are appended and the whole set is
         // redrawn.
         if(productsEntry.list.size()>0){
             adapter.addItemLast(productsEntry.list);
             adapter.notifyDataSetChanged();
         }
     }



    private void initView() {
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(
                getActivity(), 2);
        rcvGoodsList.setLayoutManager(manager);
        // Keep the column count given here equal to the layout manager's 2.
        rcvGoodsList.addItemDecoration(new PullOverGridItemDecoration(2, 20));
        rcvGoodsList.setItemAnimator(new DefaultItemAnimator());
        adapter = new GoodsHomeAdapter(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {

            @Override
            public void onItemClick(View itemView, int position, GoodsItemEntry data) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra(GoodsDetailsActivity.GOODSID, data.goods_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View itemView, int position, GoodsItemEntry data) {

            }
        });


        rcvGoodsList.setAdapter(adapter);
    }


}
