/*
 * Coupon-claiming screen that loads a banner and a list of claimable coupons from
 * CouponCenterOperator and shows them through CouponCenterAdapter. When the adapter reports that a
 * coupon should be received, CouponGetOperator claims it by id. After a successful claim the whole
 * list is requested again so the coupon states refresh. The LoadingLayout switches between
 * loading, content, empty and error states, and tapping the error or empty view refetches.
 * onCreate binds the views before sizing the banner and builds the adapter before initListener
 * registers on it.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CouponCenterOperator;
import com.fenrofen.bcwmall.api.php.CouponGetOperator;
import com.fenrofen.bcwmall.entity.CouponCenterEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.CouponCenterAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(path = "/bcwmall/coupCenter", extras = RouterExtras.EXTRA_LOGIN)
public class CouponCenterActivity extends BaseImmersionBarActivity {

    @BindView(R.id.img_banner)
    ImageView           imgBanner;
    @BindView(R.id.rc_list)
    RecyclerView        rcList;
    @BindView(R.id.loading_layout)
    LoadingLayout       loadingLayout;
    private CouponCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        ButterKnife.bind(this);
        initTitle();
        measureDimens();
        initView();
        initListener();
        requestList();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "领券中心");
    }

    private void initView() {
        rcList.setNestedScrollingEnabled(false);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        // Converts 10 dp of spacing between rows to pixels for the current screen density.
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        adapter = new CouponCenterAdapter(this);
        rcList.setAdapter(adapter);
    }

    // banner keeps a 125:58 aspect ratio at full screen width
    private void measureDimens() {
        int screenWidth = ScreenUtils.getScreenWidth((Context) this);
        imgBanner.getLayoutParams().width = screenWidth;
        // Example: a 1080 px wide screen gives 1080 * 58.0 / 125 = 501.12, which is truncated to a
        // banner height of 501 px.
        imgBanner.getLayoutParams().height = (int) (screenWidth * 58.0/ 125);
    }

    private void initListener() {
        adapter.setOnCouponReceiveListener(bean -> {
            loadingLayout.showLoadingView();
            CouponGetOperator operator = new CouponGetOperator(this);
            // The coupon id is sent to the server as a string.
            operator.setParams(String.valueOf(bean.getId()));
            operator.onReq((success, result) -> {
                // The content view is restored before checking the result, so the loading overlay
                // clears on success and on failure alike.
                loadingLayout.showContentView();
                if (success) {
                    CommonUtil.showToast(this, "领取成功");
                    // Reloading the list shows the loading view again until the fresh data
                    // arrives.
                    requestList();
                } else {
                    CommonUtil.showToast(this, result.toString());
                }
            });
        });

        // The error view and the empty view both retry the same full request.
        loadingLayout.setStateClickListener(view -> requestList());
        loadingLayout.setEmptyClickListener(view -> requestList());
    }

    private void requestList() {
        loadingLayout.showLoadingView();
        CouponCenterOperator operator = new CouponCenterOperator(this);
        operator.onReq((success, result) -> {
            if (success) {
                // The parsed data is read from the operator after the callback; the result
                // argument is used only as the error message on failure.
                CouponCenterEntry couponCenterEntry = operator.getCouponCenterEntry();
                if (couponCenterEntry != null) {
                    loadingLayout.showContentView();
                    // A null or empty banner URL hides the image, so the space reserved by
                    // measureDimens does not show up blank.
                    if (TextUtils.isEmpty(couponCenterEntry.getBanner_image())){
                        imgBanner.setVisibility(View.GONE);
                    }else {
                        imgBanner.setVisibility(View.VISIBLE);
                        ImageUtil.getInstance().loadNormalImage(this,couponCenterEntry.getBanner_image(), imgBanner);
                    }
                    // The whole item list is replaced and then fully redrawn; an entry with an
                    // empty coupon list still shows the content view, not the empty one.
                    adapter.setItem(couponCenterEntry.getCoupon_list());
                    adapter.notifyDataSetChanged();
                } else {
                    // Only a missing entry counts as empty here.
                    loadingLayout.showEmptyView();
                }
            } else {
                loadingLayout.showStateView(result.toString());
            }
        });
    }

}
