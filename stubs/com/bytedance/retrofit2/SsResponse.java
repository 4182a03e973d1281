// Stands in for the maker's HTTP client response under its other name (see v).
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Response;

public class SsResponse<T> extends v<T> {
    protected SsResponse(Response raw, T body) {
        super(raw, body);
    }
}
