/*
 * Takes only the resultStatus entry from the raw result map; a null map leaves the status null.
 */
package com.lemon.accountagent.alipay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果；resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
