/*
 * Builds the update_paytype_rank request body with the same helpers as RequestParams. Empty
 * strings are left out, and common_params and process_info only appear when their objects are set.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business content of update_paytype_rank: the pay type the user chose, so the server puts it
 * first next time.
 */
public class RankUpdateParams {
    public String merchantId;
    public String appId;
    public JSONObject commonParams;
    public String version;
    public ProcessInfo processInfo;
    public String payType;
    public String extraParams;

    /**
     * With only payType "wx" set, this returns {"pay_type":"wx"}. A JSONException is printed, and
     * the keys written before it are still returned.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            RequestParams.putIfSet(json, "merchant_id", merchantId);
            RequestParams.putIfSet(json, "app_id", appId);
            if (commonParams != null) {
                json.put("common_params", commonParams);
            }
            RequestParams.putIfSet(json, "version", version);
            if (processInfo != null) {
                json.put("process_info", RequestParams.ProcessInfoJson.of(processInfo));
            }
            RequestParams.putIfSet(json, "pay_type", payType);
            // extraParams is sent as a plain string under exts.
            RequestParams.putIfSet(json, "exts", extraParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
