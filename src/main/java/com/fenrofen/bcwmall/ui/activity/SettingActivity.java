/*
 * Shows the settings screen: app version, current image cache size, and a logout button only when
 * a user is logged in. onCreate sets the layout, binds views, then fills title and data, in that
 * order because initData writes into the bound TextViews. One click handler routes four ids: the
 * service center route, a confirm dialog that clears caches, a web page, and a confirm dialog that
 * logs out and closes the screen.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.utils.SystemUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.LogoutEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.GlideCacheUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.AskPop;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/bcwmall/appSettings", extras = RouterExtras.EXTRA_COMMON)
public class SettingActivity extends BaseImmersionBarActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_kb)
    TextView tvKb;

    @BindView(R.id.btn_logout)
    TextView btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.title_setting);
    }

    private void initData() {
        // The version name is the single argument of the label_version_name format string.
        tvVersion.setText(getString(R.string.label_version_name, SystemUtils.getVersionName((Context) this)));
        tvKb.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        // A GONE view cannot be clicked, so the btn_logout branch below is reachable only when a
        // user was logged in as the screen was created.
        btnLogout.setVisibility(App.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_service_center, R.id.ll_clear, R.id.ll_about_us, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service_center:
                ARouter.getInstance().build("/bcwmall/serviceCenter")
                        .navigation();
                break;
            case R.id.ll_clear:
                // Nothing is cleared until the user confirms; cancel leaves everything as it was.
                final AskPop pop = new AskPop(this, "确定清除缓存？");
                pop.show();
                pop.setOnButtonClickListner(new AskPop.OnButtonClickListner() {
                    @Override
                    public void confirm() {
                        // Clears both the Unicorn cache and the Glide image caches before
                        // reporting success with a toast.
                        Unicorn.clearCache();
                        GlideCacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                        CommonUtil.showToast(SettingActivity.this, R.string.aready_clear_cache);

                        // The size label is re-read 200 ms after the clear calls rather than right
                        // away; SettingActivity.this is needed because plain this would be the
                        // listener.
                        handler.postDelayed(() -> tvKb.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this)), 200);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_about_us:
                ActionUtil.goWeb("act/about");
                break;
            case R.id.btn_logout:
                final AskPop dPop = new AskPop(this, "确定退出登录？");
                dPop.show();
                dPop.setOnButtonClickListner(new AskPop.OnButtonClickListner() {
                    @Override
                    public void confirm() {
                        // Posts LogoutEvent for other subscribers, then clears the stored login
                        // through Cookie, shows a toast and leaves through the parent class's back
                        // handling.
                        EventBus.getDefault().post(new LogoutEvent());
                        Cookie.getInstance().logout();
                        CommonUtil.showToast(SettingActivity.this, R.string.login_out_success);
                        SettingActivity.super.onBackPressed();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }
}
