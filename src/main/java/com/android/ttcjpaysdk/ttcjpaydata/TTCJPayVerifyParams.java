/*
 * Serializes the encryption settings into a JSON object whose keys match the fields; a
 * JSONException is only printed, and the object built up to that point is still returned.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * How the secured fields of a request are encrypted (sent as secure_request_params).
 */
public class TTCJPayVerifyParams {
    public int version;
    public int type1;
    public int type2;
    public ArrayList<String> fields = new ArrayList<>();

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("type1", type1);
            json.put("type2", type2);
            // Wrapping the list in a JSONArray sends fields as an array of strings.
            json.put("fields", new JSONArray(fields));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
