/*
 * Shows the discover screen: a horizontal row of categories above a three-column grid of
 * categories, both inside a pull-to-refresh scroll view. onCreateView binds the layout, sets up
 * the lists and listeners in initView, then fetches data at once, and every pull repeats the same
 * request. The DiscoverOperator response ends the refresh state and, on success, initData replaces
 * the items of both adapters with the entry's top and bottom lists. Tapping an item in either list
 * opens SearchResultActivity for that category, and tapping the search layout opens
 * SearchActivity.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.CategoryEntry;
import com.fenrofen.bcwmall.mode.CategoryItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.DiscoverOperator;
import com.fenrofen.bcwmall.ui.activity.SearchActivity;
import com.fenrofen.bcwmall.ui.activity.SearchResultActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.DiscoverDownAdapter;
import com.fenrofen.bcwmall.ui.adapter.DiscoverTopAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.PullOverGridItemDecoration;
import com.fenrofen.bcwmall.ui.divider.VerticalDecoration;
import com.fenrofen.bcwmall.widget.PullToRefreshInterceptScrollView;
import com.fenrofen.bcwmall.widget.recyclerview.InterceptScrollView;
import com.fenrofen.bcwmall.widget.recyclerview.MatchRecycleview;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollGridLayoutManager;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

public class DiscoverFragment extends BaseFragment{

    @BindView(R.id.rv_top_list) RecyclerView rvTopList;
    @BindView(R.id.rv_down_list) MatchRecycleview rvDownList;
    @BindView(R.id.ptr_refresh_scroll) PullToRefreshInterceptScrollView ptrRefreshScroll;

    private DiscoverTopAdapter topAdapter;
    private DiscoverDownAdapter downAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A fresh view is inflated and bound on each call, and initView must run before
        // requestDiscoverData because its callback uses the bound ptrRefreshScroll and the
        // adapters.
        View contentView = inflater.inflate(R.layout.discover_fragment, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        requestDiscoverData();
        return contentView;
    }

    private void initView() {
        // Scrolling stays enabled while a refresh is running, and only a pull from the top edge
        // starts one.
        ptrRefreshScroll.setScrollingWhileRefreshingEnabled(true);
        ptrRefreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrRefreshScroll.getLoadingLayoutProxy(true, true).setPullLabel("下拉刷新...");
        ptrRefreshScroll.getLoadingLayoutProxy(true, true).setRefreshingLabel("正在刷新...");
        ptrRefreshScroll.getLoadingLayoutProxy(true, true).setReleaseLabel("释放刷新...");
        // A pull runs the same request as the first load, and the response callback ends the
        // refresh state.
        ptrRefreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<InterceptScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<InterceptScrollView> refreshView) {
                requestDiscoverData();
            }
        });

        ScrollLinearLayoutManager scrolLinearLayoutManager = new ScrollLinearLayoutManager(getActivity());
        scrolLinearLayoutManager.setOrientation(ScrollLinearLayoutManager.HORIZONTAL);
        rvTopList.setLayoutManager(scrolLinearLayoutManager);
        rvTopList.setItemAnimator(new DefaultItemAnimator());
        rvTopList.addItemDecoration(new VerticalDecoration(20, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_gray))));
        topAdapter = new DiscoverTopAdapter(getActivity());
        topAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CategoryItemEntry>() {
            @Override
            public void onItemClick(View v, int position, CategoryItemEntry model) {
                gotoDiscoverGoods(model);
            }

            @Override
            public void onItemLongClick(View v, int position, CategoryItemEntry model) {

            }
        });
        rvTopList.setAdapter(topAdapter);

        // Three spans, and the decoration is given the same count of 3 as its first argument.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(getActivity(), 3);
        rvDownList.setLayoutManager(gridLayoutManager);
        rvDownList.addItemDecoration(new PullOverGridItemDecoration(3, 8));
        rvDownList.setItemAnimator(new DefaultItemAnimator());
        downAdapter = new DiscoverDownAdapter(getActivity());
        downAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CategoryItemEntry>() {
            @Override
            public void onItemClick(View v, int position, CategoryItemEntry model) {
                gotoDiscoverGoods(model);
            }

            @Override
            public void onItemLongClick(View v, int position, CategoryItemEntry model) {

            }
        });
        rvDownList.setAdapter(downAdapter);
    }

    /**
     * The category id and name go under the keys key_categroy and key_categroy_name, which the
     * receiving activity has to read with exactly this spelling.
     */
    private void gotoDiscoverGoods(CategoryItemEntry categoryItemEntry){
        Intent intent=new Intent(getActivity(),SearchResultActivity.class);
        intent.putExtra("key_categroy",categoryItemEntry.cat_id);
        intent.putExtra("key_categroy_name",categoryItemEntry.cat_name);
        startActivity(intent);
    }

    /**
     * Replaces rather than appends: removeAll clears the old items before the new top and bottom
     * lists go in, so a repeated refresh does not pile up entries. The else branches build an
     * adapter when none exists yet and set it on the list directly.
     */
    private void initData(CategoryEntry entry){
        if(topAdapter!=null) {
            topAdapter.removeAll();
            topAdapter.addItemLast(entry.top);
            topAdapter.notifyDataSetChanged();
        }else{
            topAdapter = new DiscoverTopAdapter(getActivity());
            topAdapter.addItemLast(entry.top);
            rvTopList.setAdapter(topAdapter);
        }

        if(downAdapter!=null){
            downAdapter.removeAll();
            downAdapter.addItemLast(entry.bottom);
            downAdapter.notifyDataSetChanged();
        }else {
            downAdapter = new DiscoverDownAdapter(getActivity());
            downAdapter.addItemLast(entry.bottom);
            rvDownList.setAdapter(downAdapter);
        }
    }

    private void requestDiscoverData() {
        // A new operator is made per request, and the callback reads the result back from this
        // same instance through getCategoryEntry, which is why it is final.
        final DiscoverOperator discoverOperator = new DiscoverOperator(getActivity());
        discoverOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuccess, Object entry) {
                // The refresh state ends whether or not the request succeeded; on failure the
                // lists keep their current items.
                ptrRefreshScroll.onRefreshComplete();
                if(isSuccess){
                    initData(discoverOperator.getCategoryEntry());
                }
            }
        });
    }

    @OnClick(R.id.discover_search_layout)
    void onSearchClick(View v) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
