// Stands in for the maker's account token SDK monitor callback (short name h).
package com.ss.android.account.token;

import org.json.JSONObject;

public interface h {
    void a(String appName, JSONObject category, JSONObject metric);
}
