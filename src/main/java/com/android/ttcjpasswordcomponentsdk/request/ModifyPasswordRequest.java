/*
 * Serializes a password change into a JSON string. Each of long_sid, merchant_id, old_password,
 * password, risk_info and secure_request_params is added only when its field is non-null.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPasswordRequest {

    public String oldPassword;
    public String password;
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

            if (oldPassword != null) {
                json.put("old_password", oldPassword);
            }

            if (password != null) {
                json.put("password", password);
            }

            // Requires riskInfo.deviceInfo to be set: RiskInfo.toJson dereferences it, and the
            // NullPointerException is not caught by the JSONException handler here. If a nested
            // toJson returns null, JSONObject.put drops the key.
            if (riskInfo != null) {
                json.put("risk_info", riskInfo.toJson());
            }

            if (secureParams != null) {
                json.put("secure_request_params", secureParams.toJson());
            }

            // Returns null when a JSONException is raised, so callers must handle a null body.
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
