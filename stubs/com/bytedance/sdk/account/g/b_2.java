// Stands in for the maker's account SDK signed-in user with its raw answer (short name b).
package com.bytedance.sdk.account.g;

import org.json.JSONObject;

public class b_2 extends com.bytedance.sdk.account.user.BaseUser {
    protected JSONObject raw = new JSONObject();

    /** Keeps the server's answer for the user (mobile, connects). */
    public void setRaw(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject b() {
        return raw;
    }

    public Long d() {
        return userId;
    }

    /** Whether this sign-in made the account. */
    public boolean f() {
        return newUser;
    }
}
