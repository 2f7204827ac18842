/*
 * Listens for the result of the share offered right after joining a draw. Only a completed share
 * does anything: it calls requestShareDraw on the activity to report the share and refresh the
 * page. Start, error and cancel are ignored.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class PartShareListener implements UMShareListener {

    final LotDetailActivity activity;
    PartShareListener(LotDetailActivity lotDetailActivity) {
        this.activity = lotDetailActivity;
    }
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.requestShareDraw();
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
