package com.fenrofen.bcwmall.pay.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns; resultStatus "9000" = paid, "8000" = being confirmed.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
