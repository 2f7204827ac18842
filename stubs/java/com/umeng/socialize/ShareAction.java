// Stand-in for the Umeng share SDK's share request (SDK not served): hands the share to the platform's app when it is installed, without a network.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The platform's app answers on the main thread: a share handed to an installed app reports a
     * result (WeChat reports every hand-off so), else an error.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        final boolean installed = target != null && UMShareAPI.get(activity).isInstall(activity, target);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(target);
            if (media == null) {
                callback.onError(target, new Throwable("no media to share"));
            } else if (installed) {
                callback.onResult(target);
            } else {
                callback.onError(target, new Throwable(target + " is not installed"));
            }
        });
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        listener = listeners.length > 0 ? listeners[0] : null;
        return this;
    }

    /** Without a share board, the share goes to the first platform of the display list. */
    public void open() {
        if (displayList != null && displayList.length > 0) {
            platform = displayList[0];
        }
        share();
    }
}
