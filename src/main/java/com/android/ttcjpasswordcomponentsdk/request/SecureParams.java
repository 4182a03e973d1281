/*
 * Holds the secure request parameters and serializes them as a JSON object with version, type1,
 * type2 and a fields array. The numbers read 0 until set.
 */
package com.android.ttcjpasswordcomponentsdk.request;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密参数
 */
public class SecureParams implements Serializable {

    /**
     * 版本号
     */
    public int version;

    public int type1;

    public int type2;

    /**
     * Starts as an empty list, so toJson writes [] rather than dropping the key when nothing was
     * added.
     */
    public ArrayList<String> fields = new ArrayList<String>();

    /**
     * Returns null when a JSONException is raised; request classes then drop their
     * secure_request_params key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("type1", type1);
            json.put("type2", type2);
            json.put("fields", toJsonArray(fields));
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the list into a JSONArray in the same order.
     */
    private JSONArray toJsonArray(ArrayList<String> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i));
        }
        return array;
    }
}
