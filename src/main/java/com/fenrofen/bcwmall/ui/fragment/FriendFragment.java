/*
 * Shows a paged vertical list of friends for the kind chosen by the "type" argument, and sends the
 * user to the gift upgrade route from either the empty-state button or the adapter's upgrade
 * callback. initData needs initViews to have run first, because the PageManager is built from the
 * list and adapter created there. The PageManager calls requestData with a page number. Each reply
 * is passed back through updateData, and the LoadingLayout then switches between its loading,
 * content, empty and error states.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.FriendListOjerator;
import com.fenrofen.bcwmall.entity.FriendEntry;
import com.fenrofen.bcwmall.ui.adapter.FriendAdapter;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;

/**
 * 好友列表
 */
public class FriendFragment extends BaseAdapterFragment {
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    Unbinder unbinder;
    private PageManager<FriendEntry.DataBean> pageManager;
    private FriendAdapter adapter;
    private int type;

    /**
     * Stores the position under "type". initViews reads it back; type stays 0 when the fragment
     * has no arguments, and becomes -1 when arguments exist without the key.
     */
    public static FriendFragment newInstance(int position) {
        FriendFragment fragment = new FriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", -1);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prcList.setLayoutManager(layoutManager);

        // Both spacing arguments are 10dp, each converted to pixels for the current screen
        // density.
        prcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 10), DensityUtils.dp2px(getContext(), 10)));

        adapter = new FriendAdapter(getContext());
    }

    @Override
    public void initData() {
        // The PageManager gets the list, the adapter and a callback that loads one page. The
        // adapter must already exist here, so this depends on initViews running first.
        pageManager = new PageManager<FriendEntry.DataBean>(prcList, adapter, page -> requestData(page));
    }

    @Override
    public void initListener() {
        // The empty-state button and the adapter's upgrade callback open the same route with type
        // 0.
        loadingLayout.setOnClickListenerById(R.id.btn_get_friend, view -> {
            ARouter.getInstance().build("/bcwmall/giftUpgrade").withInt("type", 0).navigation();
        });

        adapter.setOnUpgradeListener(() -> {
            ARouter.getInstance().build("/bcwmall/giftUpgrade").withInt("type", 0).navigation();
        });

    }

    /**
     * Only page 1 covers the screen with the loading view, so later pages load under the visible
     * list. On success the page's items and the total page count go to the PageManager; on failure
     * the error text is shown in the state view.
     */
    private void requestData(int page) {
        if (page == 1)
            loadingLayout.showLoadingView();
        FriendListOjerator operator = new FriendListOjerator(getContext());
        operator.setParams(type, page);
        operator.onReq((isSuccess, errstr) -> {
            loadingLayout.showContentView();
            if (isSuccess) {
                FriendEntry entry = operator.getFriendEntry();
                pageManager.updateData(entry.getData(), page, entry.getPageCount());
                // Checks the adapter's whole data set, not just this page. An empty later page
                // after earlier ones therefore keeps the content view.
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
        return R.layout.fragment_friend;
    }
}
