// Stands in for the pay SDK's bridge to Alipay and WeChat Pay: no payment happens, the result is "cancelled" (104).
package com.android.ttcjpaysdk.ttcjpaythirdpartypayment;

import android.content.Context;

import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;

import org.json.JSONObject;

public class TTCJPayThirdPartyPayment {
    private final JSONObject params;

    public TTCJPayThirdPartyPayment(Context context, String merchantCode, String appId, JSONObject params, Object listener) {
        this.params = params;
    }

    public void pay() {
        ThirdPartyPaymentManager.getInstance().setPayParams(params);
        CJPayApi.getInstance().setResultCode(104);
    }
}
