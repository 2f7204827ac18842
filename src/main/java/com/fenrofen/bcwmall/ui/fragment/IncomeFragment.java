/*
 * Shows one status filter of the income list as a paged vertical list inside a header view pager,
 * and getScrollableView gives that list to the pager base class. initViews reads the status and
 * builds the list and adapter. initData then passes both to a PageManager whose page callback is
 * requestData, so initViews must run first. First-page loading is shown by the host activity when
 * it implements LoadingInterface, while empty and error states go to this fragment's
 * LoadingLayout.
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
import com.fenrofen.bcwmall.api.java.IncomeListOjerator;
import com.fenrofen.bcwmall.entity.IncomeListEntry;
import com.fenrofen.bcwmall.ui.adapter.IncomeListAdapter;
import com.fenrofen.bcwmall.ui.base.HeaderViewPagerFragment;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;

public class IncomeFragment extends HeaderViewPagerFragment {
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private IncomeListAdapter incomeListAdapter;
    private PageManager<IncomeListEntry.PageResultBean.DataBean> pageManager;

    /**
     * Defaults to 0 both when arguments are missing and when the key is absent.
     */
    private int status;


    public static IncomeFragment newInstance(int status) {
        IncomeFragment fragment = new IncomeFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prcList.setLayoutManager(linearLayoutManager);
        // Spacing arguments are 10dp and 1dp, each converted to pixels.
        prcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 1)));
        incomeListAdapter = new IncomeListAdapter(getContext());

        prcList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        pageManager = new PageManager<IncomeListEntry.PageResultBean.DataBean>(prcList, incomeListAdapter, page -> requestData(page));

    }

    @Override
    public void initListener() {

    }

    private void requestData(int page) {
        // Only page 1 asks the activity to show its loading indicator, and a host that does not
        // implement LoadingInterface shows none.
        if (page == 1) {
            if (getActivity() instanceof LoadingInterface) {
                ((LoadingInterface) getActivity()).startLoadingForActivity();
            }
        }
        IncomeListOjerator operator = new IncomeListOjerator(getContext());
        operator.setParams(status, page);

        operator.onReq((isSuccess, errstr) -> {
            // Loading is ended on every reply, whether it succeeded or failed, before the result
            // is handled.
            if (getActivity() instanceof LoadingInterface) {
                ((LoadingInterface) getActivity()).endLoadingForActivity();
            }
            if (isSuccess) {
                IncomeListEntry entry = operator.getIncomeListEntry();
                // A missing page result skips the update but still reaches the empty check, so a
                // first load without a result shows the empty view.
                if (entry.getPageResult() != null) {
                    pageManager.updateData(entry.getPageResult().getData(), page, entry.getPageResult().getPageCount());
                }
                if (pageManager.getAdapter().getDatas().isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                }
            } else {
                loadingLayout.showStateView(errstr.toString());
            }
        });
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_decimal_page;
    }

    @Override
    public View getScrollableView() {
        // Hands this page's list to the header pager base class as its scrollable view.
        return prcList;
    }
}
