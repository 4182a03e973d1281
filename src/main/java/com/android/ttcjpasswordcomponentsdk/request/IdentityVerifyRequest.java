/*
 * Serializes an identity check into a JSON string with long_sid, name, identity_code and
 * merchant_id. Each key is written only when its field is non-null, so an empty request serializes
 * to "{}".
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class IdentityVerifyRequest {

    public String merchantId;
    public String name;
    public String identityCode;
    public String longSid;

    /**
     * Returns null instead of throwing when JSONObject.put raises JSONException.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            if (longSid != null) {
                json.put("long_sid", longSid);
            }

            if (name != null) {
                json.put("name", name);
            }

            if (identityCode != null) {
                json.put("identity_code", identityCode);
            }
            if (merchantId != null) {
                json.put("merchant_id", merchantId);
            }

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
