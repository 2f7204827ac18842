/*
 * Runs the login screen, with two ways to sign in: a phone number plus an SMS code, or WeChat
 * authorization. On the phone path, the get-code button requests a code and starts a 60-second
 * TimerHandler countdown that reports back through onUpdate. The login button then validates the
 * input, calls ConnecterOjerator and stores the returned token. On the WeChat path, an auth
 * request is sent and the answer comes back as a WeiXinEvent on EventBus (registered in onCreate,
 * unregistered in onDestroy). That answer is exchanged for an access token, then for the user's
 * profile, then for a backend token through WxAuthOjerator. Both paths finish in requestUserInfo,
 * and both are blocked until isProtocolChecked is true.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braletia.http.core.DataCallback;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.KeyboardUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.ConnecterOjerator;
import com.fenrofen.bcwmall.api.java.SendCodeOjerator;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.api.java.WxAuthOjerator;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.entity.WeiXinInfoDTO;
import com.fenrofen.bcwmall.entity.WeiXinTokenDTO;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.LoginEvent;
import com.fenrofen.bcwmall.event.WeiXinEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.widget.manager.TimerHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/bcwmall/appLogin", extras = RouterExtras.EXTRA_COMMON)
public class LoginActivity extends BaseImmersionBarActivity implements TimerHandler.OnUpdateTimeListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.img_protocol_check)
    ImageView imgProtocolCheck;

    /**
     * Stays null until a code has been sent successfully, which is why onDestroy checks for null
     * before stopping it.
     */
    private TimerHandler timerHandler;
    /**
     * Starts false and is flipped only by onCheckClicked; both login paths refuse to proceed while
     * it is false.
     */
    private boolean isProtocolChecked = false;
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Needed so onWeiXinEvent receives the WeChat auth result; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        loadingLayout.showContentView();
        initListener();
    }

    private void initListener() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so focus jumps to the code field whenever the text ends
                // up exactly 11 characters long, including after deleting back down to 11.
                if (s.length() == 11) {
                    etCode.requestFocus();
                }
            }
        });
    }


    @OnClick({R.id.img_left, R.id.tv_protocol1, R.id.tv_protocol2
            , R.id.btn_wechat, R.id.btn_login, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                String mobile = etMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtil.showToast(this, "请输入手机号码");
                } else if (!RegexUtil.isMobile(mobile)) {
                    CommonUtil.showToast(this, "手机格式错误，请重新输入");
                } else {
                    // Disabled before the request is sent so repeated taps cannot send several
                    // codes; it is re-enabled only on failure or when the countdown reaches 0.
                    btnGetCode.setEnabled(false);
                    SendCodeOjerator sendCodeOjerator = new SendCodeOjerator(this);
                    // The entered mobile number is substituted into the operator's own action
                    // template with String.format.
                    sendCodeOjerator.action = String.format(sendCodeOjerator.getAction(), mobile);
                    sendCodeOjerator.onReq((is, result) -> {
                        if (is) {
                            CommonUtil.showToast(this, "已成功发送");
                            btnGetCode.setEnabled(false);
                            // Shows 60 at once because the first timer callback arrives later; the
                            // TimerHandler below is started with the same 60.
                            btnGetCode.setText(String.format(getString(R.string.remain_time_format), 60));
                            timerHandler = new TimerHandler(60, this);
                            timerHandler.startTimer();
                        } else {
                            btnGetCode.setEnabled(true);
                            CommonUtil.showToast(this, result.toString());
                        }
                    });
                }
                break;
            case R.id.btn_login://登录
                // The agreement check comes before any field validation and returns straight away
                // instead of breaking out of the switch.
                if (!isProtocolChecked) {
                    CommonUtil.showToast(this, "请阅读并同意相关协议");
                    return;
                }
                String phone = etMobile.getText().toString();
                String code = etCode.getText().toString();
                // Checks run in this order: empty phone, empty code, phone format, code length.
                // For example, phone "138" with code "12" gets the format message, not the 4-digit
                // message.
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToast(this, "请输入手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    CommonUtil.showToast(this, "请输入验证码");
                } else if (!RegexUtil.isMobile(phone)) {
                    CommonUtil.showToast(this, "手机格式错误，请重新输入");
                } else if (code.length() != 4) {
                    CommonUtil.showToast(this, "请输入4位验证码");
                } else {
                    KeyboardUtil.getInstance().hideKeyboard(this);
                    loadingLayout.showLoadingView();
                    ConnecterOjerator operator = new ConnecterOjerator(this);
                    operator.setParams(phone, code);
                    operator.onReq((is, result) -> {
                        // The loading view is cleared before branching, so it is hidden on success
                        // and on failure alike.
                        loadingLayout.showContentView();
                        if (is) {
                            // The token is saved under the key "token" before user info is
                            // requested.
                            App.mSharePref.putSharePrefString("token", operator.getToken());
                            requestUserInfo();
                        } else {
                            CommonUtil.showToast(this, result.toString());
                        }
                    });
                }
                break;
            case R.id.btn_wechat://微信登陆
                // The installed check comes before the agreement check, so without WeChat
                // installed the user sees only the not-installed message.
                if (!wxAPI.isWXAppInstalled()) {
                    CommonUtil.showToast(this, R.string.msg_wechat_not_install);
                } else if (!isProtocolChecked) {
                    CommonUtil.showToast(this, "请阅读并同意相关协议");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state is the current time in milliseconds.
                    req.state = String.valueOf(System.currentTimeMillis());
                    // No result is handled here; the authorization code arrives later through
                    // onWeiXinEvent.
                    wxAPI.sendReq(req);
                }
                break;
            case R.id.img_left:
                super.onBackPressed();
                break;
            case R.id.tv_protocol1://注册协议
                ActionUtil.goWeb("act/registerProtocol");
                break;
            case R.id.tv_protocol2:
                ActionUtil.goWeb("act/protocol");
                break;
            default:
                break;
        }
    }


    /**
     * The flag and the checkbox icon are changed together so the icon always shows the current
     * flag.
     */
    @OnClick(R.id.img_protocol_check)
    public void onCheckClicked() {
        if (isProtocolChecked) {
            isProtocolChecked = false;
            imgProtocolCheck.setImageResource(R.drawable.ic_protocol_uncheck);
        } else {
            isProtocolChecked = true;
            imgProtocolCheck.setImageResource(R.drawable.ic_protocol_check);
        }
    }

    @OnClick(R.id.rl_content)
    public void onBlankClicked() {
        KeyboardUtil.getInstance().hideKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 911 is the request code used when the phone-binding screen is opened from
        // getWeiXinUserInfo. An OK result there means login finished on that screen, so this one
        // closes with no transition animation.
        if (resultCode == RESULT_OK && requestCode == 911) {
            finish();
            overridePendingTransition(0, 0);
        }
    }


    @Subscribe
    public void onWeiXinEvent(WeiXinEvent event) {
        Log.i("shoplog", "收到eventbus请求 type:" + event.getType());
        // Only type 1 carries an authorization code; any other type is logged and ignored.
        if (event.getType() == 1) {//获取access_token
            getAccessToken(event.getCode());
        }
    }

    public void getAccessToken(String code) {
        // Builds the OAuth code-for-token exchange URL on the Constants.WXAPI base; the reply is
        // parsed into WeiXinTokenDTO.
        String url = Constants.WXAPI + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code="
                + code + "&grant_type=authorization_code";
        com.braletia.http.core.HttpManager.getInstance().get(WeiXinTokenDTO.class, url, null, new DataCallback<WeiXinTokenDTO>() {
            @Override
            public void dataCallback(WeiXinTokenDTO dto) {

                // An errcode of 0 means the exchange worked; anything else shows errmsg. No
                // loading view is shown during this request.
                if (dto.getErrcode() == 0) {
                    getWeiXinUserInfo(dto);
                } else {
                    CommonUtil.showToast(LoginActivity.this, dto.getErrmsg());
                }
            }
        });
    }

    public void getWeiXinUserInfo(WeiXinTokenDTO tokenDTO) {
        String url = Constants.WXAPI + "sns/userinfo?access_token=" + tokenDTO.getAccess_token()
                + "&openid=" + tokenDTO.getOpenid();
        com.braletia.http.core.HttpManager.getInstance().get(WeiXinInfoDTO.class, url, null, new DataCallback<WeiXinInfoDTO>() {
            @Override
            public void dataCallback(WeiXinInfoDTO dto) {
                // The WeChat openid and unionid are passed to the backend to obtain this app's
                // token.
                WxAuthOjerator operator = new WxAuthOjerator(LoginActivity.this);
                operator.setParams(dto.getOpenid(), dto.getUnionid());
                operator.onReq((b, r) -> {
                    if (b) {
                        App.mSharePref.putSharePrefString("token", operator.getToken());
                        requestUserInfo();
                    } else if (operator.getCode() == 402) {
                        ARouter.getInstance().build("/bcwmall/bindpPhone")
                                .withString("avatar", dto.getHeadimgurl())
                                .withString("nick", dto.getNickname())
                                .withString("id", dto.getOpenid())
                                .withString("unionId", dto.getUnionid())
                                .navigation(LoginActivity.this, 911);
                    } else {
                        CommonUtil.showToast(LoginActivity.this, r.toString());
                    }
                });
            }
        });
    }

    public void requestUserInfo() {
        // Shared last step of both login paths; it runs only after a token has been stored.
        loadingLayout.showLoadingView();
        UserInfoOjerator userInfoOjerator = new UserInfoOjerator(this);
        userInfoOjerator.onReq((is, result) -> {
            loadingLayout.showContentView();
            if (is) {
                // The user entry is cached in Cookie, then copied into YSFUserInfo (user id as a
                // string plus CommonUtil's data) and handed to Unicorn.
                Cookie.getInstance().set(userInfoOjerator.getUserInfoEntry());
                YSFUserInfo userInfo = new YSFUserInfo();
                userInfo.userId = String.valueOf(userInfoOjerator.getUserInfoEntry().getUser_id());
                userInfo.data = CommonUtil.getUserInfoData(userInfoOjerator.getUserInfoEntry());
                Unicorn.setUserInfo(userInfo);
                // The cart-change and login events are posted so other subscribers can refresh
                // after sign-in.
                EventBus.getDefault().post(new CartChangeEvent());
                EventBus.getDefault().post(new LoginEvent());
                // RESULT_OK is set before leaving so the screen that opened this one sees a
                // successful login.
                setResult(RESULT_OK);
                super.onBackPressed();
            } else {
                CommonUtil.showToast(this, result.toString());
            }
        });
    }

    @Override
    public void onUpdate(int remainTime) {
        // Timer ticks can arrive after the activity is destroyed or after its views are unbound,
        // which sets btnGetCode to null.
        if (isDestroyed() || btnGetCode == null) return;
        // A remaining time of 0 ends the countdown and restores the button; every other value
        // keeps it disabled and shows the seconds left.
        if (remainTime == 0) {
            btnGetCode.setEnabled(true);
            btnGetCode.setText("获取验证码");
        } else {
            btnGetCode.setEnabled(false);
            btnGetCode.setText(String.format(getString(R.string.remain_time_format), remainTime));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further WeChat events, and stopping the timer stops further onUpdate
        // calls to this activity.
        EventBus.getDefault().unregister(this);
        if (timerHandler != null) {
            timerHandler.stopTimer();
        }
        super.onDestroy();
    }
}
