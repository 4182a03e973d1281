// Stands in for the pay SDK's third-party payment state: keeps the last payment's params; a query answers "cancelled".
package com.android.ttcjpaysdk.ttcjpaythirdpartypayment;

import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;

import org.json.JSONObject;

public class ThirdPartyPaymentManager {
    private static final ThirdPartyPaymentManager INSTANCE = new ThirdPartyPaymentManager();

    private JSONObject payParams;

    public static ThirdPartyPaymentManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getPayParams() {
        return payParams;
    }

    void setPayParams(JSONObject payParams) {
        this.payParams = payParams;
    }

    public void queryPayResult(JSONObject payParams) {
        CJPayApi.getInstance().setResultCode(104);
    }
}
