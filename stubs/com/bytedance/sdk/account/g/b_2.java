// Stands in for the maker's account SDK signed-in user with its raw answer (short name b).
package com.bytedance.sdk.account.g;

import org.json.JSONObject;

public class b_2 extends com.bytedance.sdk.account.user.BaseUser {
    protected JSONObject raw = new JSONObject();
    public String merchantId = "";

    /** Keeps the server's answer for the user (mobile, connects, merchant). */
    public void setRaw(JSONObject raw) {
        this.raw = raw;
        this.merchantId = raw.optString("merchant_id", merchantId);
    }

    public JSONObject b() {
        return raw;
    }

    public Long d() {
        return userId;
    }

    public String f() {
        return merchantId;
    }
}
