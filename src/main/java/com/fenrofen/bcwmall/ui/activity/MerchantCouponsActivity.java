/*
 * Shows the coupons usable at one merchant and returns the chosen one to the caller as a result.
 * The merchant id, spend limit and current coupon id arrive as intent extras. The list is fetched
 * once in onCreate and shown with a leading placeholder row whose coupon id is -1. Tapping any row
 * sets RESULT_OK with merchantId and couponId, then closes the screen.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.adapter.BaseAdapter.OnItemClickListener;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.AvailableCouponsOjerator;
import com.fenrofen.bcwmall.entity.AvailableCouponEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.AvailCouponAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.TitleUtil;

/**
 * 店铺优惠券列表
 */
@Route(path = "/bcwmall/merchantCoupon", extras = RouterExtras.EXTRA_LOGIN)
public class MerchantCouponsActivity extends BaseImmersionBarActivity {

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private AvailCouponAdapter adapter;

    /**
     * The injector class fills these three fields from intent extras; any extra that is not
     * supplied leaves its field at the default 0.
     */
    @Autowired(name = "id")
    int merchantId;

    @Autowired(name = "couponLimitAmount")
    double couponLimitAmount;

    @Autowired(name = "couponId")
    int currentCouponId;

    /**
     * Binding must happen before initView and initListener, which use the RecyclerView and the
     * adapter, and requestData needs the adapter created in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list2);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initListener();
        requestData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "店铺优惠券");
    }

    private void initView() {
        // The current coupon id is passed to the adapter along with the context.
        adapter = new AvailCouponAdapter(this, currentCouponId);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        rcList.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<AvailableCouponEntry>() {
            @Override
            public void onItemClick(View view, int position, final AvailableCouponEntry entry) {
                // The launching intent is reused as the result data, so its original extras go
                // back as well, with "merchantId" and "couponId" added.
                Intent intent = getIntent();
                intent.putExtra("merchantId", merchantId);
                // Choosing the placeholder row returns couponId -1.
                intent.putExtra("couponId", entry.getUserCouponId());
                setResult(RESULT_OK, intent);
                // Calls the parent's back handling to close the screen after the result is set.
                MerchantCouponsActivity.super.onBackPressed();
            }

            @Override
            public void onItemLongClick(View view, int position, final AvailableCouponEntry entry) {

            }
        });
    }

    private void requestData() {
        loadingLayout.showLoadingView(false);
        AvailableCouponsOjerator ojerator = new AvailableCouponsOjerator(this);
        ojerator.setParams(merchantId, couponLimitAmount);
        ojerator.onReq((success, error) -> {
            if (success) {
                if (ojerator.getAvailableCouponEntryList() != null && !ojerator.getAvailableCouponEntryList().isEmpty()) {
                    loadingLayout.showContentView();
                    // The list is cleared first so that a repeated load does not duplicate the
                    // rows.
                    adapter.removeAll();
                    // 列表首项：userCouponId 为 -1 的占位项
                    AvailableCouponEntry entry = new AvailableCouponEntry();
                    // The placeholder always sits at position 0, so server entries start at
                    // position 1.
                    entry.setUserCouponId(-1);
                    adapter.addItem(entry);
                    adapter.addItemLast(ojerator.getAvailableCouponEntryList());
                    adapter.notifyDataSetChanged();
                } else {
                    // A null or empty list shows the empty view, and no placeholder row is added.
                    loadingLayout.showEmptyView();
                }
            } else {
                loadingLayout.showStateView(error.toString());
            }
        });
    }
}
