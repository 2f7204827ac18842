/*
 * Shares a mini-program card to WeChat through the Umeng social SDK. The checks run in order:
 * without WeChat installed a toast is shown and nothing else happens; with no thumbnail image the
 * listener, if given, gets an error. Only then is the card built and handed to a ShareAction that
 * reports back to the same listener.
 */
package com.fenrofen.bcwmall.utils;

import android.app.Activity;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.config.Constants;

/**
 * 小程序分享
 */
public class MinShareUtil {

    public static void share(Activity activity, UMImage umImage, String title, String content, String thumb, UMShareListener listener) {
        UMShareAPI api = UMShareAPI.get(activity);

        // Returning here means a missing WeChat produces only the toast, never a listener
        // callback.
        if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            CommonUtil.showToast(activity, R.string.msg_wechat_not_install);
            return;
        }

        if (umImage == null) {

            if (listener != null) {
                listener.onError(SHARE_MEDIA.WEIXIN, new Throwable("umImage is null"));
            }

            return;
        }
        // 测试环境下分享小程序测试版
        if (Constants.ENVP.equals("https://preapi3.shop.example/") && Constants.ENVJ.equals("https://test2.shop.example/")) {
            // Runs only when both Constants base URLs equal this exact pair; for any other pairing
            // this method leaves the test switch alone.
            Config.setMiniTest();
        }

        UMMin umMin = new UMMin("https://m.shop.example/home/index");
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        umMin.setThumb(umImage);
        umMin.setTitle(title);
        umMin.setDescription(content);
        umMin.setPath(thumb);

        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .share();
    }
}
