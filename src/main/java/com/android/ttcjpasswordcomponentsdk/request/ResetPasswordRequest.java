/*
 * Serializes a password reset into a JSON string. merchant_id, merchant_app_id, mobile and
 * sms_code are written only when non-null, while service is always written and defaults to
 * "reset_pwd".
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */
public class ResetPasswordRequest {

    public String merchantId;
    public String merchantAppId;
    public String mobile;
    public String smsCode;
    public String service = "reset_pwd";

    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            if (this.merchantId != null) {
                json.put("merchant_id", this.merchantId);
            }
            if (this.merchantAppId != null) {
                json.put("merchant_app_id", this.merchantAppId);
            }
            if (this.mobile != null) {
                json.put("mobile", this.mobile);
            }
            if (this.smsCode != null) {
                json.put("sms_code", this.smsCode);
            }
            // Written without a null check. If service is set to null, JSONObject.put removes the
            // key, so the body simply omits it.
            json.put("service", this.service);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
