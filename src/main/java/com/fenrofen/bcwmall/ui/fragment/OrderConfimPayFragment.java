/*
 * Shows the payment ways for an order and lets the user mark one. onCreateView binds the list,
 * attaches a PayWayAdapter with a click handler and registers on the default EventBus.
 * onAddressReceive fills the adapter from an OrderConfirmPayEvent and pre-checks entries. Clicks
 * then change the isChecked flags on the adapter's own items, and onDestroyView unbinds and
 * unregisters.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.OrderConfirmPayEvent;
import com.fenrofen.bcwmall.mode.PayTypeEntry;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.PayWayAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class OrderConfimPayFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private PayWayAdapter payWayAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_way, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        payWayAdapter = new PayWayAdapter(getContext());
        recyclerView.setAdapter(payWayAdapter);
        payWayAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PayTypeEntry>() {
            @Override
            public void onItemClick(View v, int position, PayTypeEntry payTypeEntry) {
                // Unchecks every other item, then checks the clicked one, so after a click exactly
                // one item is checked. notifyDataSetChanged runs only when the clicked item was
                // not yet checked, so items unchecked by this loop are redrawn only in that case.
                for (int i = 0; i < payWayAdapter.getItemCount(); i++) {
                    if (position != i && payWayAdapter.getItem(i).isChecked) {
                        payWayAdapter.getItem(i).isChecked = false;
                    }
                }
                if (!payWayAdapter.getItem(position).isChecked) {
                    payWayAdapter.getItem(position).isChecked = true;
                    payWayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View v, int position, PayTypeEntry payTypeEntry) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddressReceive(OrderConfirmPayEvent event) {
        // A null or empty list leaves the current items in place. Otherwise the items are
        // replaced, and each entry with status == 1 is checked, so several can start out checked
        // until the first click.
        if (event.payTypeEntry != null && event.payTypeEntry.size() > 0) {
            payWayAdapter.removeAll();
            payWayAdapter.addItemLast(event.payTypeEntry);
            for (int j = 0; j < payWayAdapter.getItemCount(); j++) {
                if (payWayAdapter.getItem(j).status == 1) {
                    payWayAdapter.getItem(j).isChecked = true;
                }
            }
            payWayAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
