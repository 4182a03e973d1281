/*
 * Parses the response body as a JSON object and passes it to deliverJson; an empty body, malformed
 * JSON or a network failure each deliver the createErrorJson object instead.
 */
package com.android.ttcjpayhttpservicesdk;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObjectCallback extends JsonCallback {

    public JsonObjectCallback() {

    }

    @Override
    protected void parseBody(String body, HttpRequest httpRequest) {

        if (TextUtils.isEmpty(body)) {
            deliverResult(httpRequest);
            return;
        }
        JSONObject data = null;
        try {
            data = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // data stays null only when parsing threw, e.g. a body of "abc" falls back to the error
        // JSON.
        if (data == null) {
            deliverResult(httpRequest);
        } else {
            deliverJson(httpRequest, data);
        }
    }

    @Override
    protected void deliverResult(HttpRequest httpRequest) {
        deliverJson(httpRequest, createErrorJson());
    }


    public abstract void deliverJson(HttpRequest httpRequest, JSONObject jsonObject);
}
