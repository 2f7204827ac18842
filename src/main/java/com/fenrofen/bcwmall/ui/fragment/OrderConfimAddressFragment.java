/*
 * Shows the delivery address on the order-confirm screen and passes its id on. The panel starts
 * with the add-address prompt visible. Each RefreshAddressEvent, handled on the main thread,
 * either restores that prompt when its entry is null or fills in consignee, mobile and the joined
 * address and posts a LaunchOrderEvent with address_id. Tapping the prompt opens the address
 * editor, and tapping a filled panel opens the address list. onDestroyView unbinds the views and
 * unregisters from EventBus.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.LaunchOrderEvent;
import com.fenrofen.bcwmall.event.RefreshAddressEvent;
import com.fenrofen.bcwmall.ui.activity.AddressEditActivity;
import com.fenrofen.bcwmall.ui.activity.AddressListActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class OrderConfimAddressFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.lin_add_address)
    LinearLayout linAddAddress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and again in onCreateView when the view is recreated; the
        // subscription is removed in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_confim_address, container, false);
        unbinder = ButterKnife.bind(this, contentView);

        initView();
        // onCreate does not run again for a recreated view, and onDestroyView has unregistered the
        // fragment, so without this re-registration the new view would receive no events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return contentView;
    }

    private void initView() {
        // Until an event arrives, the screen assumes no address is set.
        linAddAddress.setVisibility(View.VISIBLE);
        rlOrderAddress.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddressListReceive(RefreshAddressEvent event){
        if (event.entry == null) {
            linAddAddress.setVisibility(View.VISIBLE);
            rlOrderAddress.setVisibility(View.GONE);
        } else {
            linAddAddress.setVisibility(View.GONE);
            rlOrderAddress.setVisibility(View.VISIBLE);
            tvConsignee.setText(event.entry.consignee);
            tvMobile.setText(event.entry.mobile);
            // The parts are joined with no separator, so province "A", city "B", area "C" and
            // address "D" display as "ABCD".
            tvAddress.setText(event.entry.province_name + event.entry.city_name + event.entry.area_name + event.entry.address);

            // This is posted only for a non-null entry, so clearing the address sends no id.
            EventBus.getDefault().post(new LaunchOrderEvent(event.entry.address_id, -1L, -1));//告诉确认订单页面地址id
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; unregistering in the same call keeps
        // onAddressListReceive from reaching them afterwards.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_order_address, R.id.lin_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_add_address:
                getActivity().startActivity(new Intent(getActivity(), AddressEditActivity.class));
                break;
            case R.id.rl_order_address:
                getActivity().startActivity(new Intent(getActivity(), AddressListActivity.class));
                break;
        }
    }

}
