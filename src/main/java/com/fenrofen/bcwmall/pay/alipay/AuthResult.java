/*
 * Parses an auth reply map into three values. resultStatus is copied straight from the map, while
 * result_code and user_id are picked out of the key=value pairs in the "result" string.
 */
package com.fenrofen.bcwmall.pay.alipay;

import java.util.Map;

/**
 * The map AuthTask.authV2 returns. Its "result" is "key=value" pairs joined with "&", among them
 * result_code ("200" = authorised) and user_id; removeBrackets strips the quotes around a value.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        // The map must have a "result" entry, because it is split without a null check.
        for (String pair : rawResult.get("result").split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            // Splits at the first '=' only, so a later '=' stays in the value. For example,
            // user_id="20" gives key user_id and value "20" with its quotes, or 20 when
            // removeBrackets is true.
            String value = pair.substring(i + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, i);
            // Any other key is ignored. If a key repeats, its last value is kept.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("user_id")) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }
}
