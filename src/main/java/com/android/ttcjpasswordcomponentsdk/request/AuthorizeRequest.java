/*
 * Serializes an authorization request into a JSON string using the same keys and rules as
 * AuthorizeAppRequest. The three string fields are written only when non-null, and authorize_item
 * is always present, as 0 if never set.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权
 */
public class AuthorizeRequest {

    public String merchantId;
    public int authorizeItem;
    public String longSid;
    public String merchantAppId;

    /**
     * Returns null if a JSONException is raised, so callers must check for a null body.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();

        try {
            if (this.longSid != null) {
                json.put("long_sid", this.longSid);
            }
            json.put("authorize_item", this.authorizeItem);
            if (this.merchantId != null) {
                json.put("merchant_id", this.merchantId);
            }
            if (this.merchantAppId != null) {
                json.put("merchant_app_id", this.merchantAppId);
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
