/*
 * Lists the platform coupons a user can choose from and returns the chosen one to the caller. The
 * coupon id the caller already had arrives as the "couponId" route parameter and goes to the
 * adapter. The list is fetched once, on create. Tapping a row stores its user coupon id as
 * "platformCouponId" in the starting intent, sets RESULT_OK and closes the screen, so the caller
 * reads the choice in its activity result.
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
import com.fenrofen.bcwmall.api.java.PlatformCouponsOjerator;
import com.fenrofen.bcwmall.entity.AvailableCouponEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.AvailCouponAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(extras = RouterExtras.EXTRA_LOGIN, path = "/bcwmall/platformCoupon")
public class PlatformCouponsActivity extends BaseImmersionBarActivity {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private AvailCouponAdapter adapter;
    /**
     * Starts at 0, and injection keeps 0 when the "couponId" extra is absent. initView reads it,
     * so injection has to happen before that.
     */
    @Autowired(name = "couponId")
    int currentCouponId;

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
        TitleUtil.setTitle(this, "平台优惠券");
    }

    private void initView() {
        adapter = new AvailCouponAdapter(this, currentCouponId);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        rcList.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener<AvailableCouponEntry>() {
            @Override
            public void onItemClick(View v, int position, AvailableCouponEntry availableCouponEntry) {
                // Reusing the starting intent sends its original extras back along with the chosen
                // id.
                Intent intent = getIntent();
                intent.putExtra("platformCouponId", availableCouponEntry.getUserCouponId());
                setResult(RESULT_OK, intent);
                // Closes through the parent's back handling so the result set just above is
                // delivered.
                PlatformCouponsActivity.super.onBackPressed();
            }

            @Override
            public void onItemLongClick(View v, int position, AvailableCouponEntry availableCouponEntry) {
            }
        });

    }

    private void requestData() {
        loadingLayout.showLoadingView(false);
        PlatformCouponsOjerator ojerator = new PlatformCouponsOjerator(this);
        ojerator.onReq((success, operator) -> {
            if (success) {
                // A null or empty result shows the empty view and adds no rows, not even the top
                // entry.
                if (ojerator.getPlatformCouponEntryList() != null && !ojerator.getPlatformCouponEntryList().isEmpty()) {
                    loadingLayout.showContentView();
                    // Clearing first keeps a repeated load from stacking old rows under new ones.
                    adapter.removeAll();
                    // Placeholder entry at the top for choosing no platform coupon
                    AvailableCouponEntry availableCouponEntry = new AvailableCouponEntry();
                    availableCouponEntry.setUserCouponId(-1);
                    adapter.addItem(availableCouponEntry);
                    // With three coupons the list holds four rows: position 0 returns -1, and
                    // positions 1 to 3 return real user coupon ids.
                    adapter.addItemLast(ojerator.getPlatformCouponEntryList());
                    adapter.notifyDataSetChanged();
                } else loadingLayout.showEmptyView();
            } else loadingLayout.showStateView(operator.toString());
        });

    }
}
