/*
 * Builds trade_query's business content as a JSON string, with merchant_id added through
 * RequestParams.putIfSet. process_info and risk_info are put in only when non-null, so a missing
 * part drops its key instead of sending null.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business content of trade_query: which trade (merchant and process) and the device's risk info.
 */
public class TradeQueryRequest {
    public String merchantId;
    public ProcessInfo processInfo;
    public JSONObject riskInfo;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            RequestParams.putIfSet(json, "merchant_id", merchantId);
            if (processInfo != null) {
                json.put("process_info", RequestParams.ProcessInfoJson.of(processInfo));
            }
            if (riskInfo != null) {
                json.put("risk_info", riskInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a printed JSONException the string holds only what was put in before it.
        return json.toString();
    }
}
