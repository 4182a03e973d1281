/*
 * Adapts OkHttp's callback into two hooks: a response hands its body text to onBody, a failure
 * reaches onNoBody, and both receive the request spec recovered from the request tag.
 */
package com.android.ttcjpaysdk.network;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full whatever the HTTP status, so error responses also reach onBody;
        // reading consumes the body.
        onBody(response.body().string(), extractCallback(response.request()));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        onNoBody(extractCallback(call.request()));
    }

    /**
     * Returns null when the request is null or its tag is not an ApiRequestSpec, for example an
     * untagged request.
     */
    protected ApiRequestSpec extractCallback(Request request) {
        if (request != null) {
            Object tagObj = request.tag();
            if (tagObj instanceof  ApiRequestSpec) {
                return (ApiRequestSpec) tagObj;
            }
        }
        return null;
    }

    /**
     * Fallback payload with error_code -99 and a fixed message, for subclasses that need a body
     * when none arrived.
     */
    protected JSONObject createErrorJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("error_code", -99);
            obj.put("error_msg", "Network error, please try again");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    protected abstract void onBody(@Nullable String bodyString, ApiRequestSpec request);
    protected abstract void onNoBody(ApiRequestSpec request);
}
