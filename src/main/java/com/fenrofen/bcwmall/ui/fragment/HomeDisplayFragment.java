/*
 * Shows one category's goods in a two-column grid. newInstance stores the category in the
 * arguments, and onCreate reads it back. Each onCreateView builds the list and then requests goods
 * for that category from DiscoverGoodsOperator. A successful response replaces the adapter
 * contents and adds a trailing placeholder item. Tapping a real goods opens GoodsDetailsActivity,
 * and tapping the placeholder opens SearchResultActivity for the category.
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
import com.fenrofen.bcwmall.mode.CategoryItemEntry;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.DiscoverGoodsOperator;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity;
import com.fenrofen.bcwmall.ui.activity.SearchResultActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.GoodsHomeAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.PullOverGridItemDecoration;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollGridLayoutManager;

import java.util.ArrayList;

public class HomeDisplayFragment extends BaseFragment {
    @BindView(R.id.rcvGoodsList)
    RecyclerView rcvGoodsList;
    //传入分类
    public static final String KEY_CATEGORY="key_category";
    /**
     * This default empty entry stays in use when the arguments carry no CategoryItemEntry. Its
     * cat_id is then what the request sends.
     */
    private CategoryItemEntry categoryItemEntry=new CategoryItemEntry();
    private GoodsHomeAdapter adapter;


    public static HomeDisplayFragment newInstance(CategoryItemEntry categoryItemEntry) {
        HomeDisplayFragment fragment = new HomeDisplayFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATEGORY, categoryItemEntry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null and type checks come before the cast, so a missing value or one of another type
        // leaves the default entry in place.
        if (getArguments()!=null&&getArguments().getSerializable(KEY_CATEGORY)!=null){
            if (getArguments().getSerializable(KEY_CATEGORY) instanceof CategoryItemEntry){
                categoryItemEntry= (CategoryItemEntry) getArguments().getSerializable(KEY_CATEGORY);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home_display, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        // This must follow initView, because the response callback uses the adapter that initView
        // creates. Every new view issues a fresh request.
        requestCategoryList();
        return contentView;
    }

    private void requestCategoryList(){
        final DiscoverGoodsOperator discoverGoodsOp = new DiscoverGoodsOperator(getActivity());
        // The fixed values 1, 7 and 0 go with the category id to the operator.
        discoverGoodsOp.setParams(1, 7,categoryItemEntry.cat_id, 0);
        discoverGoodsOp.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                if (success) {
                    ArrayList<GoodsItemEntry> list = discoverGoodsOp.getGoodsListEntry().list;
                    //添加占位
                    list.add(new GoodsItemEntry());
                    // Removing everything before adding replaces the contents, so repeated
                    // responses do not stack. On failure the adapter is left as it was.
                    adapter.removeAll();
                    adapter.addItemLast(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void gotoDiscoverGoods(CategoryItemEntry categoryItemEntry){
        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
        // These extra keys must match the ones SearchResultActivity reads.
        intent.putExtra("key_categroy", categoryItemEntry.cat_id);
        intent.putExtra("key_categroy_name", categoryItemEntry.cat_name);
        startActivity(intent);
    }
    private void initView() {
        // A two-column grid. The item decoration is given the same column count.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(getActivity(), 2);
        rcvGoodsList.setLayoutManager(manager);
        rcvGoodsList.addItemDecoration(new PullOverGridItemDecoration(2, 20));
        rcvGoodsList.setItemAnimator(new DefaultItemAnimator());
        adapter = new GoodsHomeAdapter(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View view, int position, GoodsItemEntry model) {
                // An item with goods_id 1024 opens its details page. The placeholder, or any id of
                // 0 or below, goes to the category search instead.
                if(model.goods_id>0){
                    Intent detail = new Intent(getActivity(), GoodsDetailsActivity.class);
                    detail.putExtra(GoodsDetailsActivity.GOODSID,model.goods_id);
                    startActivity(detail);
                }else{
                    gotoDiscoverGoods(categoryItemEntry);
                }

            }

            @Override
            public void onItemLongClick(View view, int position, GoodsItemEntry model) {

            }
        });
        rcvGoodsList.setAdapter(adapter);
    }
}
