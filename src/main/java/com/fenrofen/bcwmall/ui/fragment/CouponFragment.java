/*
 * Shows one type of coupons in a paged list. The type comes from newInstance's arguments and goes
 * both to CouponAdapter and to every CouponOperator request. initData depends on initViews having
 * already set prcList and adapter, since the PageManager it builds uses both. PageManager asks
 * requestData for pages, and each reply switches loadingLayout among the loading, content, empty
 * and state views.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CouponOperator;
import com.fenrofen.bcwmall.entity.CouponsEntry;
import com.fenrofen.bcwmall.ui.adapter.CouponAdapter;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;
import com.fenrofen.bcwmall.utils.ActionUtil;

public class CouponFragment extends BaseAdapterFragment {
    Unbinder unbinder;
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private CouponAdapter adapter;
    private PageManager<CouponsEntry.DataBean> pageManager;
    private int type;

    /**
     * The type is stored in the arguments Bundle so it survives re-creation of the fragment.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_coupon;
    }


    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Without arguments, type stays 0. With arguments but no "type" key, it becomes -1.
            this.type = getArguments().getInt("type", -1);
        }
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        this.prcList.setLayoutManager(linearLayout);
        this.prcList.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(getContext(), 10.0F),
                DensityUtils.dp2px(getContext(), 10.0F)));
        this.adapter = new CouponAdapter(getContext(), this.type);
        this.prcList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        // this::requestData is the page callback; PageManager decides which page numbers it asks
        // for.
        pageManager = new PageManager<>(this.prcList, this.adapter, this::requestData);
    }

    @Override
    public void initListener() {
        // A click on btn_guangguang inside loadingLayout opens the home/index route.
        this.loadingLayout.setOnClickListenerById(R.id.btn_guangguang, view -> {
            ActionUtil.go(getContext(), "home/index");
        });
    }

    private void requestData(int page) {
        if (page == 1) {
            // Only page 1 covers the list with the loading view. Later pages load beneath the
            // existing list.
            this.loadingLayout.showLoadingView();
        }

        CouponOperator couponOperator = new CouponOperator(getContext());
        couponOperator.setParams(this.type, page);
        couponOperator.onReq((success, msg) -> {
            // The content view is shown before the result is checked, and the branch below then
            // picks the view that stays.
            loadingLayout.showContentView();
            if (success) {
                CouponsEntry couponsEntry = couponOperator.getCouponsEntry();
                this.pageManager.setPageData(couponsEntry.getList(), couponsEntry.getList_info());
                // Emptiness is judged on all the data in the adapter after this page is applied,
                // not on this page alone.
                if (this.pageManager.getAdapter().getDatas().isEmpty()) {
                    this.loadingLayout.showEmptyView();
                } else {
                    this.loadingLayout.showContentView();
                }
            } else {
                this.loadingLayout.showStateView(msg.toString());
            }
        });
    }
}
