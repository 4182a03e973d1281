/*
 * Base OkHttp callback that recovers the originating HttpRequest from the request's tag and passes
 * raw outcomes to subclasses: a response body string goes to parseBody and a failure goes to
 * deliverResult. createErrorJson gives subclasses a fixed error object for the failure paths.
 */
package com.android.ttcjpayhttpservicesdk;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback implements okhttp3.Callback {

    public JsonCallback() {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory and closes it; the body is expected to be
        // non-null here.
        HttpRequest httpRequest = getCallbackFromRequest(response.request());
        parseBody(response.body().string(), httpRequest);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        HttpRequest httpRequest = getCallbackFromRequest(call.request());
        deliverResult(httpRequest);
    }

    /**
     * Returns null when the request is null or its tag is not an HttpRequest, so subclasses must
     * accept a null request.
     */
    protected HttpRequest getCallbackFromRequest(Request request) {
        if (request != null) {
            Object tag = request.tag();
            if (tag instanceof HttpRequest) {
                return (HttpRequest) tag;
            }
        }
        return null;
    }

    protected abstract void parseBody(@Nullable String body, HttpRequest httpRequest);

    protected abstract void deliverResult(HttpRequest httpRequest);

    protected JSONObject createErrorJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("error_code", -99);
            json.put("error_msg", "Network error, please try again");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
