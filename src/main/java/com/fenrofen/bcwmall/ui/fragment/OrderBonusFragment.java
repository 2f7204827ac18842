/*
 * Shows a dialog that lists the order bonuses passed in a Bundle and reports the one the user
 * taps. onCreateView inflates and binds the layout, then init sets up a RecyclerView adapter and
 * fills it from the list. Tapping an item marks only that item as checked and calls the listener's
 * onCallBack with it, then onDismiss. The close button, both dismiss overrides and the dialog's
 * own dismissal also notify the listener through onDismiss.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.OrderBonus;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.OrderBonusAdapter;

import java.util.ArrayList;

/**
 * 优惠券
 */
@SuppressLint("ValidFragment")
public class OrderBonusFragment extends DialogFragment {
    private Unbinder unbinder;

    /**
     * Bundle key under which the bonus list is expected.
     */
    public static String OrderBonus = "order_bonus";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_close)
    Button btnClose;

    private OrderBonusAdapter adapter;
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null and
     * the list stays empty.
     */
    private ArrayList<com.fenrofen.bcwmall.mode.OrderBonus> bonusArrayList;
    /**
     * When this is null, item taps and closing notify no one, and taps do not even change the
     * check marks.
     */
    private BaseFragmentListener listener;

    public OrderBonusFragment() {
    }

    public OrderBonusFragment(Bundle bundle, BaseFragmentListener listener) {
        if (bundle != null) {
            // The value is cast without a check; anything other than an ArrayList under the key
            // fails here with ClassCastException.
            bonusArrayList = (ArrayList<com.fenrofen.bcwmall.mode.OrderBonus>) bundle.get(OrderBonus);
        }
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_orderconfirm_bonus, container, false);
        // The unbinder is released in onDismiss, not onDestroyView, so the bound fields stay set
        // until the dialog is dismissed.
        unbinder = ButterKnife.bind(this, contentView);
        init();
        return contentView;
    }

    private void init() {
        adapter = new OrderBonusAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<com.fenrofen.bcwmall.mode.OrderBonus>() {

            @Override
            public void onItemClick(View view, int postion, com.fenrofen.bcwmall.mode.OrderBonus entity) {
                if (listener != null) {
                    // Exactly one item ends up checked: with three items and a tap at position 1,
                    // items 0 and 2 become false and item 1 becomes true.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (i == postion)
                            adapter.getItem(i).isChecked = true;
                        else
                            adapter.getItem(i).isChecked = false;
                    }
                    adapter.notifyDataSetChanged();
                    // The callback receives the tapped entity, and onDismiss follows immediately
                    // in the same tap.
                    listener.onCallBack(entity);
                    listener.onDismiss();
                }
            }

            @Override
            public void onItemLongClick(View view, int postion, com.fenrofen.bcwmall.mode.OrderBonus entity) {

            }
        });
        loadData();
    }

    private void loadData() {
        if (bonusArrayList != null) {
            // The adapter's contents are replaced by the passed list, kept in its original order.
            adapter.removeAll();
            adapter.addItemLast(bonusArrayList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null)
            listener.onDismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (listener != null)
            listener.onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_close)
    public void onClick() {
        // This does not close the dialog itself; it only notifies the listener.
        if (listener != null)
            listener.onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After this the recycler view and button fields are null.
        unbinder.unbind();
        if (listener != null)
            listener.onDismiss();
    }

}
