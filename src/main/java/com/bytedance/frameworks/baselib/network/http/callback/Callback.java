/*
 * Declares the two outcomes of an OkHttp request: a failure with its exception, or a response.
 */
package com.bytedance.frameworks.baselib.network.http.callback;

import okhttp3.Request;
import okhttp3.Response;

public interface Callback {
    void onFailure(Request request, Exception e);

    void onResponse(Request request, Response response);
}
