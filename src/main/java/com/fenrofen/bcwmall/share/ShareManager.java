/*
 * Wraps the Umeng UMShareAPI for authorization checks, OAuth login and fetching platform user
 * info. initShareApi must run first, since every other method dereferences shareAPI, which starts
 * null. doOauthVerify and getPlatformInfo use the platform stored by setPlatform, while isAuthed
 * and isInstall take theirs as an argument.
 */
package com.fenrofen.bcwmall.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareManager {

    private UMShareAPI shareAPI = null;
    /**
     * Stays null until setPlatform is called, and doOauthVerify and getPlatformInfo pass it on as
     * is.
     */
    private SHARE_MEDIA platform;


    public void initShareApi(Activity mActivity) {
        shareAPI = UMShareAPI.get(mActivity);
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    //判断是否授权
    public boolean isAuthed(Activity activity, SHARE_MEDIA share_media) {
        return shareAPI.isAuthorize(activity, share_media);
    }

    //检查是否安装
    public boolean isInstall(Activity activity, SHARE_MEDIA share_media) {
        return shareAPI.isInstall(activity, share_media);
    }

    //授权登录
    public void doOauthVerify(Activity activity, UMAuthListener listener) {
        shareAPI.doOauthVerify(activity, platform, listener);
    }


    /**
     * Forwards the host activity's result unchanged to the SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public void getPlatformInfo(Activity activity, UMAuthListener mAuthListener) {
        shareAPI.getPlatformInfo(activity, platform, mAuthListener);
    }
}
