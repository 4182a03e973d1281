// Stands in for the React plugin bridge's result: a code (1 for yes, 0 for no) and the data a plugin call answers with.
package com.bytedance.react.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginResult {
    private int resultCode;
    private final JSONObject data = new JSONObject();

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getData() {
        return data;
    }
}
