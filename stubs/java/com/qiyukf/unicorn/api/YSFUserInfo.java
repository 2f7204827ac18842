// Stand-in for the Qiyu customer-service SDK's visitor identity (SDK not served).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    /** The visitor's details as a JSON array string. */
    public String data;
}
