/*
 * Serializes a trade confirm request into the JSON string the cashier sends. It also supplies
 * putIfSet and ProcessInfoJson, which RankUpdateParams and TTCJPayCardCheckParams reuse for the
 * same keys. Each field maps to one snake_case key and nested objects are built on the spot. The
 * result is always a JSON object string, "{}" when nothing is set.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business content of a trade confirm (or pay type change): the merchant, the process, the bank card
 * chosen, and what the user gave (encrypted password, SMS code, the password step's token). Unset
 * fields are left out.
 */
public class RequestParams {
    public String method;
    public String merchantId;
    public String appId;
    public JSONObject commonParams;
    public ProcessInfo processInfo;
    public String pwd;
    public String pwdType;
    public TTCJPayVerifyParams verifyParams;
    public String smsCode;
    public String verifyType;
    public String token;
    public String cardNo;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            putIfSet(json, "method", method);
            putIfSet(json, "merchant_id", merchantId);
            putIfSet(json, "app_id", appId);
            if (commonParams != null) {
                json.put("common_params", commonParams);
            }
            if (processInfo != null) {
                json.put("process_info", ProcessInfoJson.of(processInfo));
            }
            putIfSet(json, "pwd", pwd);
            putIfSet(json, "pwd_type", pwdType);
            if (verifyParams != null) {
                // The verify parameters serialize themselves and are nested under
                // secure_request_params.
                json.put("secure_request_params", verifyParams.toJson());
            }
            putIfSet(json, "sms_code", smsCode);
            putIfSet(json, "verify_type", verifyType);
            putIfSet(json, "token", token);
            // The card number is wrapped as {"card_item":{"card_no":...}}, and the whole item is
            // dropped when cardNo is empty.
            if (!TextUtils.isEmpty(cardNo)) {
                json.put("card_item", new JSONObject().put("card_no", cardNo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Skips both null and "" values, so setting a field to "" removes its key from the request.
     */
    static void putIfSet(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    static class ProcessInfoJson {
        static JSONObject of(ProcessInfo processInfo) throws JSONException {
            JSONObject json = new JSONObject();
            // These three are written without the empty check, so an empty process_id still goes
            // out as "".
            json.put("create_time", processInfo.create_time);
            json.put("process_id", processInfo.process_id);
            json.put("process_info", processInfo.process_info);
            return json;
        }
    }
}
