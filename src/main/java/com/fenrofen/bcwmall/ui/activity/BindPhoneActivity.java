/*
 * Binds a phone number to a third-party identity whose avatar, nick, openId and unionId arrive as
 * intent extras. Getting a code runs a pre-check request and then a send-code request, and on
 * success starts a 60-second TimerHandler that drives onUpdate. Submitting validates the inputs,
 * sends the connect request and stores the returned token. It then runs requestUserInfo, which
 * caches the user, passes it to the customer-service SDK, posts cart and login events, and
 * finishes with RESULT_OK. isProtocolChecked and timerHandler are the state shared across these
 * clicks and callbacks.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.KeyboardUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.CheckBeforeCodeOjerator;
import com.fenrofen.bcwmall.api.java.ConnecterOjerator;
import com.fenrofen.bcwmall.api.java.SendCodeOjerator;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.widget.manager.TimerHandler;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/bcwmall/bindpPhone", extras = RouterExtras.EXTRA_COMMON)
public class BindPhoneActivity extends BaseImmersionBarActivity implements TimerHandler.OnUpdateTimeListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.img_protocol_check)
    ImageView imgProtocolCheck;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.btn_get_code)
    TextView btnGetCode;

    /**
     * These four fields are filled from intent extras of the same names by the generated
     * $$ARouter$$Autowired class. The "id" extra goes into openId, and any of them can be null.
     */
    @Autowired(name = "avatar")
    String avatar;

    @Autowired(name = "nick")
    String nick;

    @Autowired(name = "id")
    String openId;

    @Autowired(name = "unionId")
    String unionId;

    // 定时器对象
    private TimerHandler timerHandler;

    // 标记是否同意用户协议
    private boolean isProtocolChecked = true;

    /**
     * A fresh screen has the protocol box checked, since isProtocolChecked starts true, and
     * timerHandler null until a code is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        ButterKnife.bind(this);
        loadingLayout.showContentView();
        this.initListener();
    }

    /**
     * 监听事件绑定
     */
    private void initListener() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Focus jumps to the code field only when the length is exactly 11. Typing a 12th
                // character does not move it again.
                if (editable.length() == 11) {
                    etCode.requestFocus();
                }
            }
        });
    }

    @OnClick(R.id.img_protocol_check)
    public void onCheckClicked() {
        // Each tap flips the flag and swaps the icon to match. Only the submit path reads the
        // flag; requesting a code does not.
        if (isProtocolChecked) {
            isProtocolChecked = false;
            imgProtocolCheck.setImageResource(R.drawable.ic_protocol_uncheck);
        } else {
            isProtocolChecked = true;
            imgProtocolCheck.setImageResource(R.drawable.ic_protocol_check);
        }
    }

    @OnClick(R.id.view_blank)
    public void onBlankClicked() {
        KeyboardUtil.getInstance().hideSoftInput(this);
    }

    @OnClick({R.id.img_left, R.id.btn_get_code, R.id.btn_liaison, R.id.tv_protocol1, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                super.onBackPressed();
                break;
            case R.id.btn_get_code:
                String mobile = etMobile.getText().toString();
                // 验证手机号码
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (!RegexUtil.isMobile(mobile)) {
                    CommonUtil.showToast(this, "手机格式错误，请重新输入");
                    return;
                }
                // The button is disabled before the two chained requests start, so repeat taps
                // cannot fire them twice. Each failure branch below re-enables it.
                btnGetCode.setEnabled(false);

                final CheckBeforeCodeOjerator checkBeforeCodeOjerator = new CheckBeforeCodeOjerator(this);
                // The pre-check is sent with both the mobile number and openId. A send-code
                // request is made only if this check succeeds.
                checkBeforeCodeOjerator.setParams(mobile, openId);
                checkBeforeCodeOjerator.onReq((isSuccess, result) -> {

                    if (isSuccess) {
                        // 请求获取验证码
                        final SendCodeOjerator sendCodeOjerator = new SendCodeOjerator(this);
                        // The operator's action is a format template, and the mobile number is
                        // substituted into it to form the request action.
                        sendCodeOjerator.action = String.format(sendCodeOjerator.getAction(), mobile);
                        sendCodeOjerator.onReq((isSendSuccess, sendCodeResult) -> {

                            if (isSendSuccess) {
                                CommonUtil.showToast(this, "已成功发送");
                                btnGetCode.setEnabled(false);
                                // The label shows 60 immediately, because onUpdate only changes it
                                // once the timer starts ticking.
                                btnGetCode.setText(String.format(getString(R.string.remain_time_format), 60));
                                // The timer counts down from 60 seconds and reports each remaining
                                // value to this activity's onUpdate.
                                timerHandler = new TimerHandler(60, this);
                                timerHandler.startTimer();
                            } else {
                                btnGetCode.setEnabled(true);
                                CommonUtil.showToast(this, sendCodeResult.toString());
                            }
                        });
                    } else {
                        btnGetCode.setEnabled(true);
                        CommonUtil.showToast(this, result.toString());
                    }
                });
                break;
            case R.id.btn_liaison:
                // The protocol check comes first, so an unchecked box blocks submission before any
                // input is validated.
                if (!isProtocolChecked) {
                    CommonUtil.showToast(this, "请阅读并同意相关协议");
                    return;
                }
                // 提交联系方式
                String phone = etMobile.getText().toString();
                String code = etCode.getText().toString();

                // Checks run in this order: empty phone, empty code, phone format, then code
                // length. For example, a valid phone with code "123" passes the first three checks
                // and stops at "请输入4位验证码".
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToast(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    CommonUtil.showToast(this, "请输入验证码");
                    return;
                }
                if (!RegexUtil.isMobile(phone)) {
                    CommonUtil.showToast(this, "手机格式错误，请重新输入");
                    return;
                }
                if (code.length() != 4) {
                    CommonUtil.showToast(this, "请输入4位验证码");
                    return;
                }

                KeyboardUtil.getInstance().hideSoftInput(this);

                loadingLayout.showLoadingView();

                final ConnecterOjerator ojerator = new ConnecterOjerator(this);
                ojerator.setParams(avatar, nick, openId, phone, code, unionId);
                ojerator.onReq((isSuccess, result) -> {
                    loadingLayout.showContentView();
                    if (isSuccess) {
                        // The token is saved under "token" before requestUserInfo runs, and on
                        // failure nothing is stored.
                        App.mSharePref.putSharePrefString("token", ojerator.getToken());
                        requestUserInfo();
                    } else {
                        CommonUtil.showToast(this, result.toString());
                    }
                });
                break;
            case R.id.tv_protocol1:
                ActionUtil.goWeb("act/registerProtocol");
                break;
            case R.id.tv_protocol2:
                ActionUtil.goWeb("act/protocol");
                break;
        }
    }

    /**
     * 请求用户信息数据
     */
    public void requestUserInfo() {
        loadingLayout.showLoadingView();

        final UserInfoOjerator ojerator = new UserInfoOjerator(this);
        ojerator.onReq((isSuccess, result) -> {
            loadingLayout.showContentView();
            if (isSuccess) {
                // The fetched user entry is cached in the Cookie singleton before it is handed to
                // the customer-service SDK.
                Cookie.getInstance().set(ojerator.getUserInfoEntry());

                YSFUserInfo userInfo = new YSFUserInfo();
                // The numeric user_id is turned into a string for the SDK's userId. The extra
                // profile data is built by CommonUtil.getUserInfoData.
                userInfo.userId = String.valueOf(ojerator.getUserInfoEntry().getUser_id());
                userInfo.data = CommonUtil.getUserInfoData(ojerator.getUserInfoEntry());
                // 将用户身份信息传递给客服平台
                Unicorn.setUserInfo(userInfo);

                // These events let any subscribers refresh their cart and login-dependent state
                // after binding.
                EventBus.getDefault().post(new CartChangeEvent());
                EventBus.getDefault().post(new LoginEvent());

                // RESULT_OK is set before leaving so that a caller that started this screen for a
                // result sees success.
                setResult(RESULT_OK);
                super.onBackPressed();
            } else {
                CommonUtil.showToast(this, result.toString());
            }
        });
    }

    @Override
    public void onUpdate(int remainingDuration) {
        // The timer can still tick after the activity is destroyed or before its views exist, so
        // updates are skipped then. At 0 the button is re-enabled and reset to "获取验证码". Any other
        // value keeps it disabled and shows the remaining seconds.
        if (!isDestroyed() && null != btnGetCode) {
            if (remainingDuration == 0) {
                btnGetCode.setEnabled(true);
                btnGetCode.setText("获取验证码");
            } else {
                btnGetCode.setEnabled(false);
                btnGetCode.setText(String.format(getString(R.string.remain_time_format), remainingDuration));
            }
        }
    }

    @Override
    public void onDestroy() {
        // timerHandler is null unless a code was sent successfully. Stopping it before
        // super.onDestroy ends further onUpdate ticks.
        if (null != timerHandler) {
            timerHandler.stopTimer();
        }
        super.onDestroy();
    }
}
