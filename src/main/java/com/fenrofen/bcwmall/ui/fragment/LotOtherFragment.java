/*
 * Shows the draws of one lot detail as a vertical list. Tapping a row or its action button opens
 * the lot detail page for that draw's id, and the "more" link returns to the lot list. newInstance
 * puts the entry into the arguments and onCreate reads it back. onCreateView inflates the layout
 * and binds the views, onViewCreated fills the list, and onDestroyView releases the binding.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.entity.LotsEntry;
import com.fenrofen.bcwmall.ui.adapter.LotAdapter;

public class LotOtherFragment extends Fragment {
    @BindView(R.id.rc_list)
    RecyclerView rcList;

    public static final String KEY_LOT_DETAIL = "key_lot_detail";
    Unbinder unbinder;
    /**
     * This is read from the arguments in onCreate, so it is set before initView runs in
     * onViewCreated.
     */
    private LotDetailEntry lotDetailEntry;

    /**
     * The entry goes into the argument Bundle rather than a field, so it is still there when the
     * system recreates the fragment with its no-arg constructor.
     */
    public static LotOtherFragment newInstance(LotDetailEntry lotDetailEntry){
        Bundle bundle = new Bundle();
        LotOtherFragment fragment = new LotOtherFragment();
        bundle.putSerializable(KEY_LOT_DETAIL, lotDetailEntry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks must pass, so with no arguments or no stored entry, lotDetailEntry keeps its
        // previous value.
        if (getArguments() != null && getArguments().getSerializable(KEY_LOT_DETAIL) != null) {
            lotDetailEntry = (LotDetailEntry) getArguments().getSerializable(KEY_LOT_DETAIL);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind(); // fragment每次销毁时解绑butterknife
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lot_other, container, false);
        // The returned Unbinder is the only handle onDestroyView has for clearing rcList and the
        // click listener, so it must be assigned on every view creation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so rcList is already bound when initView uses it.
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        // The adapter's second argument is passed as false; its meaning lives in LotAdapter.
        LotAdapter lotAdapter = new LotAdapter(getContext(), false);
        rcList.setAdapter(lotAdapter);
        // Nested scrolling is turned off, so the list does not coordinate its scrolling with a
        // scrolling parent.
        rcList.setNestedScrollingEnabled(false);
        lotAdapter.setItem(lotDetailEntry.getDrawListDto());
        // A full refresh follows because setItem replaces the data without telling the
        // RecyclerView which rows changed.
        lotAdapter.notifyDataSetChanged();
        lotAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<LotsEntry.DataBean>() {
            @Override
            public void onItemClick(View view, int index, LotsEntry.DataBean data) {
                ARouter.getInstance().build("/bcwmall/lotDetail").withInt("id", data.getId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int index, LotsEntry.DataBean data) {

            }
        });
        // The row's action button goes to the same detail route with the same id as a tap on the
        // row.
        lotAdapter.setOnActionListener((action, index, data) -> {
            ARouter.getInstance().build("/bcwmall/lotDetail").withInt("id", data.getId()).navigation();
        });
    }

    @OnClick(R.id.tv_more_lot)
    public void onViewClicked(View view) {
        //若列表页已在栈中，则关闭其上方的页面
        ARouter.getInstance().build("/bcwmall/lotList").withInt("position",0).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
    }


}
