// Stand-in for the Qiyu customer-service SDK (SDK not served): no chat service is reached; it keeps the visitor and records each consult request instead of opening the chat.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static UnicornImageLoader imageLoader;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;
    private static ConsultSource lastSource;

    public static void init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader loader) {
        options = ysfOptions;
        imageLoader = loader;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastSource = source;
    }

    /** The last consult request, as the chat screen would have received it. */
    public static ConsultSource getLastSource() {
        return lastSource;
    }

    public static void clearCache() {
        lastSource = null;
    }
}
