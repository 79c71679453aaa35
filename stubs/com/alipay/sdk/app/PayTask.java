package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment task (a billing service, which can't be had). It takes no
 * money and answers unpaid ("4000") unless a test's own call to setResultStatus says otherwise.
 */
public class PayTask {
    private static volatile String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status that payV2 answers from now on. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public String getVersion() {
        return "stand-in";
    }

    /**
     * Sends nothing and shows no screen; the real payV2 blocks while the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = resultStatus;
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "not paid (stand-in)");
        return result;
    }
}
