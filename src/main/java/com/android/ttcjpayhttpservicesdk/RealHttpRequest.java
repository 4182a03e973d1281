/*
 * Turns the stored URL, params and headers into a POST request with a form-encoded body, tags that
 * request with this object so callbacks can find it again, and runs itself through the shared
 * HttpClient.
 */
package com.android.ttcjpayhttpservicesdk;

import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

public class RealHttpRequest implements HttpRequest {

    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;
    private JsonCallback callback;

    public RealHttpRequest() {
    }

    @Override
    public Request buildRequest() {
        FormBody.Builder builder = new FormBody.Builder();

        // params must be non-null; an empty map gives an empty form body.
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }

        FormBody formBody = builder.build();

        // Tagging with this is what lets JsonCallback.getCallbackFromRequest cast the tag back to
        // an HttpRequest.
        Request.Builder newReq = new Request.Builder().url(url).post(formBody).tag(this);
        if (headers != null && headers.size() > 0) {
            Set<Map.Entry<String, String>> entries = headers.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // addHeader appends, so each map entry becomes its own header line; a null or
                // empty map adds none.
                newReq.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return newReq.build();
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public JsonCallback getCallback() {
        return callback;
    }

    public void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

    public void execute(boolean sync) {
        HttpClient.getInstance().execute(this, sync);
    }


}
