/*
 * Share listener used by ShareCallBack. On a completed share it reaches the activity through the
 * callback and calls requestShareDraw, which reports the share and refreshes the page on success.
 * Start, error and cancel do nothing.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCallBackListener implements UMShareListener {

    final ShareCallBack callBack;

    ShareCallBackListener(ShareCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        callBack.activity.requestShareDraw();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        //分享失败的回调
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        //分享取消的回调
    }
}
