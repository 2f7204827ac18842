/*
 * Shows the signed-in user's gift packages in a vertical list and lets them add a package's goods
 * to the cart, open a goods detail page, or claim a coupon. A loading layout switches between
 * loading, content, empty and error states. onCreate binds the views, sets the title, builds the
 * list and its click handlers, then requests the data. Each list action shows the loading view and
 * restores the content view when its request answers. The adapter is created in initView and used
 * by initListener and requestData, so initView must run first.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.api.php.ExchangeGiftCouponOperator;
import com.fenrofen.bcwmall.api.php.SvipPackgetOperator;
import com.fenrofen.bcwmall.entity.SvipPackageEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.OtherPackageAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.TitleUtil;

import org.greenrobot.eventbus.EventBus;

@Route(extras = RouterExtras.EXTRA_LOGIN, path = "/bcwmall/moreGift")
public class OtherPackageActivity extends BaseImmersionBarActivity {

    @BindView(R.id.rc_other_package)
    RecyclerView rcOtherPackage;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private OtherPackageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_package);
        // Binding must come after setContentView so the views exist, and before any init step
        // touches rcOtherPackage or loadingLayout.
        ButterKnife.bind(this);
        initTitle();
        initView();
        initListener();
        requestData();
    }

    private void initView() {
        UserInfoEntry userInfoEntry = Cookie.getInstance().get();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOtherPackage.setLayoutManager(linearLayoutManager);
        adapter = new OtherPackageAdapter(this);
        // A user counts as super when one is stored and their type is anything but 4. Type 1 gives
        // true, type 4 gives false, and no stored user gives false.
        boolean isSuper = userInfoEntry != null && userInfoEntry.getUserType() != 4;
        adapter.setSuperStatus(isSuper);
        rcOtherPackage.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnOtherPackageClickListener(new OtherPackageAdapter.OnOtherPackageClickListener() {
            @Override
            public void onCart(int position, SvipPackageEntry.DataBean.GoodsIdBean bean) {
                addNormalCart(bean.getId());
            }

            @Override
            public void onViewProductDetail(int position, SvipPackageEntry.DataBean.GoodsIdBean bean) {
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods")
                        .withInt("id", bean.getId())
                        .navigation();
            }

            @Override
            public void onArrivalCoupon(int position, SvipPackageEntry.DataBean.CouponListBean bean) {
                arriveCoupon(bean, position);
            }
        });
        // Tapping either the error state or the empty state repeats the full list request.
        loadingLayout.setStateClickListener(v -> requestData());
        loadingLayout.setEmptyClickListener(v -> requestData());
    }

    private void addNormalCart(int goodsId) {
        loadingLayout.showLoadingView();
        CartAddOperator operator = new CartAddOperator(this);
        operator.setParams(1, goodsId);
        // showContentView runs first in every outcome, so the loading view never stays up after
        // the request answers.
        operator.onReq((success, operator1) -> {
            loadingLayout.showContentView();
            if (success) {
                // Posting CartChangeEvent lets any EventBus subscriber refresh its cart display.
                EventBus.getDefault().post(new CartChangeEvent());
                CommonUtil.showToast(OtherPackageActivity.this, "添加购物车成功");
            } else {
                // Code 1003 sends the user to the login route instead of showing the operator's
                // message.
                if (operator.getCode() == 1003) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else {
                    CommonUtil.showToast(OtherPackageActivity.this, operator1.toString());
                }
            }
        });
    }

    private void arriveCoupon(SvipPackageEntry.DataBean.CouponListBean bean, int position) {
        loadingLayout.showLoadingView();
        ExchangeGiftCouponOperator operator = new ExchangeGiftCouponOperator(this);
        // Sends the coupon's id together with the row position the tap came from.
        operator.setParams(bean.getId(), position);
        operator.onReq((success, operator1) -> {
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(OtherPackageActivity.this, "领取成功");
                // Reloads the whole list after a successful claim so the rows show the claimed
                // state from the server.
                requestData();
            } else {
                CommonUtil.showToast(OtherPackageActivity.this, operator1.toString());
            }
        });
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "我的礼包");
    }

    private void requestData() {
        loadingLayout.showLoadingView();
        SvipPackgetOperator operator = new SvipPackgetOperator(this);
        operator.setParams(1);
        operator.onReq((success, operator1) -> {
            if (success) {
                // A non-empty list shows content, an empty list shows the empty view, and a failed
                // request shows the operator's text in the state view.
                if (!operator.getSvipPackageEntry().getData().isEmpty()) {
                    loadingLayout.showContentView();
                    adapter.setItem(operator.getSvipPackageEntry().getData());
                    adapter.notifyDataSetChanged();
                } else loadingLayout.showEmptyView();
            } else loadingLayout.showStateView(operator1.toString());
        });
    }
}
