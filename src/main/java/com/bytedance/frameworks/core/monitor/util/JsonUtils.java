/*
 * Checks that a JSON array has elements or that a JSON object has keys, and treats null as having
 * none.
 */
package com.bytedance.frameworks.core.monitor.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    public static boolean hasItems(JSONArray array) {
        return array != null && array.length() > 0;
    }

    public static boolean hasKeys(JSONObject object) {
        return object != null && object.length() > 0;
    }
}
