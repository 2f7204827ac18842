/*
 * Settings screen whose rows open the password reset screen or the bundled about page in
 * WebActivity. After a confirmation dialog, another row logs the user out by clearing the token
 * and account and posting LoginOutEvent.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.LoginOutEvent;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;

import de.greenrobot.event.EventBus;

public class SettingsActivity extends BaseCustomBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolbarTitle("设置");
    }

    @OnClick(R.id.modify_pw_layout)
    void onClickPW(View view) {
        Intent intent = new Intent(SettingsActivity.this,
                ResetPasswordActivity.class);
        // ResetPasswordActivity is started with mode "reset", and this screen finishes, so leaving
        // that screen does not come back to settings.
        intent.putExtra("mode", "reset");
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.clear_cache_layout)
    void onClickClear(View view) {
    }

    @OnClick(R.id.about_layout)
    void onClickAbout(View view) {
        Intent about = new Intent(SettingsActivity.this, WebActivity.class);
        about.putExtra("web_title", "关于我们");
        // WebActivity receives the title and the asset page address under the web_title and
        // web_url keys.
        about.putExtra("web_url", "file:///android_asset/web/web_help/about.html");
        startActivity(about);
    }

    /**
     * Same session reset as in ResetPasswordActivity, but this screen only finishes instead of
     * opening AccountActivity.
     */
    private void doExitLogin(){
        App.getInstance().setToken("");
        App.getInstance().setAccount(new AccountInfo());
        EventBus.getDefault().post(new LoginOutEvent());
        finish();
    }

    @OnClick(R.id.exit_login_layout)
    void onClickExitLogin(View view) {
            showTipDialog("确认退出登录吗？", new BaseFragmentListener() {
                @Override
                public void onCallBack(Object object) {
                    // Only a Boolean true from the dialog logs out; false, null or any other type
                    // leaves the session as it is.
                    if (object instanceof Boolean) {
                        if ((Boolean) object) {
                            doExitLogin();
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    // Popping inclusively removes the tip_dialog_fragment back-stack entry
                    // together with anything added above it.
                    fragmentManager.popBackStack("tip_dialog_fragment", android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            });
    }

}
