/*
 * Shows one paged list of balance records of a given type, with a loading layout that switches
 * between empty, content and error states. newInstance stores the type in the arguments. initViews
 * reads it back and builds the list and adapter, and initData hands both to a PageManager whose
 * page callback is requestData. Each request goes through BalanceListOjerator, and its callback
 * ends the activity's loading indicator, feeds the page and page count to the PageManager, and
 * updates the loading layout.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.BalanceListOjerator;
import com.fenrofen.bcwmall.entity.BalanceListEntry;
import com.fenrofen.bcwmall.ui.adapter.BalanceListAdapter;
import com.fenrofen.bcwmall.ui.base.HeaderViewPagerFragment;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;

public class BalanceFragment extends HeaderViewPagerFragment {

    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Record type read from the arguments; it defaults to 0 when none were set and is passed to
     * both the adapter and each request.
     */
    private int type;
    private BalanceListAdapter balanceListAdapter;
    private PageManager<BalanceListEntry.DataBean> pageManager;

    /**
     * Keeping the type in the arguments Bundle lets it survive the system recreating the fragment.
     */
    public static BalanceFragment newInstance(int type) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_decimal_page;
    }

    @Override
    public void initViews() {
        if (getArguments() != null)
            type = getArguments().getInt("type", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prcList.setLayoutManager(layoutManager);
        prcList.addItemDecoration(new SpaceItemDecoration(
                DensityUtils.dip2px(getContext(), 10.0F),
                DensityUtils.dip2px(getContext(), 1.0F)
        ));
        // The adapter must exist before initData runs, because the PageManager takes it at
        // construction.
        balanceListAdapter = new BalanceListAdapter(getContext(), type);
        // Stops the list from dispatching nested scroll events to its parents; the header pager
        // reaches the list through getScrollableView.
        prcList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        pageManager = new PageManager<>(
                prcList,
                balanceListAdapter,
                BalanceFragment.this::requestData
        );
    }

    /**
     * Called by the PageManager with a page number starting at 1. Only page 1 shows the activity's
     * loading indicator, while every response ends it.
     */
    private void requestData(int page) {
        //页码1: 为页面初始化加载
        if (page == 1 && getActivity() instanceof LoadingInterface) {
            ((LoadingInterface) getActivity()).startLoadingForActivity();
        }
        BalanceListOjerator ojerator = new BalanceListOjerator(getContext());
        ojerator.setParams(type, page);
        ojerator.onReq((success, error) -> {
            if (getActivity() instanceof LoadingInterface) {
                ((LoadingInterface) getActivity()).endLoadingForActivity();
            }
            if (success) {
                BalanceListEntry balanceListEntry = ojerator.getBalanceListEntry();
                pageManager.setPageData(balanceListEntry.getData(), page, balanceListEntry.getPageCount());
                // Tests the adapter's whole list rather than only this page, so a later page with
                // no rows does not replace loaded content with the empty view.
                if (pageManager.getAdapter().getDatas().isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                }
            } else {
                // On failure the loading layout shows the error's text.
                loadingLayout.showStateView(error.toString());
            }
        });
    }


    @Override
    public View getScrollableView() {
        return prcList;
    }

}
