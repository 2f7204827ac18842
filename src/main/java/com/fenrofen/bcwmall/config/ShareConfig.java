package com.fenrofen.bcwmall.config;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The platforms the share board offers.
 */
public class ShareConfig {
    public static SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
}
