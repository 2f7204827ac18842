/*
 * Shows one tab of member goods under a shared header pager. The tab's type comes from the
 * arguments and is also sent to the adapter and the goods request. initViews reads the type and
 * creates the adapter, and initListener uses that adapter, so initViews must run first. initData
 * requests the goods; the reply can pass the banner image to the host activity, recolor the
 * background, and fill the list.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.recyclerview.decoration.DividerItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.VipGoodsOperator;
import com.fenrofen.bcwmall.entity.VipIndexEntry;
import com.fenrofen.bcwmall.entity.VipIndexGoodsEntry;
import com.fenrofen.bcwmall.ui.adapter.NormalAdapter;
import com.fenrofen.bcwmall.ui.base.HeaderViewPagerFragment;
import com.fenrofen.bcwmall.ui.base.ImageUrlInterface;
import com.fenrofen.bcwmall.utils.CommonUtil;

public class NormalFragment extends HeaderViewPagerFragment {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    private NormalAdapter normalAdapter;
    /**
     * The type defaults to 0. It picks which list is requested and which banner slot the host
     * activity fills: 0 is the left slot, anything else is the right.
     */
    private int type;

    public static NormalFragment newInstance(int type) {
        NormalFragment f = new NormalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int onCreateFragmentView() {
        return R.layout.fragment_normal;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // A missing "type" key falls back to 0, and with no arguments at all the field keeps
            // its default of 0.
            type = getArguments().getInt("type", 0);
        }
        rcList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        // Both sizes are converted from dp to pixels for the screen density before being handed to
        // the divider.
        rcList.addItemDecoration(new DividerItemDecoration(DensityUtils.dpToPx(getContext(), 15.0F), DensityUtils.dpToPx(getContext(), 10.0F)));
        normalAdapter = new NormalAdapter(getContext(), type);
        rcList.setAdapter(normalAdapter);
    }

    @Override
    public void initListener() {
        // normalAdapter is created in initViews, so this call depends on initViews having run
        // before it.
        normalAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<VipIndexEntry.GoodsListBean>() {
            @Override
            public void onItemClick(View view, int index, VipIndexEntry.GoodsListBean data) {
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id", data.getGoods_id()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int index, VipIndexEntry.GoodsListBean data) {

            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        VipGoodsOperator vipGoodsOperator = new VipGoodsOperator(getContext());
        vipGoodsOperator.setParams(type);
        // The reply is read back from the operator through getVipIndexGoodsEntry, not from result.
        // On failure nothing changes on screen.
        vipGoodsOperator.onReq((success, result) -> {
            if (success) {
                VipIndexGoodsEntry vipIndexGoodsEntry = vipGoodsOperator.getVipIndexGoodsEntry();
                // Without a banner, both the image hand-off and the background color are skipped,
                // but goods are still shown.
                if (vipIndexGoodsEntry.getBanner() != null) {
                    // Only a host activity that implements ImageUrlInterface gets the image. For
                    // example, type 1 goes to setRightImageUrl.
                    if (getActivity() instanceof ImageUrlInterface) {
                        if (type == 0) {
                            ((ImageUrlInterface) getActivity()).setLeftImageUrl(vipIndexGoodsEntry.getBanner().getImage());
                        } else {
                            ((ImageUrlInterface) getActivity()).setRightImageUrl(vipIndexGoodsEntry.getBanner().getImage());
                        }
                    }
                    // The color string is checked with isColor before parseColor, which throws on
                    // text it cannot read. The null check covers a reply arriving after unbind has
                    // cleared llBackground.
                    if (llBackground != null && CommonUtil.isColor(vipIndexGoodsEntry.getBanner().getColor()))
                        llBackground.setBackgroundColor(Color.parseColor(vipIndexGoodsEntry.getBanner().getColor()));
                }
                // A null or empty goods list leaves the adapter's current rows in place instead of
                // clearing them.
                if (vipIndexGoodsEntry.getGoods() != null && !vipIndexGoodsEntry.getGoods().isEmpty()) {
                    normalAdapter.setItem(vipIndexGoodsEntry.getGoods());
                    normalAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return rcList;
    }
}
