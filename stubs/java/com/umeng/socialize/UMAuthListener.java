// Stand-in for the Umeng share SDK's sign-in callback (SDK not served).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMAuthListener {

    int ACTION_AUTHORIZE = 0;
    int ACTION_GET_PROFILE = 2;

    void onCancel(SHARE_MEDIA platform, int action);
}
