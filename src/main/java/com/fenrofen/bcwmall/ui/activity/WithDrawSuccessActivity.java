/*
 * Shows the withdrawal-success screen, which is routed behind the login extra. cashAmount is
 * filled by the ARouter injector from the intent extra. onCreate binds the views, sets a back
 * button and title, and then prints the amount as a yuan string. The OK button simply goes back.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.TitleUtil;

/**
 * 提现成功
 */

@Route(path = "/bcwmall/withDrawSuccess",extras = RouterExtras.EXTRA_LOGIN)
public class WithDrawSuccessActivity extends BaseImmersionBarActivity {

    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;

    @Autowired
    double cashAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_success);
        // Binding must follow setContentView so that the views exist, and must precede initData,
        // which writes to tvCashAmount.
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,"提现成功");
    }

    public void initData(){
        // The amount is formatted with NumberFormatUtils and inserted into the RMB_yuan string
        // resource. If nothing was injected, the field's default of 0.0 is shown.
        tvCashAmount.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(cashAmount)));
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        // Behaves like a system back press, closing this screen.
        super.onBackPressed();
    }
}
