/*
 * Accumulates key-value pairs in a JSONObject through chainable put calls; a put that throws
 * JSONException is logged and its key removed.
 */
package com.bytedance.mediachooser.common;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraParams {
    private JSONObject json = new JSONObject();

    public ExtraParams put(String key,Object value){
        try {
            json.put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
            json.remove(key);
        }
        return this;
    }

    public JSONObject getJson(){
        return json;
    }
}
