// Part of the AppLog SDK stand-in: a Bundle's entries as event params.
package com.ss.android.common.applog;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleJson {
    public static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException ignore) {
                }
            }
        }
        return json;
    }
}
