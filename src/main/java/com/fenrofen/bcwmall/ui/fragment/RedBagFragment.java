/*
 * Shows a paged, vertical list of red-bag entries for an integer type passed in through the
 * fragment arguments. newInstance stores the type, and initViews reads it back, sets up the list
 * and builds the adapter with it. initData then gives the list and that adapter to a PageManager,
 * so initViews must run first. Each page the PageManager asks for goes to requestData, which sends
 * the page and type to the server and switches the LoadingLayout between empty, content and error
 * states.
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
import com.fenrofen.bcwmall.api.php.RedBagsOperator;
import com.fenrofen.bcwmall.entity.RedBagsEntry;
import com.fenrofen.bcwmall.ui.adapter.RedBagListAdapter;
import com.fenrofen.bcwmall.ui.base.HeaderViewPagerFragment;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;

/**
 * 红包
 */
public class RedBagFragment extends HeaderViewPagerFragment {

    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private RedBagListAdapter redBagListAdapter;
    private PageManager<RedBagsEntry.DataBean.ListBean> pageManager;

    private int type;

    /**
     * The type goes into the arguments Bundle rather than a field, and initViews reads it back
     * from there.
     */
    public static RedBagFragment newInstance(int type) {
        RedBagFragment fragment = new RedBagFragment();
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
        // With no arguments at all, type keeps its field default of 0. With arguments but no
        // "type" key, it becomes 1.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prcList.setLayoutManager(linearLayoutManager);
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        prcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 10.0F),
                DensityUtils.dpToPx(getContext(), 1.0F)));
        redBagListAdapter = new RedBagListAdapter(getContext(), type);
        prcList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Every page the PageManager requests is routed to requestData with that page number.
        pageManager = new PageManager<>(prcList, redBagListAdapter, new PageManager.PageLoadListener() {
            @Override
            public void loadData(int page) {
                requestData(page);
            }
        });
    }

    private void requestData(int page) {
        // Only the first page asks the host activity to show its loading indicator, but the
        // response handler ends it for every page.
        if (page == 1 && getActivity() instanceof LoadingInterface) {
            ((LoadingInterface) getActivity()).startLoadingForActivity();
        }

        RedBagsOperator operator = new RedBagsOperator(getContext());
        operator.setParams(page, type);
        operator.onReq((success, msg) -> {
            if (getActivity() instanceof LoadingInterface) {
                ((LoadingInterface) getActivity()).endLoadingForActivity();
            }
            if (success) {
                RedBagsEntry redBagsEntry = operator.getRedBagsEntry();
                // When data is null the PageManager is not updated, but the empty/content check
                // below still runs on whatever the adapter already holds.
                if (redBagsEntry.getData() != null) {
                    pageManager.setData(redBagsEntry.getData().getList(), redBagsEntry.getData().page);
                }
                // The check uses the adapter's accumulated items, not this response alone. An
                // empty later page therefore keeps the content view if earlier pages had items.
                if (pageManager.getAdapter().getDatas().isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                }
            } else {
                loadingLayout.showStateView(msg.toString());
            }
        });
    }

    /**
     * Gives the header pager base class the list as the view that scrolls.
     */
    @Override
    public View getScrollableView() {
        return prcList;
    }

}
