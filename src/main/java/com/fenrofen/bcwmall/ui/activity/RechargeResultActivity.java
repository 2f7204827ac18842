/*
 * Shows the result of a top-up: the amount added and the new balance, both read as doubles from
 * the Intent. On creation it pops close path 1453, and its button sends the app back to the home
 * page.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;

import de.greenrobot.event.EventBus;

public class RechargeResultActivity extends BaseCustomBarActivity {

    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;// 本次充值金额
    @BindView(R.id.tv_balance)
    TextView tvBalance;// 余额
    @BindView(R.id.btn_goMain)
    Button btnGoMain;// 去首页
    /**
     * Intent extra keys for the balance and the recharged amount; a missing extra shows as 0.
     */
    public static String TAG_BALANCE = "balance";
    public static String TAG_RECHARGE = "recharge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);
        initData();
        // 关闭登记在该路径下的页面
        App.getInstance().popClosePath(true,1453);
    }

    private void initData() {
        setToolbarTitle(R.string.recharge_success);

        Intent intent = getIntent();
        if (intent != null) {
            // The balance goes through the balance_ format string, while the amount is plain
            // string concatenation, so a recharge of 50 shows as +50.0.
            tvBalance.setText(String.format(getResources().getString(R.string.balance_), intent.getDoubleExtra(TAG_BALANCE, 0d)));
            tvRechargeAmount.setText("+" + intent.getDoubleExtra(TAG_RECHARGE, 0d));
        }
    }

    @OnClick(R.id.btn_goMain)
    public void onClick() {

        // Posts the home_fragment switch on the default EventBus before starting MainActivity.
        EventBus.getDefault().post(new PageSwitchEvent("home_fragment"));
        Intent mIntent = new Intent(this, MainActivity.class);
        startActivity(mIntent);

    }
}
