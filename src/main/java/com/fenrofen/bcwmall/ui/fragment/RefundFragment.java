/*
 * Lists after-sale refund orders page by page and lets the user cancel a refund. onViewCreated
 * runs initViews, initListener and initRequest in that order, because the listeners and the
 * PageManager all use the adapter created in initViews. A cancel is confirmed in a pop-up, sent to
 * the server, and on success announced as a RefundOrderCancelEvent. refreshData receives that
 * event on the main thread and marks the matching rows. onDestroyView unbinds the views and
 * unregisters from EventBus.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.RefundCancelOperator;
import com.fenrofen.bcwmall.api.php.RefundsOperator;
import com.fenrofen.bcwmall.entity.RefundsEntry;
import com.fenrofen.bcwmall.event.RefundOrderCancelEvent;
import com.fenrofen.bcwmall.ui.adapter.RefundAdapter;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.pop.MessagePop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后
 */

public class RefundFragment extends Fragment {
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls prcList and
     * loadingLayout.
     */
    Unbinder unbinder;

    private PageManager<RefundsEntry> pageManager;
    private RefundAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
        initListener();
        initRequest();
    }

    public void initViews() {
        // Registration here is paired with the unregister in onDestroyView. If the view were
        // created again without that unregister, EventBus would reject a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this);// 订阅
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prcList.setLayoutManager(linearLayoutManager);
        // A single 12dp spacing converted to pixels for the current density.
        prcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 12.0F)));
        adapter = new RefundAdapter(getContext());
    }

    public void initListener() {
        loadingLayout.setOnClickListenerById(R.id.btn_go_home_page, new LoadingLayout.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The btn_go_home_page button inside the loading layout sends the user to the
                // "home/index" action.
                ActionUtil.go(getContext(), "home/index");
            }
        });

        adapter.setOnRefundClickListener(new RefundAdapter.OnRefundClickListener() {
            @Override
            public void onCancel(int orderId) {
                // No request is sent until the user confirms in the pop-up; cancel() leaves
                // everything unchanged.
                final MessagePop messagePop = new MessagePop(getActivity());
                messagePop.setContent(R.string.message_cancel_refund_tip);
                messagePop.show(getActivity().getWindow().getDecorView());
                messagePop.setBack(new MessagePop.CallBack() {
                    @Override
                    public void ok() {
                        RefundCancelOperator refundCancelOperator = new RefundCancelOperator(getContext());
                        refundCancelOperator.setParams(orderId, 0);
                        refundCancelOperator.onReq((success, msg) -> {
                            if (success) {
                                CommonUtil.showToast(getContext(), "取消成功");
                                // The row is not changed here. Posting the event lets refreshData,
                                // and any other subscriber, apply the change.
                                EventBus.getDefault().post(new RefundOrderCancelEvent(orderId));
                            } else {
                                CommonUtil.showToast(getContext(), msg.toString());
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefundOrderCancelEvent event) {
        // Scans every adapter item and sets status -3 and the closed-refund text on each item
        // whose order id equals the event's. For example, with three items where only item 1
        // matches, only item 1 changes, and the whole list is redrawn after each match.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (event.orderId == adapter.getItem(i).getOrder_id()) {
                adapter.getItem(i).setRefund_status(-3);
                adapter.getItem(i).setRefund_status_desc("退款关闭");
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initRequest() {
        // The PageManager asks for pages through this listener, and each request goes to
        // requestRefundOrders.
        pageManager = new PageManager<>(prcList, adapter, new PageManager.PageLoadListener() {
            @Override
            public void loadData(int page) {
                requestRefundOrders(page);
            }
        });
    }

    private void requestRefundOrders(int page) {
        // Only the first page shows the layout's own loading view; later pages load without it.
        if (page == 1) {
            loadingLayout.showLoadingView();
        }

        RefundsOperator refundsOperator = new RefundsOperator(getContext());
        refundsOperator.setParams(page);
        refundsOperator.onReq((success, msg) -> {
            // The response can arrive after onDestroyView has cleared the bound views. A null
            // loadingLayout means the view is gone, so nothing is touched.
            if (loadingLayout == null) {
                return;
            }
            if (success) {
                // Hands the page's orders and its list_info paging data to the PageManager.
                pageManager.setData(refundsOperator.getOrderList().list, refundsOperator.getOrderList().list_info);
                // Empty versus content is decided on all items loaded so far, not only on this
                // page.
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

    @Override
    public void onDestroyView() {
        // Views are unbound and the EventBus subscription removed before the base class tears the
        // view down.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);// 解绑
        super.onDestroyView();
    }
}
