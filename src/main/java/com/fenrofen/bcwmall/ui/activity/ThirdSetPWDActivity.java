/*
 * Collects and confirms a password for a third-party account binding, then registers it. onCreate
 * reads a ThirdBindEntry from the intent and registers close path 1454 with a listener that
 * finishes the activity. checkInput validates the two fields, and requestRegist copies the
 * password into the entry and sends it, calling popClosePath with 1454 on success. The eye icons
 * switch each field between masked and plain text.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.ThirdBindEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.ThirdRegistOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class ThirdSetPWDActivity extends BaseCustomBarActivity {
    private Unbinder unbinder;
    /**
     * Intent extra key under which callers pass the ThirdBindEntry.
     */
    public static final String KEY_THIRD_ENTRY = "key_third_entry";
    @BindView(R.id.et_password)
    ClearButtonEditText etPassword;
    @BindView(R.id.et_ensure_pwd)
    ClearButtonEditText etEnsurePwd;
    @BindView(R.id.iv_pwd_eye)
    ImageView ivPwdEye;
    @BindView(R.id.iv_ensure_eye)
    ImageView ivEnsureEye;
    /**
     * Starts as an empty entry, so requestRegist has an object to fill even when no usable extra
     * arrived.
     */
    private ThirdBindEntry thirdBindEntry = new ThirdBindEntry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_setpwd_activity);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle("关联手机号");
        initContent();
        // close path code shared with popClosePath after a successful registration
        App.getInstance().putClosePath(1454, new BaseActivityCloseListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    private void initContent() {
        // Both fields start masked, so an unselected eye icon goes with masked text, as onClick
        // assumes.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etEnsurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The entry is replaced only when the extra is present and is a ThirdBindEntry; any other
        // value leaves the empty default in place.
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_THIRD_ENTRY) != null && getIntent().getSerializableExtra(KEY_THIRD_ENTRY) instanceof ThirdBindEntry) {
            thirdBindEntry = (ThirdBindEntry) getIntent().getSerializableExtra(KEY_THIRD_ENTRY);
        }
    }

    private boolean checkInput() {
        boolean result = false;
        // Checks stop at the first failure: empty password, then empty confirmation, then
        // mismatch. For example, "abc123" and "abc124" pass the first two checks and fail the
        // third, shaking the confirmation field. Unlike the reset screen, there is no minimum
        // length.
        if (TextCheckUtils.isEmpty(etPassword.getText().toString())) {
            AnimUtil.shakeView(context, etPassword);
            showToast("请输入密码");
        } else if (TextCheckUtils.isEmpty(etEnsurePwd.getText().toString())) {
            AnimUtil.shakeView(context, etEnsurePwd);
            showToast("请再次输入密码");
        } else if (!etPassword.getText().toString().equals(etEnsurePwd.getText().toString())) {
            AnimUtil.shakeView(context, etEnsurePwd);
            showToast("两次输入的密码不一致，请重新输入");
        } else {
            result = true;
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void requestRegist() {
        // The password is written into the entry right before each request, so a retry after a
        // failure sends the current text.
        thirdBindEntry.password = etPassword.getText().toString();
        final ThirdRegistOperator thirdRegistOperator = new ThirdRegistOperator(context);
        thirdRegistOperator.setParams(thirdBindEntry);
        thirdRegistOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean succ, Object data) {
                // On failure the operator shows its own message and the screen stays open for
                // another attempt.
                if (succ) {
                    showToast("注册成功");
                    App.getInstance().popClosePath(true, 1454);
                } else {
                    thirdRegistOperator.showResultInfo();
                }
            }
        });
    }

    @OnClick({R.id.btn_ok, R.id.iv_pwd_eye, R.id.iv_ensure_eye})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (checkInput()) {
                    requestRegist();
                }
                break;
            case R.id.iv_pwd_eye:
                // The selected state flips on each tap, and selected means the password is shown
                // as plain text.
                ivPwdEye.setSelected(ivPwdEye.isSelected() ? false : true);
                if (ivPwdEye.isSelected()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor is placed after the last character so editing continues at the end
                // after the display switch.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.iv_ensure_eye:
                ivEnsureEye.setSelected(ivEnsureEye.isSelected() ? false : true);
                if (ivEnsureEye.isSelected()) {
                    etEnsurePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etEnsurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The confirmation field gets the same cursor placement after its switch.
                etEnsurePwd.setSelection(etEnsurePwd.getText().length());
                break;
        }
    }
}
