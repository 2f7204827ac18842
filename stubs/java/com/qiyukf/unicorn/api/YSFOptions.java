// Stand-in for the Qiyu customer-service SDK's start-up options (SDK not served).
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public UnicornGifImageLoader gifImageLoader;
}
