/*
 * Drives the login screen. The layout is inflated and bound once, and the last successfully used
 * phone number is pre-filled each time the view is created. The login button validates the input,
 * shows the host's loading overlay and sends the trimmed phone and password through LoginOperator.
 * On success it saves the phone and opens MainActivity; on failure it lets the operator report the
 * result. The other taps open password reset, post an event to switch to registration, or pass a
 * social platform to the hosting AccountActivity.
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
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.AccountPageSwitchEvent;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.LoginOperator;
import com.fenrofen.bcwmall.ui.activity.AccountActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.ResetPasswordActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.util.DataUtils;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BaseFragment {

    private static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.etUserName)
    EditText etUserName;

    @BindView(R.id.etConfirmPassword)
    EditText etPassword;

    @BindView(R.id.iv_pwd_eye)
    ImageView ivPWDeye;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;

    /**
     * Kept across view recreations so the layout is inflated and bound only once; later
     * onCreateView calls return this same view.
     */
    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the register action
        // does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, contentView);
        }

        // Runs on every onCreateView, not just the first, so the phone saved by a successful login
        // is restored each time; an empty stored value leaves the field untouched.
        if(!TextCheckUtils.isEmpty(DataUtils.getPreferences("key_login_phone", ""))){
            etUserName.setText(DataUtils.getPreferences("key_login_phone", ""));
            etUserName.setSelection(etUserName.getText().toString().length());//光标移到最后
        }

        return contentView;
    }

    @OnClick(R.id.iv_pwd_eye)
    void onSwitchHiddenClick(View view) {
        // The icon's selected state decides visibility: it is toggled first and then read, so
        // selected shows plain text and unselected masks the password.
        ivPWDeye.setSelected(!ivPWDeye.isSelected());
        if(ivPWDeye.isSelected()){
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void showLoading(boolean isShow, String msg) {
        // Only an AccountActivity host can show the overlay; with any other host, or none after
        // detach, the call does nothing.
        if(getActivity() != null && getActivity() instanceof AccountActivity){
            ((AccountActivity)getActivity()).showLoginLoading(isShow, msg);
        }
    }

    @OnClick(R.id.btnLogin)
    void onButtonLoginClick(View view) {
        if(checkInput()) {
            // The overlay is cleared first thing in onRsp, whatever the outcome, so a finished
            // request never leaves it showing.
            showLoading(true, "正在登录，请稍后...");

            final LoginOperator operator = new LoginOperator(getActivity());
            // Both values are trimmed the same way checkInput trims them, so what was validated is
            // what is sent.
            operator.setParams(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
            operator.onReq(new BaseOperator.RspListener() {
                @Override
                public void onRsp(boolean isSuccess, Object param) {
                    showLoading(false, "");
                    if(isSuccess){
                        // The phone is re-read from the field when the response arrives, so an
                        // edit made while the request was pending is the value saved.
                        DataUtils.putPreferences("key_login_phone", etUserName.getText().toString().trim());
                        // The response can arrive after the fragment has left its activity; the
                        // guard avoids building an Intent from a null context.
                        if (getActivity() != null) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            getActivity().finish();
                        }
                    }else{
                        // Failure details are left to the operator, which holds the result of its
                        // own request.
                        operator.showResultInfo();
                    }
                }
            });
        }
    }

    /**
     * Checks run in order (empty phone, empty password, phone format, password shorter than 6),
     * and only the first failure shakes its field and shows a toast. For example, an empty phone
     * with an empty password reports only the phone, and a password of " 12345 " trims to 5
     * characters and fails the length check.
     */
    private boolean checkInput() {
        //检查帐号合法性
        if(TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast(getContext().getString(R.string.empty_mobile));
        }else if(TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            AnimUtil.shakeView(getContext(), etPassword);
            showToast(getContext().getString(R.string.empty_passowrd));
        }else if(!RegexUtil.isMobile(etUserName.getText().toString().trim())) {
            AnimUtil.shakeView(getContext(), etUserName);
            showToast(getContext().getString(R.string.enter_right_mobile));
        }else if(etPassword.getText().toString().trim().length() < 6) {
            AnimUtil.shakeView(getContext(), etPassword);
            showToast(getContext().getString(R.string.enter_right_password));
        }else{
            return true;
        }
        return false;
    }

    @OnClick(R.id.tvForgetPassword)
    void onForgetPwdClick(View view) {
        Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
        // Only the mode extra "forget" is passed; the entered phone number is not carried over.
        intent.putExtra("mode", "forget");
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_to_register:
                // This fragment only posts "register"; the actual page switch is up to whichever
                // subscriber handles AccountPageSwitchEvent.
                EventBus.getDefault().post(new AccountPageSwitchEvent("register"));
                break;
        }
        // The superclass result is returned even for the register item, so the selection is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_wexin_login, R.id.iv_qq_login, R.id.iv_weibo_login})
    void onClickThirdLogin(View view) {
        // The first two icons each map to a SHARE_MEDIA platform handed to the host's
        // doThirdLogin; the instanceof check skips this when the host is not an AccountActivity.
        switch (view.getId()){
            case R.id.iv_wexin_login:
                if(getActivity() instanceof AccountActivity) {
                    ((AccountActivity) getActivity()).doThirdLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.iv_qq_login:
                if(getActivity() instanceof AccountActivity) {
                    ((AccountActivity) getActivity()).doThirdLogin(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.iv_weibo_login:
                break;
        }
    }
}
