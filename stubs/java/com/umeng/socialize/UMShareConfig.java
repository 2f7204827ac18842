// Stand-in for the Umeng share SDK's per-platform settings (SDK not served): holds the values, nothing reads them.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;
    private int sinaAuthType;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
        this.needAuthOnGetUserInfo = needAuthOnGetUserInfo;
        return this;
    }

    public UMShareConfig setSinaAuthType(int sinaAuthType) {
        this.sinaAuthType = sinaAuthType;
        return this;
    }
}
