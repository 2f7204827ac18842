/*
 * Shows the goods, coupon and price summary of an order being confirmed, filled in from events.
 * onCreateView inflates and binds the layout, sets up the list and the remark watcher, then
 * registers on the default EventBus. onGoodsReceive keeps the OrderLaunchEntry from an
 * OrderConfirmGoodsEvent, fills the list and the money labels, and posts the amount to pay.
 * Picking a bonus through showBonusSelect recomputes that amount from the kept entry and posts it
 * again along with the bonus id. Remark edits go out as OrderConfirmNoteEvent.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.LaunchOrderEvent;
import com.fenrofen.bcwmall.event.OrderConfirmGoodsEvent;
import com.fenrofen.bcwmall.event.OrderConfirmNoteEvent;
import com.fenrofen.bcwmall.event.OrderTotalPayEvent;
import com.fenrofen.bcwmall.mode.OrderBonus;
import com.fenrofen.bcwmall.mode.OrderLaunchEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.UserInfoOperator;
import com.fenrofen.bcwmall.ui.adapter.OrderConfirmGoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.widget.recyclerview.MatchRecycleview;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class OrderConfimGoodsFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    MatchRecycleview recyclerView;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_reduction_coupons)
    TextView tvReductionCoupons;
    @BindView(R.id.tv_packet_coupons)
    TextView tvPacketCoupons;
    @BindView(R.id.tv_freight_coupons)
    TextView tvFreightCoupons;
    @BindView(R.id.tv_total_goodsPrice)
    TextView tvTotalGoodsPrice;
    @BindView(R.id.tv_total_goods)
    TextView tvTotalGoods;
    @BindView(R.id.rl_select_bonus)
    RelativeLayout rlSelectBonus;
    private OrderConfirmGoodsAdapter adapter;
    /**
     * Holds the last non-null entry from onGoodsReceive and stays null until one arrives. Both the
     * bonus click handler and the bonus callback read it.
     */
    private OrderLaunchEntry orderLaunchEntry;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_order_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Registered with each new view and unregistered in onDestroyView. onGoodsReceive
        // writes to the bound views, so OrderConfirmGoodsEvent must be posted only after
        // onCreateView has run.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        adapter = new OrderConfirmGoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts the whole remark after every change, including an empty string once the
                // field is cleared, so the latest event always carries the current note.
                EventBus.getDefault().post(new OrderConfirmNoteEvent(s.toString()));
            }
        });
    }

    /**
     * Runs on the main thread because it writes to views. A null entry resets only the goods count
     * and the pay total to zero, and leaves the list, the coupon labels and the earlier entry as
     * they were.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoodsReceive(OrderConfirmGoodsEvent event) {
        if (event.orderLaunchEntry != null) {
            orderLaunchEntry = event.orderLaunchEntry;
            //配送商品列表
            if (orderLaunchEntry.goods_list != null && orderLaunchEntry.goods_list.size() > 0) {
                // A null or empty goods list keeps the rows already shown; otherwise the old rows
                // are replaced rather than appended to.
                adapter.removeAll();
                adapter.addItemLast(orderLaunchEntry.goods_list);
                adapter.notifyDataSetChanged();
            }
            //折扣价
            if (orderLaunchEntry.allow_use_bonus == 1) {
                tvCoupons.setText(String.format(getString(R.string.coupons_reduce_format), orderLaunchEntry.bonus_fee));
            } else {
                tvCoupons.setText(getString(R.string.no_useable_coupons));
            }
            // A new listener is set on each event, and it reads the field at click time, so a
            // click opens the bonus list of the newest entry. When allow_use_bonus is not 1, a
            // click does nothing.
            rlSelectBonus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderLaunchEntry.allow_use_bonus == 1) {
                        showBonusSelect(orderLaunchEntry.default_bonus);
                    }
                }
            });
            //实际支付的总费用
            EventBus.getDefault().post(new OrderTotalPayEvent(orderLaunchEntry.order_amount));

            // This label shows order_amount, the value just posted as the pay total, while
            // tvTotalMoney below shows goods_amount.
            tvTotalGoods.setText(String.format(getResources().getString(R.string.total_goods_total), orderLaunchEntry.goods_number));
            tvTotalGoodsPrice.setText(String.format(getResources().getString(R.string.money_format), orderLaunchEntry.order_amount));

            // bonus_fee falls back to 0.0 only when it equals -1, so -2 would be shown as is.
            // discount, shipping_fee and goods_amount fall back for -1 or below, so a value such
            // as -0.5 is still shown.
            if (orderLaunchEntry.bonus_fee != -1) {
                tvPacketCoupons.setText(String.format(getString(R.string.coupons_reduce_format), orderLaunchEntry.bonus_fee));
            } else {
                tvPacketCoupons.setText(String.format(getString(R.string.coupons_reduce_format), 0.0));
            }
            if (orderLaunchEntry.discount > -1) {
                tvReductionCoupons.setText(String.format(getString(R.string.coupons_reduce_format), orderLaunchEntry.discount));
            } else {
                tvReductionCoupons.setText(String.format(getString(R.string.coupons_reduce_format), 0.0));
            }

            if (orderLaunchEntry.shipping_fee > -1) {
                tvFreightCoupons.setText(String.format(getString(R.string.money_format), orderLaunchEntry.shipping_fee));
            } else {
                tvFreightCoupons.setText(String.format(getString(R.string.money_format), 0.0));
            }

            if (orderLaunchEntry.goods_amount > -1) {
                tvTotalMoney.setText(String.format(getString(R.string.money_format), orderLaunchEntry.goods_amount));
            } else {
                tvTotalMoney.setText(String.format(getString(R.string.money_format), 0.0));
            }

        } else {
            tvTotalGoods.setText(String.format(getResources().getString(R.string.total_goods_total), 0));
            tvTotalGoodsPrice.setText(String.format(getResources().getString(R.string.money_format), 0.0));

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes onCreateView: the views are released and the bus stops delivering to this
        // fragment, so the next onCreateView can register again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 使用可用红包
     */
    private void showBonusSelect(final ArrayList<OrderBonus> orderBonusArrayList) {
        // Hands the bonus list to the fragment shown under the tag confirm_bonus. The host
        // activity must be a BaseCustomBarActivity, or the cast fails.
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderBonusFragment.OrderBonus, orderBonusArrayList);
        ((BaseCustomBarActivity) getActivity()).displayFragment(true, "confirm_bonus", bundle, new BaseFragmentListener() {
            @Override
            public void onCallBack(Object obj) {
                // A null result changes nothing. Otherwise the pay price is goods_amount +
                // shipping_fee - discount - type_money, floored at 0. For example, 100 + 10 - 5 -
                // 20 gives 85, while a bonus of 150 on the same order gives -45 and so 0.
                if (obj != null) {
                    OrderBonus orderBonus = (OrderBonus) obj;
                    tvCoupons.setText(String.format(getString(R.string.coupons_reduce_format), orderBonus.type_money));
                    tvPacketCoupons.setText(String.format(getString(R.string.coupons_reduce_format), orderBonus.type_money));
                    // Reads the raw entry values, without the 0.0 fallbacks that onGoodsReceive
                    // uses for display.
                    double payPrice = orderLaunchEntry.goods_amount + orderLaunchEntry.shipping_fee - orderLaunchEntry.discount - orderBonus.type_money;
                    if (payPrice < 0) {
                        payPrice = 0;
                    }
                    requestUserInfo();
                    tvTotalGoodsPrice.setText(String.format(getResources().getString(R.string.money_format), payPrice));
                    EventBus.getDefault().post(new OrderTotalPayEvent(payPrice));
                    // Carries only the chosen bonus_id, with -1L and -1 in the other two slots.
                    EventBus.getDefault().post(new LaunchOrderEvent(-1L, orderBonus.bonus_id, -1));

                }
            }

            @Override
            public void onDismiss() {
                // 1 pops the "confirm_bonus" entry inclusively
                ((BaseActivity) getActivity()).fragmentManager.popBackStack("confirm_bonus", 1);
            }
        });
    }

    /**
     * Starts a UserInfoOperator request for the host activity with an empty listener, so neither
     * the result nor a failure reaches this fragment.
     */
    private void requestUserInfo() {
        UserInfoOperator infoOperator = new UserInfoOperator(getActivity());
        infoOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean result, Object obj) {

            }
        });
    }
}
