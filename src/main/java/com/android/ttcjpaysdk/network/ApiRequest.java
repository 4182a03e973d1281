/*
 * Holds the URL, form parameters, headers and callback of one POST call and turns them into an
 * OkHttp request; execute hands the object to the shared HttpManager, which builds the request,
 * picks the callback and runs the call.
 */
package com.android.ttcjpaysdk.network;

import java.util.Map;

import okhttp3.Request;
import okhttp3.FormBody;

public class ApiRequest implements ApiRequestSpec {
    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;
    private BaseCallback callback;

    @Override
    public Request build() {
        // params must be set before build, since a null map fails here; each entry becomes one
        // URL-encoded form field.
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        for (String key : params.keySet()) {
            paramsBuilder.add(key, params.get(key));
        }
        FormBody encodedParams = paramsBuilder.build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(encodedParams)
                .tag(this);

        // Headers are optional: a null or empty map adds none.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry: headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        return requestBuilder.build();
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

    @Override
    public BaseCallback getCallback() {
        return this.callback;
    }

    @Override
    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute(boolean sync) {
        HttpManager.getInstance().execute(this, sync);
    }
}
