/*
 * Redemption screen where the user types a coupon code and submits it through
 * CouponExchangeOperator. A loading state covers the request. On success a toast is shown and the
 * screen closes one second later. On failure the server's message is shown and the user can try
 * again.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CouponExchangeOperator;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(path = "/bcwmall/exchangeCoupon", extras = RouterExtras.EXTRA_LOGIN)
public class ExchangeCouponActivity extends BaseImmersionBarActivity {

    @BindView(R.id.et_code)
    EditText      etCode;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coupon);
        ButterKnife.bind(this);
        initTitle();
        // Nothing is fetched when the screen opens, so the content is shown at once instead of any
        // default loading state.
        loadingLayout.showContentView();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.exchange_coupon);
    }

    @OnClick(R.id.btn_get)
    void onClickGet(View v) {
        // Trimming makes input that is only whitespace count as empty, so it is rejected before
        // any request is made.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CommonUtil.showToast(this, R.string.pelase_input_exchange_coupons_code);
            return;
        }
        loadingLayout.showLoadingView();
        CouponExchangeOperator operator = new CouponExchangeOperator(this);
        operator.setParams(code);
        operator.onReq((success, result) -> {
            // Clearing the loading view before branching lets the user retry with another code
            // after a failure.
            loadingLayout.showContentView();
            if (success) {
                CommonUtil.showToast(this, "兑换成功");
                // The handler comes from the base class; the 1000 ms delay keeps the screen open
                // while the success toast appears, then goes back as the back button would.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ExchangeCouponActivity.this.onBackPressed();
                    }
                }, 1000);
            } else {
                CommonUtil.showToast(this, result.toString());
            }
        });
    }
}
