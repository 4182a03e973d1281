/*
 * Contract for a configurable request that builds its OkHttp Request, carries its JsonCallback and
 * can run itself synchronously or asynchronously.
 */
package com.android.ttcjpayhttpservicesdk;

import java.util.Map;

import okhttp3.Request;

public interface HttpRequest {
    Request buildRequest();

    void setHeaders(Map<String, String> headers);

    void setParams(Map<String, String> params);

    void setUrl(String url);

    JsonCallback getCallback();

    void setCallback(JsonCallback callback);

    void execute(boolean sync);
}
