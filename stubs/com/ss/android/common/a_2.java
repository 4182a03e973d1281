// Stands in for the maker's common SDK API result check (short name a).
package com.ss.android.common;

import org.json.JSONObject;

public class a_2 {
    /** True when the API answer says "success" in its message. */
    public static boolean b(JSONObject json) {
        return json != null && "success".equals(json.optString("message"));
    }
}
