// Stands in for the maker's HTTP client view of a request about to be sent.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.a.c;

public class PreRequest {
    private final c request;

    public PreRequest(c request) {
        this.request = request;
    }

    public String getUrl() {
        return request.b();
    }

    public String getMethod() {
        return request.a();
    }
}
