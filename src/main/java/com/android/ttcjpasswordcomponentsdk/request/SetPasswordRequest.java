/*
 * Serializes a set-password call into a JSON string. method, service and pwd_level are always
 * written, from their defaults unless changed. long_sid, merchant_id, bind_card_id, pwd,
 * pwd_confirm, risk_info and secure_request_params appear only when non-null.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码
 */
public class SetPasswordRequest {

    public String method = "cashdesk.wap.user.setpwd";
    public String longSid;
    public String merchantId;
    public String service = "set_pwd_no_open_account";
    public String bindCardId;
    public String pwd;
    public String pwdConfirm;
    public String pwdLevel = "2";

    public RiskInfo riskInfo;

    public SecureParams secureParams;

    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            // Written without a null check. Setting method, service or pwdLevel to null makes put
            // remove that key rather than write null.
            json.put("method", method);
            if (longSid != null) {
                json.put("long_sid", longSid);
            }

            if (merchantId != null) {
                json.put("merchant_id", merchantId);
            }

            json.put("service", service);
            if (bindCardId != null) {
                json.put("bind_card_id", bindCardId);
            }

            if (pwd != null) {
                json.put("pwd", pwd);
            }

            if (pwdConfirm != null) {
                json.put("pwd_confirm", pwdConfirm);
            }
            json.put("pwd_level", pwdLevel);


            // riskInfo.deviceInfo must be set, since RiskInfo.toJson dereferences it without a
            // check.
            if (riskInfo != null) {
                json.put("risk_info", riskInfo.toJson());
            }
            if (secureParams != null) {
                json.put("secure_request_params", secureParams.toJson());
            }

            // Returns null when a JSONException is raised, so callers must check for a null body.
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
