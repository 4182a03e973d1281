// Stands in for the maker's monitor SDK header helper (short name c): the app and device fields of a report header.
package com.bytedance.article.common.a;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    private static Context appContext;

    public static void a(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void a(JSONObject header, Context context) {
        try {
            header.put("package_name", context.getPackageName());
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("device_model", Build.MODEL);
        } catch (JSONException e) {
        }
    }
}
