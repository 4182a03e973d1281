/*
 * Serializes a password risk check into a JSON string. long_sid, merchant_id, password, risk_info
 * and secure_request_params each appear only when the field is non-null.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码风控
 */
public class PasswordRiskRequest {

    public String password;
    public String longSid;
    public String merchantId;

    public RiskInfo riskInfo;

    public SecureParams secureParams;

    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            if (this.longSid != null) {
                json.put("long_sid", this.longSid);
            }

            if (this.merchantId != null) {
                json.put("merchant_id", this.merchantId);
            }

            if (this.password != null) {
                json.put("password", this.password);
            }

            // riskInfo.deviceInfo must be non-null, since RiskInfo.toJson dereferences it without
            // a check. A nested toJson that returns null makes put drop the key.
            if (this.riskInfo != null) {
                json.put("risk_info", this.riskInfo.toJson());
            }

            if (this.secureParams != null) {
                json.put("secure_request_params", this.secureParams.toJson());
            }

            // Returns null when a JSONException is raised.
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


}
