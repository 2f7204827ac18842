/*
 * Wraps the Umeng social API for login and sharing. initShareApi must run first, because every
 * other method calls the shareAPI field and would throw NullPointerException while it is null.
 * doOauthVerify and getPlatformInfo use the platform stored by setPlatform, while isAuthed and
 * isInstall take their platform as an argument.
 */
package com.fenrofen.bcwmall.widget.manager;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享的封装
 */

public class UmengShareManager {

    private UMShareAPI shareAPI = null;
    private SHARE_MEDIA platform;

    public UmengShareManager() {
    }

    /**
     * 初始化友盟分享api
     */
    public void initShareApi(Activity activity) {
        // Both the stored reference and the config call come from UMShareAPI.get for the same
        // activity.
        shareAPI = UMShareAPI.get(activity);
        // 新浪配置
        UMShareConfig config = new UMShareConfig();
        // With this flag, fetching user info asks for authorization first.
        config.isNeedAuthOnGetUserInfo(true);
        config.setSinaAuthType(1);
        UMShareAPI.get(activity).setShareConfig(config);
    }

    /**
     * 设置platform
     *
     * @param platform 分享平台
     */
    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }


    public boolean isAuthed(Activity activity, SHARE_MEDIA platform) {
        return shareAPI.isAuthorize(activity, platform);
    }

    /*** 判断平台是否安装*/
    public boolean isInstall(Activity activity, SHARE_MEDIA sharemedia){
        return shareAPI.isInstall(activity,sharemedia);
    }

    public void doOauthVerify(Activity activity, UMAuthListener umAuthListener) {
        shareAPI.doOauthVerify(activity, platform, umAuthListener);
    }

    /**
     * Must be called from the hosting activity's onActivityResult so Umeng can finish the
     * authorization flow it started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public void getPlatformInfo(Activity activity, UMAuthListener authListener) {
        shareAPI.getPlatformInfo(activity, platform, authListener);
    }
}
