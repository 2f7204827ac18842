/*
 * Balance payment screen: it inflates activity_balance_pay, binds the password input,
 * forgot-password link and confirm button through ButterKnife, titles the toolbar with the
 * balance_pay string, and routes both clicks to one onClick keyed by view id.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;

public class BalancePayActivity extends BaseCustomBarActivity {

    /**
     * Left package-private so the binder in this package can assign them.
     */
    @BindView(R.id.et_inputPwd)
    EditText etInputPwd;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_confim)
    Button btnConfim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_pay);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(BalancePayActivity.this);
        setToolbarTitle(R.string.balance_pay);
    }

    @OnClick({R.id.tv_forgetPwd, R.id.btn_confim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetPwd:
                break;
            case R.id.btn_confim:
                break;
        }
    }
}
