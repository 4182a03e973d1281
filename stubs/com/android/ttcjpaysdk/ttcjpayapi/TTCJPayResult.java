// Stands in for the pay SDK's result type: the code the cashier ends with and the data it hands back.
package com.android.ttcjpaysdk.ttcjpayapi;

import java.util.Map;

public class TTCJPayResult {
    public static final int TT_CJ_PAY_RESULT_SUCCEED = 0;
    public static final int TT_CJ_PAY_RESULT_CANCEL = 104;

    private final int code;
    private final Map<String, String> callBackInfo;

    public TTCJPayResult(int code, Map<String, String> callBackInfo) {
        this.code = code;
        this.callBackInfo = callBackInfo;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getCallBackInfo() {
        return callBackInfo;
    }
}
