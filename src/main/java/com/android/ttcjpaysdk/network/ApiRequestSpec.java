/*
 * Contract for a configurable request: setters fill in URL, parameters, headers and callback,
 * build makes the OkHttp request, and execute sends it.
 */
package com.android.ttcjpaysdk.network;

import java.util.Map;

import okhttp3.Request;

public interface ApiRequestSpec {
    void setParams(Map<String, String> params);

    void setHeaders(Map<String, String> headers);

    void setCallback(BaseCallback callback);

    BaseCallback getCallback();

    void setUrl(String url);

    Request build();

    void execute(boolean sync);
}
