// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.api.SettingsData): one fetched settings payload.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class SettingsData {
    private final JSONObject appSettings;
    private final JSONObject localSettings;
    private String token;

    public SettingsData(JSONObject appSettings, JSONObject localSettings) {
        this.appSettings = appSettings;
        this.localSettings = localSettings;
    }

    public JSONObject getAppSettings() { return appSettings; }

    public JSONObject getLocalSettings() { return localSettings; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }
}
