/*
 * Turns a response body into a JSONObject for onJsonBody, substituting the object from
 * createErrorJson when the body is empty or not a JSON object, so onJsonBody always receives a
 * non-null object.
 */
package com.android.ttcjpaysdk.network;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback extends BaseCallback {
    @Override
    protected void onBody(String bodyString, ApiRequestSpec request) {
        if (TextUtils.isEmpty(bodyString)) {
            onNoBody(request);
            return;
        }

        JSONObject jsonObject = null;
        try {
            // A body such as [1,2] or plain text throws here and ends in the error object.
            jsonObject = new JSONObject(bodyString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            onJsonBody(request, jsonObject);
        } else {
            onNoBody(request);
        }
    }

    @Override
    protected void onNoBody(ApiRequestSpec request) {
        onJsonBody(request, createErrorJson());
    }

    public abstract void onJsonBody(ApiRequestSpec request, JSONObject json);
}
