/*
 * Serializes a password check into a JSON string. long_sid, merchant_id, password, sms_code,
 * risk_info and secure_request_params are each added only when non-null, so password and SMS code
 * can be sent together or alone.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证密码
 */
public class VerifyPasswordRequest {

    public String password;
    public String smsCode;
    public String longSid;
    public String merchantId;
    public RiskInfo riskInfo;
    public SecureParams secureParams;
    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            if (longSid != null) {
                json.put("long_sid", longSid);
            }

            if (merchantId != null) {
                json.put("merchant_id", merchantId);
            }

            if (password != null) {
                json.put("password", password);
            }
            if (smsCode != null) {
                json.put("sms_code", smsCode);
            }

            // riskInfo.deviceInfo must be non-null, because RiskInfo.toJson dereferences it and
            // that NullPointerException is not caught here.
            if (riskInfo != null) {
                json.put("risk_info", riskInfo.toJson());
            }
            if (secureParams != null) {
                json.put("secure_request_params", secureParams.toJson());
            }
            // Returns null when a JSONException is raised.
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
