/*
 * Links a third-party login to a phone number. The launching Intent supplies a ThirdBindEntry. The
 * user requests an SMS code, which starts a 60-second countdown on the code button, and then
 * submits the phone and code. The bind request writes both into that entry. A returned token ends
 * the flow by popping close path 1454, which also finishes this screen through the listener it
 * registered; without a token, the entry goes to ThirdSetPWDActivity so a password can be set.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.ThirdBindEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.SendPhoneCodeOperator;
import com.fenrofen.bcwmall.operator.ThirdBindOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.dialog.BCWProgressDialog;
import com.fenrofen.bcwmall.ui.manager.TimerHandler;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class RelationMobileActivity extends BaseCustomBarActivity {
    /**
     * Kept from bind so onDestroy can release the views.
     */
    private Unbinder unbinder;
    public static final String KEY_THIRDACCOUNT = "key_third_account";
    /**
     * Stays an empty entry unless the Intent carries a ThirdBindEntry; requestBindAccount later
     * fills in its phone and code.
     */
    private ThirdBindEntry thirdAccountInfo = new ThirdBindEntry();

    @BindView(R.id.etUserName)
    ClearButtonEditText etUserName;
    @BindView(R.id.etSMSCaptcha)
    ClearButtonEditText etSMSCaptcha;
    @BindView(R.id.btnGetSMSCaptcha)
    TextView btnGetSMSCaptcha;
    private BCWProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relation_mobile_activity);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle("关联手机号");
        initData();
        // Registers under close path 1454 a listener that finishes this screen; requestBindAccount
        // pops that path on success.
        App.getInstance().putClosePath(1454, new BaseActivityCloseListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        // Created last in onCreate; the requests that call showLoginLoading start from clicks,
        // after the dialog exists.
        progressDialog = new BCWProgressDialog(context);
    }

    private void initData() {
        if (getIntent() != null) {
            if(getIntent().getSerializableExtra(KEY_THIRDACCOUNT)!=null && getIntent().getSerializableExtra(KEY_THIRDACCOUNT) instanceof ThirdBindEntry) {
                thirdAccountInfo = (ThirdBindEntry) getIntent().getSerializableExtra(KEY_THIRDACCOUNT);
            }
        }
    }
    /**
     * 进度条
     */
    public void showLoginLoading(boolean visible, String content) {
        // false dismisses the dialog and ignores content.
        if (visible) {
            progressDialog.setMessage(content);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * 校验输入项
     */
    private boolean checkInput() {
        // Checks, in order, for an empty phone, a malformed phone and an empty code; the first
        // failure shakes that field, shows a toast and returns false.
        boolean isPass = false;
        if (TextCheckUtils.isEmpty(etUserName.getText().toString().trim())) {
            AnimUtil.shakeView(context, etUserName);
            showToast("请输入手机号码");
        } else if(!RegexUtil.isMobile(etUserName.getText().toString().trim())) {
            AnimUtil.shakeView(context, etUserName);
            showToast("请输入正确的手机号码");
        }else if (TextCheckUtils.isEmpty(etSMSCaptcha.getText().toString().trim())) {
            AnimUtil.shakeView(context, etSMSCaptcha);
            showToast("请输入验证码");
        } else {
            isPass = true;
        }
        return isPass;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views, leaving the three view fields null.
        unbinder.unbind();
    }

    /**
     * 获取验证码
     */
    private void requestSendCode(String phone) {
        showLoginLoading(true, "正在获取验证码，请稍后...");
        final SendPhoneCodeOperator sendPhoneCodeOperator = new SendPhoneCodeOperator(context);
        sendPhoneCodeOperator.setParams(phone);
        sendPhoneCodeOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean result, Object obj) {
                showLoginLoading(false, "");
                // The result message is shown whatever the outcome; only success starts the
                // countdown.
                sendPhoneCodeOperator.showResultInfo();
                if (result) {
                    getCpatchaSuccess();
                }
            }
        });
    }

    /**
     * 获取验证码成功
     */
    private void getCpatchaSuccess( ) {
        // Counts down from 60. At 59 the button reads 剩余59秒 and is unclickable; at 0 it reads
        // 获取验证码 and is clickable again.
        TimerHandler timer = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
            @Override
            public void onUpdate(int second) {
                // unbind in onDestroy nulls the fields, so a tick that arrives after the screen is
                // gone returns here.
                if (btnGetSMSCaptcha == null) {
                    return;
                }
                if (second == 0) {
                    btnGetSMSCaptcha.setClickable(true);
                    btnGetSMSCaptcha.setText(("获取验证码"));
                } else {
                    btnGetSMSCaptcha.setClickable(false);
                    btnGetSMSCaptcha.setText("剩余" + second + "秒");
                }
            }
        });
        timer.startTimer();
    }
    private void gotoSetPWD(){
        Intent intent = new Intent(context,ThirdSetPWDActivity.class);
        intent.putExtra("key_third_entry", thirdAccountInfo);
        startActivity(intent);
    }
    private void requestBindAccount(String phone ,int phone_captcha){
        showLoginLoading(true, "正在关联手机号，请稍后...");
        // Written into the shared entry before the request, so gotoSetPWD passes them on too.
        thirdAccountInfo.mobile_phone = phone;
        thirdAccountInfo.phone_captcha = phone_captcha;
        final ThirdBindOperator thirdBindOperator = new ThirdBindOperator(context);
        thirdBindOperator.setParams(thirdAccountInfo);
        thirdBindOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean result, Object obj) {
                showLoginLoading(false, "");
                if (result) {
                    // A non-empty token is treated as logged in; otherwise the flow continues to
                    // password setup.
                    if(!TextCheckUtils.isEmpty(thirdBindOperator.token)){
                      showToast("登录成功");
                        App.getInstance().popClosePath(true, 1454);
                    }else{
                        gotoSetPWD();
                    }
                } else {
                    thirdBindOperator.showResultInfo();
                }
            }
        });
    }

    @OnClick({R.id.btnGetSMSCaptcha, R.id.btn_ok})
    void onClickOK(View view) {
        // The captcha button validates only the phone; OK validates all fields and parses the code
        // as an Integer before binding.
        switch (view.getId()) {
            case R.id.btnGetSMSCaptcha:
                if(TextCheckUtils.isEmpty(etUserName.getText().toString().trim())){
                    AnimUtil.shakeView(context, etUserName);
                    showToast("请输入手机号");
                }else if(!RegexUtil.isMobile(etUserName.getText().toString().trim())) {
                    AnimUtil.shakeView(context, etUserName);
                    showToast("请输入正确的手机号");
                }else{
                    requestSendCode(etUserName.getText().toString().trim());
                }
                break;
            case R.id.btn_ok:// 确定
                if (checkInput()) {
                    requestBindAccount(etUserName.getText().toString().trim(), Integer.valueOf(etSMSCaptcha.getText().toString().trim()));
                }
                break;
        }
    }

}
