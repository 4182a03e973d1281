// Stands in for the maker's settings SDK: SettingsData under its short name (com.bytedance.news.common.settings.api.d).
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class d extends SettingsData {
    public d(JSONObject appSettings, JSONObject localSettings) {
        super(appSettings, localSettings);
    }

    /** The app settings. */
    public JSONObject a() { return getAppSettings(); }

    /** The local (default) settings. */
    public JSONObject b() { return getLocalSettings(); }

    /** The token. */
    public String c() { return getToken(); }
}
