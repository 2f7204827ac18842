/*
 * Recharge screen that inflates activity_recharge and lets ButterKnife fill the view fields and
 * route clicks on the next button and the recharge-way row to onClick.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;

public class AccountRechargeActivity extends BaseCustomBarActivity {

    /**
     * These fields are package-private because the binder in this package assigns them directly;
     * making them private would break binding.
     */
    @BindView(R.id.img_recharge)
    ImageView imgRecharge;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_rechargeWay)
    RelativeLayout rlRechargeWay;
    @BindView(R.id.et_rechargeMoney)
    EditText etRechargeMoney;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(AccountRechargeActivity.this);
    }

    @OnClick({R.id.btn_next, R.id.rl_rechargeWay})
    public void onClick(View view) {
        // One handler serves both clickable views, telling them apart by id.
        switch (view.getId()) {
            case R.id.btn_next:
                break;
            case R.id.rl_rechargeWay:
                break;
        }
    }
}
