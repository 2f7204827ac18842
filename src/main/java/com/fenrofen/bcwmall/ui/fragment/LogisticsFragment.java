/*
 * Shows one shipment's tracking details. newInstance packs a LogisticsEntry into the arguments
 * under "entry", and initViews reads it back and sets up a vertical list backed by a
 * LogisticsProcessAdapter. initData then fills the state, carrier and tracking-number labels and
 * hands the trace list to the adapter. initData relies on the entry and adapter that initViews
 * prepares, so initViews has to run first.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LogisticsEntry;
import com.fenrofen.bcwmall.ui.adapter.LogisticsProcessAdapter;
import com.fenrofen.bcwmall.ui.base.BaseAdapterFragment;

public class LogisticsFragment extends BaseAdapterFragment {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistics_sn)
    TextView tvLogisticsSn;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    Unbinder unbinder;
    private LogisticsEntry logisticsEntry;
    private LogisticsProcessAdapter adapter;

    public static LogisticsFragment newInstance(LogisticsEntry logisticsEntry) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entry", logisticsEntry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Arguments are absent when the fragment is built without newInstance, and in that case
        // logisticsEntry keeps its null default.
        if (getArguments() != null){
            logisticsEntry = (LogisticsEntry) getArguments().getSerializable("entry");
        }
        // Disabling nested scrolling stops the list from dispatching its own nested-scroll events
        // to a scrolling parent.
        rcList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        adapter = new LogisticsProcessAdapter(getContext());
        rcList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // String.valueOf turns a null state name into the text "null" rather than passing null to
        // setText.
        tvState.setText(String.valueOf(logisticsEntry.getStateName()));
        tvCompany.setText(logisticsEntry.getShipperName());
        tvLogisticsSn.setText(logisticsEntry.getLogisticCode());


        // The traces replace the adapter's items, and notifyDataSetChanged redraws every row
        // because no finer change is reported.
        adapter.setItem(logisticsEntry.getTraces());
        adapter.notifyDataSetChanged();

    }


    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_logistics;
    }


}
