// Stands in for the maker's HTTP client interceptor: onRequest may replace the request, onResponse may
// throw to turn an answer into a failure.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.a.c;
import com.bytedance.retrofit2.v;

public interface Interceptor {
    c onRequest(c request);

    void onResponse(c request, v response) throws Exception;
}
