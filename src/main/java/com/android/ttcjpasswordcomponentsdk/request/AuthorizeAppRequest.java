/*
 * Serializes an authorization request into a JSON string. long_sid, merchant_id and
 * merchant_app_id are written only when non-null. authorize_item is always written, and it is 0 if
 * never set.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权
 */
public class AuthorizeAppRequest {

    public String longSid;
    public String merchantId;
    public int authorizeItem;
    public String merchantAppId;

    /**
     * Returns null instead of throwing if JSONObject.put raises JSONException, so callers must
     * handle a null body.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            if (longSid != null) {
                json.put("long_sid", longSid);
            }

            json.put("authorize_item", authorizeItem);
            if (merchantId != null) {
                json.put("merchant_id", merchantId);
            }
            if (merchantAppId != null) {
                json.put("merchant_app_id", merchantAppId);
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
