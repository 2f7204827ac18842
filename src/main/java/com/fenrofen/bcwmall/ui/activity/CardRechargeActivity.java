/*
 * Recharge screen that takes a card number and password. It shows a static help page from the app
 * assets, checks that both fields are filled, and sends them through RechargeOperator. A
 * successful response opens the result screen with the balance and recharged amount read from the
 * same operator. A failure lets the operator display its own message.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.RechargeOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

/**
 * 卡密充值
 */
public class CardRechargeActivity extends BaseCustomBarActivity {
    @BindView(R.id.etId)
    ClearButtonEditText etId;
    @BindView(R.id.etPwd)
    ClearButtonEditText etPwd;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        // Must follow setContentView, since binding looks the four views up in that layout and
        // fails if they are not there yet.
        ButterKnife.bind(this);
        initView();
        // Registers a listener with the App singleton under key 1453 whose onFinish closes this
        // screen.
        App.getInstance().putClosePath(1453, new BaseActivityCloseListener() {
            @Override
            public void onFinish() {
                CardRechargeActivity.this.finish();
            }
        });
    }

    private void initView() {
        setToolbarTitle(R.string.recharge_card);
        webView.loadUrl("file:///android_asset/cz_txt.html");
    }

    @OnClick(R.id.btn_confim)
    public void onClick() {
        recharge();
    }

    private void recharge() {
        String rechargeId = etId.getText().toString();
        String rechargPwd = etPwd.getText().toString();
        // The card number is checked first, so when both fields are empty only that field shakes
        // and only its prompt is shown; no request is sent until both are non-empty.
        if(TextCheckUtils.isEmpty(rechargeId)) {
            AnimUtil.shakeView(this,etId);
            showToast(getString(R.string.input_pick_up_card));
            return ;
        }
        if(TextCheckUtils.isEmpty(rechargPwd)) {
            AnimUtil.shakeView(this,etPwd);
            showToast(getString(R.string.please_input_pwd));
            return ;
        }
         // Declared final because the callback below reads the balance and recharge values from
         // this same instance after the response arrives.
         final RechargeOperator rechargeOperator = new RechargeOperator(this);
        rechargeOperator.setParams(rechargeId,rechargPwd);
        rechargeOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean b, Object o) {
                if(b) {
                    Intent intent = new Intent(CardRechargeActivity.this,RechargeResultActivity.class);
                    intent.putExtra(RechargeResultActivity.TAG_BALANCE,rechargeOperator.getBalance());
                    intent.putExtra(RechargeResultActivity.TAG_RECHARGE,rechargeOperator.getRecharge());
                    startActivity(intent);
                } else {
                    rechargeOperator.showResultInfo();
                }
            }
        });
    }
}
