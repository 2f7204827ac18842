/*
 * Lets a user reset the password for a mobile number. The captcha button validates the number,
 * checks it with one server request, then asks for an SMS code and starts a countdown that locks
 * the button. The completion button validates number, password and code and submits them; success
 * clears the stored session, posts a logout event and opens AccountActivity. Callbacks test
 * btnGetSMSCatpcha for null because a response can arrive after onDestroy has unbound the views.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.LoginOutEvent;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.CheckAccountOperator;
import com.fenrofen.bcwmall.operator.FindPWDOperator;
import com.fenrofen.bcwmall.operator.SendPhoneCodeOperator;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.manager.TimerHandler;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import de.greenrobot.event.EventBus;

public class ResetPasswordActivity extends BaseCustomBarActivity {
    private Unbinder unbinder;

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etSMSCaptcha)
    EditText etSMSCpatcha;
    @BindView(R.id.etConfirmPassword)
    EditText etPassword;
    @BindView(R.id.btnGetSMSCaptcha)
    TextView btnGetSMSCatpcha;
    @BindView(R.id.iv_pwd_eye)
    ImageView ivPWDeye;
    /**
     * Countdown for the captcha button, created only after a code is sent, so it stays null until
     * then and onDestroy checks for that.
     */
    private TimerHandler timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle("重置密码");
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Stopping the timer keeps its updates from touching the button after unbinding has
        // cleared the field.
        if (timer != null) {
            timer.stopTimer();
        }
    }

    /**
     * 确认
     *
     * @param v
     */
    @OnClick(R.id.btn_complete)
    void onRegisterClick(View v) {
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        String phoneCaptcha = etSMSCpatcha.getText().toString();
        // Checks run in order and only the first failing one shakes its field and shows a toast;
        // for example a valid number with the 5-character password "abc12" stops at the length
        // check, before the captcha is looked at.
        if (TextUtils.isEmpty(userName)) {
            AnimUtil.shakeView(context, etUserName);
            showToast(context.getString(R.string.empty_mobile));
        } else if (!RegexUtil.isMobile(etUserName.getText().toString().trim())) {
            AnimUtil.shakeView(context, etUserName);
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            AnimUtil.shakeView(context, etPassword);
            showToast(context.getString(R.string.empty_passowrd));
        } else if (!RegexUtil.isMobile(userName)) {
            AnimUtil.shakeView(context, etUserName);
            showToast(context.getString(R.string.enter_right_mobile));
        } else if (password.length() < 6) {
            AnimUtil.shakeView(context, etPassword);
            showToast(context.getString(R.string.enter_right_password));
        } else if (TextCheckUtils.isEmpty(phoneCaptcha)) {
            AnimUtil.shakeView(context, etSMSCpatcha);
            showToast(context.getString(R.string.enter_right_captcha));
        } else {
            requestFindPWD(userName, password, phoneCaptcha);
        }

    }

    /**
     * 提交
     *
     * @param mobile
     * @param phoneCaptcha
     */
    private void requestFindPWD(String mobile, String password, String phoneCaptcha) {
        // The operator is final so the callback can ask it to show the server's failure message.
        final FindPWDOperator findPWDOperator = new FindPWDOperator(context);
        findPWDOperator.setParams(mobile, password, phoneCaptcha);
        findPWDOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean succ, Object data) {
                if (succ) {
                    showToast("密码重置成功");
                    doExitLogin();
                } else {
                    findPWDOperator.showResultInfo();
                }
            }

        });
    }
    /**
     * 退出登陆
     */
    private void doExitLogin() {
        // Resets the session to an empty token and a fresh AccountInfo and posts LoginOutEvent to
        // EventBus subscribers. It then opens AccountActivity and finishes this screen.
        App.getInstance().setToken("");
        App.getInstance().setAccount(new AccountInfo());
        EventBus.getDefault().post(new LoginOutEvent());
        startActivity(new Intent(ResetPasswordActivity.this,AccountActivity.class));
        finish();

    }
    /**
     * 获取验证码
     */
    @OnClick(R.id.btnGetSMSCaptcha)
    public void onClick() {
        // Only the mobile number is checked here, because password and code are not needed to
        // request a code.
        String userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            AnimUtil.shakeView(context, etUserName);
            showToast(context.getString(R.string.empty_mobile));
        } else if (!RegexUtil.isMobile(etUserName.getText().toString().trim())) {
            AnimUtil.shakeView(context, etUserName);
            showToast("请输入正确的手机号");
        } else {
            checkAccount(userName);
        }
    }

    /**
     * 验证是否注册过
     */
    private void checkAccount(final String phone) {
        // The button is disabled before the request so repeated taps cannot start parallel checks.
        // It is re-enabled on failure, or by the countdown once a code has been sent.
        btnGetSMSCatpcha.setClickable(false);
        CheckAccountOperator checkAccountOperator = new CheckAccountOperator(context);
        checkAccountOperator.setParams(phone);
        checkAccountOperator.onReq(new  BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean succ, Object data) {
                // A response that arrives after onDestroy finds the field cleared by unbinding and
                // is ignored.
                if (btnGetSMSCatpcha == null) {
                    return;
                }
                // A successful check leads straight to the SMS request with the same number. On
                // failure the operator shows its message and the button is freed for a retry.
                if(succ){
                    requestSendCode(phone);
                }else{
                    checkAccountOperator.showResultInfo();
                    btnGetSMSCatpcha.setClickable(true);
                }
            }


        });
    }
    /**
     * 获取验证码
     */
    private void requestSendCode(String mobile) {
        btnGetSMSCatpcha.setClickable(false);
        SendPhoneCodeOperator sendPhoneCodeOperator = new SendPhoneCodeOperator(context);
        sendPhoneCodeOperator.setParams(mobile);
        sendPhoneCodeOperator.onReq(new  BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean succ, Object data) {
                if (btnGetSMSCatpcha == null) {
                    return;
                }
                // The operator's result message is shown whether the send succeeded or failed.
                sendPhoneCodeOperator.showResultInfo();
                if (succ) {
                    getCpatchaSuccess();
                } else {
                    btnGetSMSCatpcha.setClickable(true);
                }
            }
        });
    }

    /**
     * 验证码成功
     */
    private void getCpatchaSuccess() {
        // Each update receives a seconds value: 0 re-enables the button and restores 获取验证码, while
        // any other value, say 42, keeps it disabled and shows 剩余42秒.
        timer = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
            @Override
            public void onUpdate(int second) {
                if (second == 0) {
                    btnGetSMSCatpcha.setClickable(true);
                    btnGetSMSCatpcha.setText("获取验证码");
                } else {
                    btnGetSMSCatpcha.setClickable(false);
                    btnGetSMSCatpcha.setText("剩余" + second + "秒");
                }
            }
        });
        timer.startTimer();
    }
    @OnClick(R.id.iv_pwd_eye)
    void onSwitchHiddenClick(View v) {
        // The icon's selected state records visibility: each tap flips it, selected shows the
        // password as plain text and unselected masks it.
        ivPWDeye.setSelected(!ivPWDeye.isSelected());
        if (ivPWDeye.isSelected()) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
