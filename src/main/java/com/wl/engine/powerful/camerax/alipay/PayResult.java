/*
 * Copies two status entries out of a result map once, at construction; the fields cannot change
 * afterwards.
 */
package com.wl.engine.powerful.camerax.alipay;

import java.util.Map;

/**
 * 支付宝 SDK 返回结果；resultStatus "9000" 为成功。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and a map lacking either key also yields null for
        // that field.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
