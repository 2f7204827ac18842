/*
 * Registration screen of the account flow: the user enters a mobile number, requests an SMS code,
 * then types the code and a password and submits. Getting a code runs two requests in order:
 * CheckAccountOperator first, then SendPhoneCodeOperator only if that succeeds, after which a
 * TimerHandler countdown keeps the code button disabled. Registration validates input locally,
 * sends it through RegisterOperator, and on success posts AccountPageSwitchEvent("login") on
 * EventBus; the options menu posts the same event. Loading indicators and third-party login go to
 * the host activity, but only when it is an AccountActivity.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.AccountPageSwitchEvent;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.CheckAccountOperator;
import com.fenrofen.bcwmall.operator.RegisterOperator;
import com.fenrofen.bcwmall.operator.SendPhoneCodeOperator;
import com.fenrofen.bcwmall.ui.activity.AccountActivity;
import com.fenrofen.bcwmall.ui.activity.WebActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.manager.TimerHandler;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.util.FastCheckUtils;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import de.greenrobot.event.EventBus;

/**
 * 账号-注册页
 */
public class RegisterFragment extends BaseFragment {
    /**
     * Set on every onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.etUserName)
    EditText etUserName;

    @BindView(R.id.etSMSCaptcha)
    EditText etSMSCpatcha;

    @BindView(R.id.etConfirmPassword)
    EditText etPassword;

    @BindView(R.id.btnGetSMSCaptcha)
    TextView btnGetSMSCatpcha;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.iv_pwd_eye)
    ImageView ivPWDeye;

    /**
     * Outlives onDestroyView, which releases only the bindings and not this view.
     */
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only while contentView is null, so later calls return the
        // same view instead of inflating a new one. It is bound again on every call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_register, container, false);
        }
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick(R.id.btnRegister)
    void onRegisterClick(View v) {
        // Checks run in order and the first failure shakes its field, shows a toast and stops.
        // With a valid mobile and password "abc", the checks before the length test pass and 3 < 6
        // stops there, so no request is sent. The code is checked last, so an empty code is
        // reported only once the number and password pass.
        String userName = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        String phoneCaptcha = etSMSCpatcha.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast(getContext().getString(R.string.empty_mobile));
        } else if (!RegexUtil.isMobile(userName)) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            AnimUtil.shakeView(getContext(), etPassword);
            showToast(getContext().getString(R.string.empty_passowrd));
        } else if (!RegexUtil.isMobile(userName)) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast(getContext().getString(R.string.enter_right_mobile));
        } else if (password.length() < 6) {
            AnimUtil.shakeView(getContext(), etPassword);
            showToast(getContext().getString(R.string.enter_right_password));
        } else if (TextCheckUtils.isEmpty(phoneCaptcha)) {
            AnimUtil.shakeView(getContext(), etSMSCpatcha);
            showToast(getContext().getString(R.string.enter_right_captcha));
        } else {
            register(userName, password, phoneCaptcha);
        }
    }

    private void register(final String name, String passwords, String phoneCaptcha){
        // The indicator is shown before the request and hidden first thing in the callback,
        // whatever the result.
        showLoading(true, "正在提交注册请求，请稍后...");
        final RegisterOperator registerOperator =  new RegisterOperator(getContext());
        registerOperator.setParams(name, passwords, phoneCaptcha);
        registerOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuc, Object rspObj) {
                showLoading(false, "");
                if (isSuc) {
                    //切换想登陆页
                    EventBus.getDefault().post(new AccountPageSwitchEvent("login"));
                } else {
                    // On failure the operator shows its own result info and the form keeps its
                    // input, so the user can submit again.
                    registerOperator.showResultInfo();
                }
            }
        });
    }

    /**
     * 密文显示
     *
     */
    @OnClick(R.id.iv_pwd_eye)
    void onSwitchHiddenClick(View v){
        // The icon's selected state is the visibility flag: selected shows the password as
        // readable text and unselected masks it.
        ivPWDeye.setSelected(!ivPWDeye.isSelected());
        if (ivPWDeye.isSelected()) {
            // HideReturnsTransformationMethod hides only carriage returns, so the password
            // characters become visible.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.tvRegisterAgreement)
    void onAgreementClick(View v){
        // Opens a page bundled in the app's assets, passing the title and URL to WebActivity under
        // the keys web_title and web_url.
        Intent about = new Intent(getActivity(), WebActivity.class);
        about.putExtra("web_title", "注册协议");
        about.putExtra("web_url", "file:///android_asset/web/web_help/register_agreement.html");
        startActivity(about);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_register, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_to_login:
                //切换想登陆页
                EventBus.getDefault().post(new AccountPageSwitchEvent("login"));
                break;
        }
        // After posting the event the call still goes to super, whose default result is false, so
        // the selection is not reported as handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is always set here because onCreateView runs before onDestroyView.
        unbinder.unbind();
    }

    @OnClick(R.id.btnGetSMSCaptcha)
    public void onClick() {
        // When FastCheckUtils.isFast() returns true the tap is dropped, on top of the binder's
        // debouncing.
        if (FastCheckUtils.isFast()) {
            return;
        }

        final String userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast(getContext().getString(R.string.empty_mobile));
        } else if (!RegexUtil.isMobile(userName)) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast("请输入正确的手机号");
        }else{

            checkAccount(userName);

        }
    }

    private void checkAccount(final String phone){
        // The button is disabled before the account check and re-enabled only on a failure path.
        // On success it stays disabled through requestSendCode and the countdown.
        btnGetSMSCatpcha.setClickable(false);
        final CheckAccountOperator checkAccountOperator = new CheckAccountOperator(getActivity());
        checkAccountOperator.setParams(phone);
        checkAccountOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuc, Object rspObj) {
               if (isSuc){
                   requestSendCode(phone);
               }else {
                   checkAccountOperator.showResultInfo();
                   // The response can arrive after onDestroyView has unbound the views, when this
                   // field is null.
                   if (btnGetSMSCatpcha != null) {
                       btnGetSMSCatpcha.setClickable(true);
                   }
               }
            }
        });
    }

    private void showLoading(boolean isShow, String message) {
        // A detached fragment has no activity and instanceof is false for null, so callers need no
        // host check of their own.
        if (getActivity() != null && getActivity() instanceof AccountActivity) {
            ((AccountActivity)getActivity()).showLoginLoading(isShow, message);
        }
    }

    private void requestSendCode(String mobile) {
        showLoading(true,"正在获取验证码，请稍后...");
        final SendPhoneCodeOperator sendPhoneCodeOperator = new SendPhoneCodeOperator(getActivity());
        sendPhoneCodeOperator.setParams(mobile);
        sendPhoneCodeOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuc, Object rspObj) {
                showLoading(false,"");
                // Result info is shown on success and on failure here, while the account check and
                // registration show it only on failure.
                sendPhoneCodeOperator.showResultInfo();
                if(isSuc) {
                    getCpatchaSuccess();
                } else if (btnGetSMSCatpcha != null) {
                    btnGetSMSCatpcha.setClickable(true);
                }
            }
        });
    }


    private void getCpatchaSuccess(){
        // The listener treats time as the seconds left. Any nonzero value disables the button and
        // shows it, for example onUpdate(45) gives "剩余45秒", and 0 restores the label and makes the
        // button clickable again.
        TimerHandler timer = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
            @Override
            public void onUpdate(int time) {
                // Updates that arrive after unbind has cleared the button are skipped.
                if (btnGetSMSCatpcha == null) {
                    return;
                }

                if (time == 0) {
                    btnGetSMSCatpcha.setClickable(true);
                    btnGetSMSCatpcha.setText("获取验证码");
                } else {
                    btnGetSMSCatpcha.setClickable(false);
                    btnGetSMSCatpcha.setText(  "剩余" + time + "秒");
                }
            }
        });
        timer.startTimer();


    }

    @OnClick({R.id.iv_wexin_login,R.id.iv_qq_login,R.id.iv_weibo_login})
    void onClickThirdLogin(View view){
        // Maps iv_wexin_login to SHARE_MEDIA.WEIXIN, iv_qq_login to QQ and iv_weibo_login to SINA.
        // When the host is not an AccountActivity, the tap does nothing.
        switch (view.getId()){
            case R.id.iv_wexin_login:
                if (getActivity() instanceof AccountActivity){
                    ((AccountActivity)getActivity()).doThirdLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.iv_qq_login:
                if (getActivity() instanceof AccountActivity){
                    ((AccountActivity)getActivity()).doThirdLogin(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.iv_weibo_login:
                if (getActivity() instanceof AccountActivity){
                    ((AccountActivity)getActivity()).doThirdLogin(SHARE_MEDIA.SINA);
                }
                break;
        }
    }
}
